/*
 * Adapts a friend-request item view model to an RxJava Action0, so that invoking the refuse
 * command runs refuseFriend on the view model it holds.
 */
package com.lanlalin.blockymods.view.fragment.newfriend;

import rx.functions.Action0;

final class RefuseFriendAction implements Action0 {

    private final FriendRequestItemViewModel viewModel;

    private RefuseFriendAction(FriendRequestItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 of(FriendRequestItemViewModel viewModel) {
        return new RefuseFriendAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.refuseFriend();
    }
}
