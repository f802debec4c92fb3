/*
 * Adapter passed to a ReplyCommand so that a tap runs SignUpViewModel.close, which dismisses the
 * sign-up dialog.
 */
package com.lanlalin.blockymods.view.dialog.signup;

import rx.functions.Action0;

final class CloseAction implements Action0 {
    private final SignUpViewModel viewModel;

    private CloseAction(SignUpViewModel viewModel){
        this.viewModel = viewModel;
    }

    public static Action0 create(SignUpViewModel viewModel){
        return new CloseAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.close();
    }
}
