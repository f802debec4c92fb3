package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

/**
 * Click action bound to one ChinaMainViewModel; each call reaches onInfoClick, which does nothing
 * without a navigator.
 */
final class InfoClickAction implements Action0 {

    private final ChinaMainViewModel viewModel;

    private InfoClickAction(ChinaMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ChinaMainViewModel presenter) {
        return new InfoClickAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.onInfoClick();
    }
}
