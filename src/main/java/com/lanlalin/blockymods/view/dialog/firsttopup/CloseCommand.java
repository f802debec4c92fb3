/*
 * Adapts the first top-up dialog's close button into an RxJava Action0 for a ReplyCommand; each
 * call runs FirstTopUpDialog.close(), which dismisses only while showing.
 */
package com.lanlalin.blockymods.view.dialog.firsttopup;

import rx.functions.Action0;

final class CloseCommand implements Action0 {
    private final FirstTopUpDialog dialog;

    private CloseCommand(FirstTopUpDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(FirstTopUpDialog dialog) {
        return new CloseCommand(dialog);
    }

    @Override
    public void call() {
        dialog.close();
    }
}
