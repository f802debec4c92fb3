/*
 * Action1 that stores each emitted value as the dialog's password through setPassword.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action1;

final class SetPasswordInputAction implements Action1 {
    private final PasswordDialog dialog;

    private SetPasswordInputAction(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(PasswordDialog dialog) {
        return new SetPasswordInputAction(dialog);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException for a non-String value; null passes through
        // unchanged.
        dialog.setPassword((String) obj);
    }
}
