/*
 * Action1 that casts each emitted item to Integer and passes it, together with the captured
 * MainViewModel, to MainViewModel.access$8900; a non-Integer item throws ClassCastException.
 */
package com.lanlalin.blockymods.view.activity.main;


import rx.functions.Action1;

final class ForwardIntegerUpdateAction implements Action1 {
    private final MainViewModel viewModel;

    private ForwardIntegerUpdateAction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    public static Action1 create(MainViewModel mainViewModel) {
        return new ForwardIntegerUpdateAction(mainViewModel);
    }

    @Override
    public void call(Object obj) {
        MainViewModel.access$8900(this.viewModel, (Integer) obj);
    }
}
