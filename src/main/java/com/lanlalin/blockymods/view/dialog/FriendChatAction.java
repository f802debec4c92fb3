/*
 * Adapts a FriendDialog to an RxJava Action0 whose call runs the dialog's onChatClick, for use by
 * the bound chat command.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class FriendChatAction implements Action0 {
    private final FriendDialog target;

    private FriendChatAction(FriendDialog target) {
        this.target = target;
    }

    public static Action0 of(FriendDialog friendDialog) {
        return new FriendChatAction(friendDialog);
    }

    @Override
    public void call() {
        target.onChatClick();
    }
}
