package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

/**
 * Click action bound to one ChinaMainViewModel; each call is forwarded to onEmptyClick.
 */
final class EmptyClickAction implements Action0 {

    private final ChinaMainViewModel viewModel;

    private EmptyClickAction(ChinaMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ChinaMainViewModel viewModel) {
        return new EmptyClickAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.onEmptyClick();
    }
}
