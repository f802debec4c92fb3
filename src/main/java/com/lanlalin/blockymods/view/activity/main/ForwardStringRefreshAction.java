/*
 * Action1 that casts each emitted item to String and passes it, together with the captured
 * MainViewModel, to MainViewModel.access$8200; a non-String item throws ClassCastException.
 */
package com.lanlalin.blockymods.view.activity.main;


import rx.functions.Action1;

final class ForwardStringRefreshAction implements Action1 {
    private final MainViewModel viewModel;

    private ForwardStringRefreshAction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    public static Action1 create(MainViewModel mainViewModel) {
        return new ForwardStringRefreshAction(mainViewModel);
    }

    @Override
    public void call(Object obj) {
        MainViewModel.access$8200(this.viewModel, (String) obj);
    }
}
