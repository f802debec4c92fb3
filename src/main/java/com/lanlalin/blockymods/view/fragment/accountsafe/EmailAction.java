/*
 * Adapts AccountSafeViewModel.bindEmail to RxJava's Action0 so the email ReplyCommand can invoke
 * it; construction goes through create.
 */
package com.lanlalin.blockymods.view.fragment.accountsafe;

import rx.functions.Action0;

final class EmailAction implements Action0 {
    private final AccountSafeViewModel viewModel;

    private EmailAction(AccountSafeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AccountSafeViewModel viewModel) {
        return new EmailAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.bindEmail();
    }
}
