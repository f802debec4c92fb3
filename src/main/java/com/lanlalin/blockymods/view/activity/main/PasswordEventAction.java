package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action1;

final class PasswordEventAction implements Action1 {

    private final MainViewModel2 viewModel;

    private PasswordEventAction(MainViewModel2 presenter) {
        this.viewModel = presenter;
    }

    public static Action1 create(MainViewModel2 presenter) {
        return new PasswordEventAction(presenter);
    }

    @Override
    public void call(Object value) {
        // Values must be Integer; onPasswordEvent unboxes them, so null also throws.
        this.viewModel.onPasswordEvent(((Integer) value));
    }
}
