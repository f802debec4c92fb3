/*
 * Adapts FriendInviteViewModel.invite to an RxJava Action0 for the row's invite command; the
 * private constructor leaves create as the only way to build one.
 */
package com.lanlalin.blockymods.view.dialog.teaminvite;

import rx.functions.Action0;

final class InviteAction implements Action0 {
    private final FriendInviteViewModel viewModel;

    private InviteAction(FriendInviteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(FriendInviteViewModel viewModel) {
        return new InviteAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.invite();
    }
}
