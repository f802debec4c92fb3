/*
 * Adapter that lets the sign-up button's ReplyCommand start a claim through
 * SignUpViewModel.signUp, which sends the request via SignUpRequester.
 */
package com.lanlalin.blockymods.view.dialog.signup;

import rx.functions.Action0;

final class SignUpAction implements Action0 {
    private final SignUpViewModel viewModel;

    private SignUpAction(SignUpViewModel viewModel){
        this.viewModel = viewModel;
    }

    public static Action0 create(SignUpViewModel viewModel){
        return new SignUpAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.signUp();
    }
}
