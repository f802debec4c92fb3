/*
 * Forwards each value from the bound command to inputNewPassword after a String cast; null passes
 * through, while any other non-String throws.
 */
package com.lanlalin.blockymods.view.fragment.changepassword;

import rx.functions.Action1;

final class NewPasswordAction implements Action1 {
    private final ChangePasswordViewModel viewModel;

    private NewPasswordAction(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ChangePasswordViewModel viewModel) {
        return new NewPasswordAction(viewModel);
    }

    @Override
    public void call(Object data) {
        viewModel.inputNewPassword((String) data);
    }
}
