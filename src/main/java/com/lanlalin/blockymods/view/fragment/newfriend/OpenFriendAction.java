/*
 * Adapts a friend-request item view model to an RxJava Action0, so that invoking the open command
 * runs openFriendDetail, which does nothing for refused requests.
 */
package com.lanlalin.blockymods.view.fragment.newfriend;

import rx.functions.Action0;

final class OpenFriendAction implements Action0 {

    private final FriendRequestItemViewModel viewModel;

    private OpenFriendAction(FriendRequestItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 of(FriendRequestItemViewModel viewModel) {
        return new OpenFriendAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openFriendDetail();
    }
}
