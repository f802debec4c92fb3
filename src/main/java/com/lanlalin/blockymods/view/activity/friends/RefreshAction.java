/*
 * Wraps FriendInfoViewModel.onBackgroundLoaded as an Rx Action0, so each call runs that method on
 * the view model given to create.
 */
package com.lanlalin.blockymods.view.activity.friends;

import rx.functions.Action0;

final class RefreshAction implements Action0 {
    private final FriendInfoViewModel viewModel;

    private RefreshAction(FriendInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(FriendInfoViewModel viewModel) {
        return new RefreshAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.onBackgroundLoaded();
    }
}
