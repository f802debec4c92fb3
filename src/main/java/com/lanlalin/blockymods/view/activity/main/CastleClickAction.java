package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

/**
 * Click action for the castle button; each call reaches onCastleClick, which needs a navigator to
 * act.
 */
final class CastleClickAction implements Action0 {

    private final MainViewModel2 viewModel;

    private CastleClickAction(MainViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(MainViewModel2 presenter) {
        return new CastleClickAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.onCastleClick();
    }
}
