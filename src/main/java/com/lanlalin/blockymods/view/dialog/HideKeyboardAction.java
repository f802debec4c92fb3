/*
 * Adapts a RegisterDialog to an RxJava Action0 whose call hides the soft keyboard for the dialog's
 * nickname input.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class HideKeyboardAction implements Action0 {
    private final RegisterDialog target;

    private HideKeyboardAction(RegisterDialog target) {
        this.target = target;
    }

    public static Action0 of(RegisterDialog registerDialog) {
        return new HideKeyboardAction(registerDialog);
    }

    @Override
    public void call() {
        target.hideKeyboard();
    }
}
