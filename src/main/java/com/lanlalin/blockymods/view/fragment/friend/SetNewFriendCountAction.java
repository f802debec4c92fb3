/*
 * Messenger callback for token.chat.new.friend that casts the payload to Integer and stores it in
 * FriendListViewModel's newFriendCount through setNewFriendCount.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import rx.functions.Action1;

final class SetNewFriendCountAction implements Action1 {

    private final FriendListViewModel viewModel;

    private SetNewFriendCountAction(FriendListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(FriendListViewModel viewModel) {
        return new SetNewFriendCountAction(viewModel);
    }

    @Override
    public void call(Object o) {
        viewModel.setNewFriendCount((Integer) o);
    }
}
