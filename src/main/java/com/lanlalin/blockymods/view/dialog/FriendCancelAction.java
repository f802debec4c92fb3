/*
 * Adapts a FriendDialog to an RxJava Action0 whose call cancels the dialog, letting the bound
 * cancel command close it.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class FriendCancelAction implements Action0 {
    private final FriendDialog target;

    private FriendCancelAction(FriendDialog target) {
        this.target = target;
    }

    public static Action0 of(FriendDialog friendDialog) {
        return new FriendCancelAction(friendDialog);
    }

    @Override
    public void call() {
        target.cancel();
    }
}
