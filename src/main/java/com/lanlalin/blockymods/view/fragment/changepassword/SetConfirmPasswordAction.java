/*
 * Adapts a one-argument command: each value is cast to String and handed to
 * inputSetConfirmPassword, so the bound input must emit text.
 */
package com.lanlalin.blockymods.view.fragment.changepassword;

import rx.functions.Action1;

final class SetConfirmPasswordAction implements Action1 {
    private final ChangePasswordViewModel viewModel;

    private SetConfirmPasswordAction(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ChangePasswordViewModel viewModel) {
        return new SetConfirmPasswordAction(viewModel);
    }

    @Override
    public void call(Object data) {
        viewModel.inputSetConfirmPassword((String) data);
    }
}
