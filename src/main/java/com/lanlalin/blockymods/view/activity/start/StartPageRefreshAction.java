/*
 * Wraps StartViewModel as an RxJava Action0 so a messenger delivery calls onTokenChanged; the
 * private constructor leaves of as the only factory.
 */
package com.lanlalin.blockymods.view.activity.start;

import rx.functions.Action0;

final class StartPageRefreshAction implements Action0 {

    private final StartViewModel viewModel;

    private StartPageRefreshAction(StartViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 of(StartViewModel viewModel) {
        return new StartPageRefreshAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.onTokenChanged();
    }
}
