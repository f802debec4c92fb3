/*
 * Forwards the pick photo command to pickPhoto; the chosen image comes back through
 * AccountModifyDialog.onActivityResult, not through this action.
 */
package com.lanlalin.blockymods.view.dialog.accountmodify;

import rx.functions.Action0;

final class AccountModifyPickPhotoAction implements Action0 {
    private final AccountModifyViewModel viewModel;

    private AccountModifyPickPhotoAction(AccountModifyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AccountModifyViewModel viewModel) {
        return new AccountModifyPickPhotoAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.pickPhoto();
    }
}
