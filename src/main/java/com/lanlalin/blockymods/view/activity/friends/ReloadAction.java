/*
 * Wraps FriendInfoViewModel.hideProgress as an Rx Action0, so each call runs it on the view model
 * given to create, the only way to build one.
 */
package com.lanlalin.blockymods.view.activity.friends;

import rx.functions.Action0;

final class ReloadAction implements Action0 {
    private final FriendInfoViewModel viewModel;

    private ReloadAction(FriendInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(FriendInfoViewModel viewModel) {
        return new ReloadAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.hideProgress();
    }
}
