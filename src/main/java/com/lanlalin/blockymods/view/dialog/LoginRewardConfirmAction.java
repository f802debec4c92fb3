/*
 * Adapts a LoginRewardDialog to an RxJava Action0 whose call runs confirm, which opens the account
 * screen and then dismisses.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class LoginRewardConfirmAction implements Action0 {
    private final LoginRewardDialog target;

    private LoginRewardConfirmAction(LoginRewardDialog target) {
        this.target = target;
    }

    public static Action0 of(LoginRewardDialog loginRewardDialog) {
        return new LoginRewardConfirmAction(loginRewardDialog);
    }

    @Override
    public void call() {
        target.confirm();
    }
}
