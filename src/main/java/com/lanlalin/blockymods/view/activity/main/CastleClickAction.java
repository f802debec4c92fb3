/*
 * Binds one ChinaMainViewModel to a no-argument action used for castleCommand; each call runs
 * onCastleClick, which opens game g1052 when a navigator exists.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

final class CastleClickAction implements Action0 {

    private final ChinaMainViewModel viewModel;

    private CastleClickAction(ChinaMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ChinaMainViewModel presenter) {
        return new CastleClickAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.onCastleClick();
    }
}
