/*
 * Wraps a FriendRequestDialog as an RxJava Action0 behind its sendCommand. Each call runs
 * sendRequest, which posts the typed message to the friend API.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class FriendRequestSendAction implements Action0{

    private final FriendRequestDialog dialog;

    private FriendRequestSendAction(FriendRequestDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(FriendRequestDialog dialog) {
        return new FriendRequestSendAction(dialog);
    }

    @Override
    public void call() {
        dialog.sendRequest();
    }
}
