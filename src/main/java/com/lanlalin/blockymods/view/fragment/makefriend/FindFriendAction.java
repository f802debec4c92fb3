/*
 * No-argument callback registered for the go-to-friend-match message; it calls onFindFriend, which
 * starts matching only when the context is an Activity and the app config enables it.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import rx.functions.Action0;

final class FindFriendAction implements Action0 {
    private final MakeFriendViewModel target;

    private FindFriendAction(MakeFriendViewModel viewModel) {
        this.target = viewModel;
    }

    public static Action0 create(MakeFriendViewModel target) {
        return new FindFriendAction(target);
    }

    @Override
    public void call() {
        target.onFindFriend();
    }
}
