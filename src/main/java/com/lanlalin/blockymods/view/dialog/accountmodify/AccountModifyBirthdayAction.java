/*
 * Forwards the birthday submit command to modifyBirthday on the held view model; the private
 * constructor and create factory hand ReplyCommand a plain Action0.
 */
package com.lanlalin.blockymods.view.dialog.accountmodify;

import rx.functions.Action0;

final class AccountModifyBirthdayAction implements Action0 {
    private final AccountModifyViewModel viewModel;

    private AccountModifyBirthdayAction(AccountModifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AccountModifyViewModel viewModel) {
        return new AccountModifyBirthdayAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.modifyBirthday();
    }
}
