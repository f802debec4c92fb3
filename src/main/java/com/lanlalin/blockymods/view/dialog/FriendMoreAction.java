/*
 * Adapts a FriendDialog to an RxJava Action0 whose call runs onMoreClick, which expands the menu
 * or opens the friend's info.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class FriendMoreAction implements Action0 {
    private final FriendDialog target;

    private FriendMoreAction(FriendDialog target) {
        this.target = target;
    }

    public static Action0 of(FriendDialog friendDialog) {
        return new FriendMoreAction(friendDialog);
    }

    @Override
    public void call() {
        target.onMoreClick();
    }
}
