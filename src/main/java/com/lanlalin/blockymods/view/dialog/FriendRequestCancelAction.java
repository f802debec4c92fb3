/*
 * Wraps a FriendRequestDialog as an RxJava Action0 behind its cancelCommand. Each call cancels the
 * dialog, closing it without sending a friend request.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class FriendRequestCancelAction implements Action0{

    private final FriendRequestDialog dialog;

    private FriendRequestCancelAction(FriendRequestDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(FriendRequestDialog dialog) {
        return new FriendRequestCancelAction(dialog);
    }

    @Override
    public void call() {
        dialog.cancel();
    }
}
