/*
 * Does the same forwarding as FindFriendAction, but it is bound to the find-friend command; both
 * end in onFindFriend, so that method's Activity and config checks apply here too.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import rx.functions.Action0;

final class FindFriendShortcutAction implements Action0 {
    private final MakeFriendViewModel target;

    private FindFriendShortcutAction(MakeFriendViewModel viewModel) {
        this.target = viewModel;
    }

    public static Action0 create(MakeFriendViewModel target) {
        return new FindFriendShortcutAction(target);
    }

    @Override
    public void call() {
        target.onFindFriend();
    }
}
