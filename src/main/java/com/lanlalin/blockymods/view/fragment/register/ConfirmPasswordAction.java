/*
 * Forwards each confirmation-password value from its command to
 * RegisterViewModel.updateConfirmPassword, casting it to String. Instances come only from create.
 */
package com.lanlalin.blockymods.view.fragment.register;

import rx.functions.Action1;

final class ConfirmPasswordAction implements Action1 {

    private final RegisterViewModel viewModel;

    private ConfirmPasswordAction(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RegisterViewModel viewModel) {
        return new ConfirmPasswordAction(viewModel);
    }

    @Override
    public void call(Object object) {
        viewModel.updateConfirmPassword((String) object);
    }
}
