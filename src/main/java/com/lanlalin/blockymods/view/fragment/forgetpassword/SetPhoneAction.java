/*
 * Adapts the phone text command to ForgetPasswordViewModel.setPhone. Since Action1 is raw here,
 * call casts its argument to String, and any other type throws ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.forgetpassword;

import rx.functions.Action1;

final class SetPhoneAction implements Action1 {
    private final ForgetPasswordViewModel viewModel;

    private SetPhoneAction(ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(ForgetPasswordViewModel viewModel) {
        return new SetPhoneAction(viewModel);
    }

    @Override
    public void call(Object phone) {
        viewModel.setPhone((String) phone);
    }
}
