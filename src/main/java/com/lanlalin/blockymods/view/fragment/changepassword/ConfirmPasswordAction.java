/*
 * Adapts a one-argument command: each value is cast to String and passed to inputConfirmPassword,
 * so a value of any other type throws ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.changepassword;

import rx.functions.Action1;

final class ConfirmPasswordAction implements Action1 {
    private final ChangePasswordViewModel viewModel;

    private ConfirmPasswordAction(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ChangePasswordViewModel viewModel) {
        return new ConfirmPasswordAction(viewModel);
    }

    @Override
    public void call(Object data) {
        viewModel.inputConfirmPassword((String) data);
    }
}
