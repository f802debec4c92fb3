/*
 * Command action bound to the new friend entry; each call opens the new friend screen through
 * FriendListViewModel.openNewFriend with its localized title.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import rx.functions.Action0;

final class OpenNewFriendAction implements Action0 {

    private final FriendListViewModel viewModel;

    private OpenNewFriendAction(FriendListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(FriendListViewModel viewModel) {
        return new OpenNewFriendAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openNewFriend();
    }
}
