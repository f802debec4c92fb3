/*
 * Messenger callback that casts each received payload to String and hands it to
 * FriendListViewModel.saveFriendRequest, which parses, caps and stores the friend request.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import rx.functions.Action1;

final class AddFriendRequestAction implements Action1 {

    private final FriendListViewModel viewModel;

    private AddFriendRequestAction(FriendListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(FriendListViewModel viewModel) {
        return new AddFriendRequestAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.saveFriendRequest((String) o);
    }

}
