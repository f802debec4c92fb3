/*
 * Messenger callback for the total-size message that FriendListModel sends after loading status.
 * It casts the payload to FriendStatus and rewrites the title with the current and maximum friend
 * counts.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import com.lanlalin.blockymods.entity.FriendStatus;

import rx.functions.Action1;

final class UpdateFriendCountAction implements Action1 {

    private final FriendListViewModel viewModel;

    private UpdateFriendCountAction(FriendListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(FriendListViewModel viewModel) {
        return new UpdateFriendCountAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.updateFriendCountText((FriendStatus) o);
    }
}
