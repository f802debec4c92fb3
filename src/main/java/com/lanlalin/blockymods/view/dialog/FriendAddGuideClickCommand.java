/*
 * Wraps FriendAddGuideDialog.onConfirm in an RxJava Action0 so the dialog's ReplyCommand can run
 * it from the layout.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class FriendAddGuideClickCommand implements Action0 {

    private final FriendAddGuideDialog dialog;

    private FriendAddGuideClickCommand(FriendAddGuideDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(FriendAddGuideDialog dialog) {
        return new FriendAddGuideClickCommand(dialog);
    }

    @Override
    public void call() {
        dialog.onConfirm();
    }
}
