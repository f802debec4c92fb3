package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action1;

final class LoginRegisterAction implements Action1 {

    private final MainViewModel2 viewModel;

    private LoginRegisterAction(MainViewModel2 presenter) {
        this.viewModel = presenter;
    }

    public static Action1 create(MainViewModel2 presenter) {
        return new LoginRegisterAction(presenter);
    }

    @Override
    public void call(Object value) {
        // Values must be Integer; access$7600 reaches the private onLoginRegisterEvent, which
        // reacts only to codes 1 and 2.
        MainViewModel2.access$7600(this.viewModel, ((Integer) value));
    }
}
