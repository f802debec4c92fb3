/*
 * RxJava Action0 that calls refreshHomeHelper on the MainViewModel given to create each time it is
 * invoked; the constructor is private.
 */
package com.lanlalin.blockymods.view.activity.main;


import rx.functions.Action0;

final class RefreshHomeHelperAction implements Action0 {
    private final MainViewModel viewModel;

    private RefreshHomeHelperAction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    public static Action0 create(MainViewModel mainViewModel) {
        return new RefreshHomeHelperAction(mainViewModel);
    }

    @Override
    public void call() {
        this.viewModel.refreshHomeHelper();
    }
}
