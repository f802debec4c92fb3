/*
 * Wraps FriendMatchGuideDialog.onSubmit in an RxJava Action0 so the submit ReplyCommand can invoke
 * it from the layout.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class FriendMatchGuideSubmitCommand implements Action0 {

    private final FriendMatchGuideDialog dialog;

    private FriendMatchGuideSubmitCommand(FriendMatchGuideDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(FriendMatchGuideDialog dialog) {
        return new FriendMatchGuideSubmitCommand(dialog);
    }

    @Override
    public void call() {
        dialog.onSubmit();
    }
}
