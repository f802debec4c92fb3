/*
 * Adapts the password dialog's close button into an RxJava Action0; each call dismisses the dialog
 * directly, without checking whether it is showing.
 */
package com.lanlalin.blockymods.view.dialog.modifypassword;

import rx.functions.Action0;

final class DismissCommand implements Action0 {
    private final ChangePasswordDialog dialog;

    private DismissCommand(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(ChangePasswordDialog dialog) {
        return new DismissCommand(dialog);
    }

    @Override
    public void call() {
        dialog.dismiss();
    }
}
