/*
 * Adapts a FriendDialog to an RxJava Action0 whose call runs the dialog's addFriend, for use by
 * its bound add command.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class FriendAddAction implements Action0 {
    private final FriendDialog target;

    private FriendAddAction(FriendDialog target) {
        this.target = target;
    }

    public static Action0 of(FriendDialog friendDialog) {
        return new FriendAddAction(friendDialog);
    }

    @Override
    public void call() {
        target.addFriend();
    }
}
