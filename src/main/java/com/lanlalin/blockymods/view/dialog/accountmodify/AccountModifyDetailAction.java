/*
 * Forwards the detail submit command to modifyDetail, which sends the typed detail text only when
 * it is non-empty and differs from the stored one.
 */
package com.lanlalin.blockymods.view.dialog.accountmodify;

import rx.functions.Action0;

final class AccountModifyDetailAction implements Action0 {
    private final AccountModifyViewModel viewModel;

    private AccountModifyDetailAction(AccountModifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AccountModifyViewModel viewModel) {
        return new AccountModifyDetailAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.modifyDetail();
    }
}
