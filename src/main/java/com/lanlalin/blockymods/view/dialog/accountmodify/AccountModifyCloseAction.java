/*
 * Forwards the close command to closeActivity, which finishes the hosting activity unless it is
 * null or already finishing; built through create as an Action0.
 */
package com.lanlalin.blockymods.view.dialog.accountmodify;

import rx.functions.Action0;

final class AccountModifyCloseAction implements Action0 {
    private final AccountModifyViewModel viewModel;

    private AccountModifyCloseAction(AccountModifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AccountModifyViewModel viewModel) {
        return new AccountModifyCloseAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.closeActivity();
    }
}
