/*
 * Adapts RegisterViewModel.updatePassword to an rx Action1, so each value passed to call goes into
 * the view model given to create.
 */
package com.lanlalin.blockymods.view.fragment.register;

import rx.functions.Action1;

final class PasswordAction implements Action1 {
    private final RegisterViewModel viewModel;

    private PasswordAction(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(RegisterViewModel viewModel) {
        return new PasswordAction(viewModel);
    }

    @Override
    public void call(Object data) {
        // The value must be a String or null; any other type throws ClassCastException here.
        viewModel.updatePassword((String) data);
    }
}
