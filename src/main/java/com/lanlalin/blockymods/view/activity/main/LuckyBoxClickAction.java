/*
 * Adapts one MainViewModel to a no-argument action. Each call runs its onHomeLuckyBoxClick, and
 * instances are created only through create.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

final class LuckyBoxClickAction implements Action0 {

    private final MainViewModel presenter;

    private LuckyBoxClickAction(MainViewModel presenter) {
        this.presenter = presenter;
    }

    public static Action0 create(MainViewModel presenter) {
        return new LuckyBoxClickAction(presenter);
    }

    @Override
    public void call() {
        this.presenter.onHomeLuckyBoxClick();
    }
}
