/*
 * Action0 bound to a PasswordDialog whose call runs the dialog's hideKeyboard method and nothing
 * else.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class SetPasswordCancelAction implements Action0 {
    private final PasswordDialog dialog;

    private SetPasswordCancelAction(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(PasswordDialog dialog) {
        return new SetPasswordCancelAction(dialog);
    }

    @Override
    public void call() {
        dialog.hideKeyboard();
    }
}
