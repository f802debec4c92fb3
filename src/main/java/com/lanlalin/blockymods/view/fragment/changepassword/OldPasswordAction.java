/*
 * Adapts the old-password command to the view model. Each call casts its raw argument to String
 * and stores it via inputOldPassword; a non-String argument throws ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.changepassword;

import rx.functions.Action1;

final class OldPasswordAction implements Action1 {
    private final ChangePasswordViewModel viewModel;

    private OldPasswordAction(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ChangePasswordViewModel viewModel) {
        return new OldPasswordAction(viewModel);
    }

    @Override
    public void call(Object data) {
        viewModel.inputOldPassword((String) data);
    }
}
