/*
 * Adapts AccountSafeViewModel.changePassword to the RxJava Action0 interface so a ReplyCommand can
 * run it; instances come only from the static create factory.
 */
package com.lanlalin.blockymods.view.fragment.accountsafe;

import rx.functions.Action0;

final class ChangePasswordAction implements Action0 {
    private final AccountSafeViewModel viewModel;

    private ChangePasswordAction(AccountSafeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AccountSafeViewModel viewModel) {
        return new ChangePasswordAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.changePassword();
    }
}
