/*
 * Adapts the dialog's top-up button into an RxJava Action0 for a ReplyCommand; each call runs
 * FirstTopUpDialog.goToTopUp().
 */
package com.lanlalin.blockymods.view.dialog.firsttopup;

import rx.functions.Action0;

final class TopUpCommand implements Action0 {
    private final FirstTopUpDialog dialog;

    private TopUpCommand(FirstTopUpDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(FirstTopUpDialog dialog) {
        return new TopUpCommand(dialog);
    }

    @Override
    public void call() {
        dialog.goToTopUp();
    }
}
