/*
 * Passes each value from the password-visibility command, cast to Boolean, to
 * RegisterViewModel.updatePasswordVisible, which sets the enabled field.
 */
package com.lanlalin.blockymods.view.fragment.register;

import rx.functions.Action1;

final class PasswordVisibleAction implements Action1 {

    private final RegisterViewModel viewModel;

    private PasswordVisibleAction(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RegisterViewModel viewModel) {
        return new PasswordVisibleAction(viewModel);
    }

    @Override
    public void call(Object object) {
        viewModel.updatePasswordVisible((Boolean) object);
    }
}
