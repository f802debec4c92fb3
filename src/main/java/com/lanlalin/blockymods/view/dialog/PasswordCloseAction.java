/*
 * Adapts a PasswordDialog to an RxJava Action0 whose call runs closeDialog, which logs an event
 * and cancels the dialog if it is showing.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class PasswordCloseAction implements Action0 {
    private final PasswordDialog target;

    private PasswordCloseAction(PasswordDialog target) {
        this.target = target;
    }

    public static Action0 of(PasswordDialog passwordDialog) {
        return new PasswordCloseAction(passwordDialog);
    }

    @Override
    public void call() {
        target.closeDialog();
    }
}
