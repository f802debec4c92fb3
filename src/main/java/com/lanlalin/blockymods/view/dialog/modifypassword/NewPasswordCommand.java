/*
 * Forwards each text change from the new-password field to ChangePasswordDialog.inputNewPassword,
 * which stores it in the change or set form.
 */
package com.lanlalin.blockymods.view.dialog.modifypassword;

import rx.functions.Action1;

final class NewPasswordCommand implements Action1 {
    private final ChangePasswordDialog dialog;

    private NewPasswordCommand(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(ChangePasswordDialog dialog) {
        return new NewPasswordCommand(dialog);
    }

    @Override
    public void call(Object object) {
        dialog.inputNewPassword((String) object);
    }
}
