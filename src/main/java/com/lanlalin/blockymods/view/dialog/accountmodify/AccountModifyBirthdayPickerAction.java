/*
 * Forwards the birthday picker command to showBirthdayPicker, which opens the date wheel; create
 * returns an Action0 so ReplyCommand can hold it without knowing this class.
 */
package com.lanlalin.blockymods.view.dialog.accountmodify;

import rx.functions.Action0;

final class AccountModifyBirthdayPickerAction implements Action0 {
    private final AccountModifyViewModel viewModel;

    private AccountModifyBirthdayPickerAction(AccountModifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AccountModifyViewModel viewModel) {
        return new AccountModifyBirthdayPickerAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.showBirthdayPicker();
    }
}
