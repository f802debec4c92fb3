/*
 * Action0 bound to a PasswordDialog that runs the dialog's closeDialog method when called, for a
 * command that closes the password screen.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class SetPasswordDismissAction implements Action0 {
    private final PasswordDialog dialog;

    private SetPasswordDismissAction(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(PasswordDialog dialog) {
        return new SetPasswordDismissAction(dialog);
    }

    @Override
    public void call() {
        dialog.closeDialog();
    }
}
