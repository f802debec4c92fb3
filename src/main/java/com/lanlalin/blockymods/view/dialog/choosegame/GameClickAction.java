/*
 * Wraps a GameItemViewModel as an RxJava Action0, so firing the row's clickCommand calls
 * sendSelection on that same item view model.
 */
package com.lanlalin.blockymods.view.dialog.choosegame;

import rx.functions.Action0;

final class GameClickAction implements Action0 {

    private final GameItemViewModel item;

    private GameClickAction(GameItemViewModel item) {
        this.item = item;
    }

    public static Action0 create(GameItemViewModel item) {
        return new GameClickAction(item);
    }

    @Override
    public void call() {
        item.sendSelection();
    }
}
