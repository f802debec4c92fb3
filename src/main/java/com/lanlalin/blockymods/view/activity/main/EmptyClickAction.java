package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

/**
 * Click action bound to one MainViewModel2; each call is forwarded to onEmptyClick.
 */
final class EmptyClickAction implements Action0 {

    private final MainViewModel2 viewModel;

    private EmptyClickAction(MainViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(MainViewModel2 viewModel) {
        return new EmptyClickAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.onEmptyClick();
    }
}
