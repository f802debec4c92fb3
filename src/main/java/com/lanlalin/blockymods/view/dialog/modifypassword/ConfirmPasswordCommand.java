/*
 * Forwards each text change from the confirm-password field to
 * ChangePasswordDialog.inputConfirmPassword, casting the value to String, so a non-String value
 * would throw.
 */
package com.lanlalin.blockymods.view.dialog.modifypassword;

import rx.functions.Action1;

final class ConfirmPasswordCommand implements Action1 {
    private final ChangePasswordDialog dialog;

    private ConfirmPasswordCommand(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(ChangePasswordDialog dialog) {
        return new ConfirmPasswordCommand(dialog);
    }

    @Override
    public void call(Object object) {
        dialog.inputConfirmPassword((String) object);
    }
}
