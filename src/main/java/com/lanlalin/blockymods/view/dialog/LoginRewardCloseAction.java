/*
 * Adapts a LoginRewardDialog to an RxJava Action0 whose call runs close, which only dismisses the
 * dialog.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action0;

final class LoginRewardCloseAction implements Action0 {
    private final LoginRewardDialog target;

    private LoginRewardCloseAction(LoginRewardDialog target) {
        this.target = target;
    }

    public static Action0 of(LoginRewardDialog loginRewardDialog) {
        return new LoginRewardCloseAction(loginRewardDialog);
    }

    @Override
    public void call() {
        target.close();
    }
}
