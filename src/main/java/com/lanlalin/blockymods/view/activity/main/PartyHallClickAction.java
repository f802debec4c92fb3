/*
 * Adapts one MainViewModel to a no-argument action. Each call runs its onHomePartyHallClick, and
 * instances are built only through create.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

final class PartyHallClickAction implements Action0 {

    private final MainViewModel presenter;

    private PartyHallClickAction(MainViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(MainViewModel presenter) {
        return new PartyHallClickAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.onHomePartyHallClick();
    }
}
