/*
 * Forwards each text change from the old-password field to ChangePasswordDialog.inputOldPassword,
 * casting the value to String before storing it.
 */
package com.lanlalin.blockymods.view.dialog.modifypassword;

import rx.functions.Action1;

final class OldPasswordCommand implements Action1 {
    private final ChangePasswordDialog dialog;

    private OldPasswordCommand(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(ChangePasswordDialog dialog) {
        return new OldPasswordCommand(dialog);
    }

    @Override
    public void call(Object object) {
        dialog.inputOldPassword((String) object);
    }
}
