/*
 * Wraps FriendMatchGuideDialog.onCancel in an RxJava Action0 so the cancel ReplyCommand can invoke
 * it.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class FriendMatchGuideCancelCommand implements Action0 {

    private final FriendMatchGuideDialog dialog;

    private FriendMatchGuideCancelCommand(FriendMatchGuideDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(FriendMatchGuideDialog dialog) {
        return new FriendMatchGuideCancelCommand(dialog);
    }

    @Override
    public void call() {

        dialog.onCancel();
    }
}
