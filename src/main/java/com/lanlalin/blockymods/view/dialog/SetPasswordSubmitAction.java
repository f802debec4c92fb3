/*
 * Action0 bound to a PasswordDialog that calls submit, the same method SetPasswordConfirmAction
 * calls, so both commands submit the same way.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class SetPasswordSubmitAction implements Action0 {
    private final PasswordDialog dialog;

    private SetPasswordSubmitAction(PasswordDialog dialog) {
        this.dialog = dialog;
    }

    public static Action0 create(PasswordDialog dialog) {
        return new SetPasswordSubmitAction(dialog);
    }

    @Override
    public void call() {
        dialog.submit();
    }
}
