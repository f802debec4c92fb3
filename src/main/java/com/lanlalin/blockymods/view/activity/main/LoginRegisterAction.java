package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action1;

final class LoginRegisterAction implements Action1 {

    private final ChinaMainViewModel viewModel;

    private LoginRegisterAction(ChinaMainViewModel presenter) {
        this.viewModel = presenter;
    }

    public static Action1 create(ChinaMainViewModel presenter) {
        return new LoginRegisterAction(presenter);
    }

    @Override
    public void call(Object value) {
        // Values must be Integer; notifyLoginRegister reaches the private onLoginRegisterEvent, which
        // reacts only to codes 1 and 2.
        ChinaMainViewModel.notifyLoginRegister(this.viewModel, ((Integer) value));
    }
}
