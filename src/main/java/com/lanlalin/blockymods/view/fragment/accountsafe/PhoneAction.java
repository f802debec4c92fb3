/*
 * Adapts AccountSafeViewModel.bindPhone to RxJava's Action0 so the phone ReplyCommand can invoke
 * it; construction goes through create.
 */
package com.lanlalin.blockymods.view.fragment.accountsafe;

import rx.functions.Action0;

final class PhoneAction implements Action0 {
    private final AccountSafeViewModel viewModel;

    private PhoneAction(AccountSafeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(AccountSafeViewModel viewModel) {
        return new PhoneAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.bindPhone();
    }
}
