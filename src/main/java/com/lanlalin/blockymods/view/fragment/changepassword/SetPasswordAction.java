/*
 * Forwards each value from its command to inputSetPassword after a String cast; create is the only
 * way to build one.
 */
package com.lanlalin.blockymods.view.fragment.changepassword;

import rx.functions.Action1;

final class SetPasswordAction implements Action1 {
    private final ChangePasswordViewModel viewModel;

    private SetPasswordAction(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ChangePasswordViewModel viewModel) {
        return new SetPasswordAction(viewModel);
    }

    @Override
    public void call(Object data) {
        viewModel.inputSetPassword((String) data);
    }
}
