/*
 * Action1 that casts each emitted item to Integer and passes it, together with the captured
 * MainViewModel, to MainViewModel.access$9100; a non-Integer item throws ClassCastException.
 */
package com.lanlalin.blockymods.view.activity.main;


import rx.functions.Action1;

final class ForwardIntegerShowAction implements Action1 {
    private final MainViewModel viewModel;

    private ForwardIntegerShowAction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    public static Action1 create(MainViewModel mainViewModel) {
        return new ForwardIntegerShowAction(mainViewModel);
    }

    @Override
    public void call(Object obj) {
        MainViewModel.access$9100(this.viewModel, (Integer) obj);
    }
}
