/*
 * Messenger handler for the register-success token. It passes the Integer code on, and a finish
 * dialog appears only for code 1 when a password exists.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action1;

final class PasswordEventAction implements Action1 {

    private final ChinaMainViewModel viewModel;

    private PasswordEventAction(ChinaMainViewModel presenter) {
        this.viewModel = presenter;
    }

    public static Action1 create(ChinaMainViewModel presenter) {
        return new PasswordEventAction(presenter);
    }

    @Override
    public void call(Object value) {
        // A non-Integer payload throws ClassCastException here, and a null payload fails on
        // unboxing in the handler.
        this.viewModel.onPasswordEvent(((Integer) value));
    }
}
