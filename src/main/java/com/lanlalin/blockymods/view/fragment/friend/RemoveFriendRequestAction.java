/*
 * Messenger callback that casts the payload to Long and calls
 * FriendListViewModel.removeFriendRequest, which drops every request from that user and saves the
 * list again.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import rx.functions.Action1;

final class RemoveFriendRequestAction implements Action1 {

    private final FriendListViewModel viewModel;

    private RemoveFriendRequestAction(FriendListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(FriendListViewModel viewModel) {
        return new RemoveFriendRequestAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.removeFriendRequest((Long) o);
    }

}
