/*
 * Adapts a one-argument callback so that each value it receives is cast to String and stored as
 * the password on the held login view model.
 */
package com.lanlalin.blockymods.view.fragment.login;

import rx.functions.Action1;

final class StringForwardAction implements Action1 {
    private final LoginViewModel target;

    private StringForwardAction(LoginViewModel viewModel) {
        this.target = viewModel;
    }

    public static Action1 create(LoginViewModel target) {
        return new StringForwardAction(target);
    }

    @Override
    public void call(Object object) {
        target.setPassword((String) object);
    }
}
