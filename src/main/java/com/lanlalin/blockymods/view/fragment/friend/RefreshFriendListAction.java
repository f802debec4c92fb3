/*
 * Messenger callback registered on the friend list refresh token that calls
 * FriendListViewModel.refreshFriends, which sends a RefreshMsg on that token.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import rx.functions.Action0;

final class RefreshFriendListAction implements Action0 {

    private final FriendListViewModel viewModel;

    private RefreshFriendListAction(FriendListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(FriendListViewModel viewModel) {
        return new RefreshFriendListAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.refreshFriends();
    }

}
