/*
 * Forwards the reset view command to resetView, which hides the keyboard for the nickname and
 * detail inputs when a binding is present.
 */
package com.lanlalin.blockymods.view.dialog.accountmodify;

import rx.functions.Action0;

final class AccountModifyResetViewAction implements Action0 {
    private final AccountModifyViewModel viewModel;

    private AccountModifyResetViewAction(AccountModifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AccountModifyViewModel viewModel) {
        return new AccountModifyResetViewAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.resetView();
    }
}
