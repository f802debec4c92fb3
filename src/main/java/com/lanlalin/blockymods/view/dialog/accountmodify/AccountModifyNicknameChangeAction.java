/*
 * Passes each text value from the nickname change command to onNicknameChanged after casting it to
 * String, which updates the pending nickname and its changed flag.
 */
package com.lanlalin.blockymods.view.dialog.accountmodify;

import rx.functions.Action1;

final class AccountModifyNicknameChangeAction implements Action1 {
    private final AccountModifyViewModel viewModel;

    private AccountModifyNicknameChangeAction(AccountModifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(AccountModifyViewModel viewModel) {
        return new AccountModifyNicknameChangeAction(viewModel);
    }

    @Override
    public void call(Object object) {
        this.viewModel.onNicknameChanged((String) object);
    }
}
