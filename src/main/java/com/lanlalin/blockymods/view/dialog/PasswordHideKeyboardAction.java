/*
 * Adapts a PasswordDialog to an RxJava Action0 whose call hides the soft keyboard on both of the
 * dialog's input fields.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class PasswordHideKeyboardAction implements Action0 {
    private final PasswordDialog target;

    private PasswordHideKeyboardAction(PasswordDialog target) {
        this.target = target;
    }

    public static Action0 of(PasswordDialog passwordDialog) {
        return new PasswordHideKeyboardAction(passwordDialog);
    }

    @Override
    public void call() {
        target.hideKeyboard();
    }
}
