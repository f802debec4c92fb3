/*
 * Action1 that casts each emitted item to Boolean and passes it, with the captured MainViewModel,
 * to MainViewModel.access$7600; a non-Boolean item throws ClassCastException.
 */
package com.lanlalin.blockymods.view.activity.main;


import rx.functions.Action1;

final class ForwardBooleanAction implements Action1 {
    private final MainViewModel viewModel;

    private ForwardBooleanAction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    public static Action1 create(MainViewModel mainViewModel) {
        return new ForwardBooleanAction(mainViewModel);
    }

    @Override
    public void call(Object obj) {
        MainViewModel.access$7600(this.viewModel, (Boolean) obj);
    }
}
