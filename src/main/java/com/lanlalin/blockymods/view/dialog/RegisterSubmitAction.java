/*
 * Adapts a RegisterDialog to an RxJava Action0 whose call runs register, sending the filled-in
 * User to RegisterModel.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class RegisterSubmitAction implements Action0 {
    private final RegisterDialog target;

    private RegisterSubmitAction(RegisterDialog target) {
        this.target = target;
    }

    public static Action0 of(RegisterDialog registerDialog) {
        return new RegisterSubmitAction(registerDialog);
    }

    @Override
    public void call() {
        target.register();
    }
}
