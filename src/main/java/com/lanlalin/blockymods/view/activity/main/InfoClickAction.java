package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

/**
 * Click action bound to one MainViewModel2; each call reaches onInfoClick, which does nothing
 * without a navigator.
 */
final class InfoClickAction implements Action0 {

    private final MainViewModel2 viewModel;

    private InfoClickAction(MainViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(MainViewModel2 presenter) {
        return new InfoClickAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.onInfoClick();
    }
}
