/*
 * Forwards the nickname submit command to modifyNickname, which may fetch the free-rename status
 * or ask for confirmation before sending; built through create as an Action0.
 */
package com.lanlalin.blockymods.view.dialog.accountmodify;

import rx.functions.Action0;

final class AccountModifyNicknameAction implements Action0 {
    private final AccountModifyViewModel viewModel;

    private AccountModifyNicknameAction(AccountModifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AccountModifyViewModel viewModel) {
        return new AccountModifyNicknameAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.modifyNickname();
    }
}
