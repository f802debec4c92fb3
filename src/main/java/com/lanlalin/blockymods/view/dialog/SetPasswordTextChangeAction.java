/*
 * Action1 that passes each emitted String to the dialog's setConfirmPassword, the same target as
 * SetPasswordTextAction.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action1;

final class SetPasswordTextChangeAction implements Action1 {
    private final PasswordDialog dialog;

    private SetPasswordTextChangeAction(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    public static Action1 create(PasswordDialog dialog) {
        return new SetPasswordTextChangeAction(dialog);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException for a non-String value; null passes through.
        dialog.setConfirmPassword((String) obj);
    }
}
