/*
 * Adapts the password dialog's submit button into an RxJava Action0; each call runs
 * ChangePasswordDialog.submit(), which validates and sends.
 */
package com.lanlalin.blockymods.view.dialog.modifypassword;

import rx.functions.Action0;

final class SubmitCommand implements Action0 {
    private final ChangePasswordDialog dialog;

    private SubmitCommand(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(ChangePasswordDialog dialog) {
        return new SubmitCommand(dialog);
    }

    @Override
    public void call() {
        dialog.submit();
    }
}
