/*
 * Action1 that casts each emitted item to Integer and hands it to onRegisterSuccess on the
 * MainViewModel given to create; other item types throw ClassCastException.
 */
package com.lanlalin.blockymods.view.activity.main;


import rx.functions.Action1;

final class RegisterSuccessAction implements Action1 {
    private final MainViewModel viewModel;

    private RegisterSuccessAction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    public static Action1 create(MainViewModel mainViewModel) {
        return new RegisterSuccessAction(mainViewModel);
    }

    @Override
    public void call(Object obj) {
        this.viewModel.onRegisterSuccess((Integer) obj);
    }
}
