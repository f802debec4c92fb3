/*
 * Adapts a LoginRewardDialog to an RxJava Action0 whose call runs goToRegister, which opens the
 * register flow and then dismisses.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class LoginRewardRegisterAction implements Action0 {
    private final LoginRewardDialog target;

    private LoginRewardRegisterAction(LoginRewardDialog target) {
        this.target = target;
    }

    public static Action0 of(LoginRewardDialog loginRewardDialog) {
        return new LoginRewardRegisterAction(loginRewardDialog);
    }

    @Override
    public void call() {
        target.goToRegister();
    }
}
