/*
 * RxJava Action0 that calls refreshLoginState on the MainViewModel given to create each time it is
 * invoked; the constructor is private.
 */
package com.lanlalin.blockymods.view.activity.main;


import rx.functions.Action0;

final class RefreshLoginStateAction implements Action0 {
    private final MainViewModel viewModel;

    private RefreshLoginStateAction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    public static Action0 create(MainViewModel mainViewModel) {
        return new RefreshLoginStateAction(mainViewModel);
    }

    @Override
    public void call() {
        this.viewModel.refreshLoginState();
    }
}
