/*
 * Adapts GameDetailViewModel.guestLogin to an RxJava Action0 so guestLoginCommand can run it.
 * Instances are created only through create.
 */
package com.lanlalin.blockymods.view.fragment.minigamedetail;

import rx.functions.Action0;

final class GuestLoginAction implements Action0 {
    private final GameDetailViewModel viewModel;

    private GuestLoginAction(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GameDetailViewModel viewModel) {
        return new GuestLoginAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.guestLogin();
    }
}
