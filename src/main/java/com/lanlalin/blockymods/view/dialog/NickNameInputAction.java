/*
 * Adapts a RegisterDialog to a raw RxJava Action1: each nickname input value is cast to String and
 * stored on the dialog's User.
 */
package com.lanlalin.blockymods.view.dialog;

import rx.functions.Action1;

final class NickNameInputAction implements Action1 {
    private final RegisterDialog target;

    private NickNameInputAction(RegisterDialog target) {
        this.target = target;
    }

    public static Action1 of(RegisterDialog registerDialog) {
        return new NickNameInputAction(registerDialog);
    }

    @Override
    public void call(Object nickName) {
        target.setNickName((String) nickName);
    }
}
