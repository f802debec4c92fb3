/*
 * Action0 bound to a PasswordDialog that runs the dialog's submit method each time it is called,
 * for a confirm button command.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class SetPasswordConfirmAction implements Action0 {
    private final PasswordDialog dialog;

    private SetPasswordConfirmAction(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(PasswordDialog dialog) {
        return new SetPasswordConfirmAction(dialog);
    }

    @Override
    public void call() {
        dialog.submit();
    }
}
