/*
 * Wraps RegisterViewModel.submitRegister as an rx Action0, so each call submits the form of the
 * view model given to create.
 */
package com.lanlalin.blockymods.view.fragment.register;

import rx.functions.Action0;

final class RegisterAction implements Action0 {
    private final RegisterViewModel viewModel;

    private RegisterAction(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(RegisterViewModel viewModel) {
        return new RegisterAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.submitRegister();
    }
}
