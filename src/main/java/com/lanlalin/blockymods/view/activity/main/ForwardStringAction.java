/*
 * Action1 that casts each emitted item to String and passes it, with the captured MainViewModel,
 * to MainViewModel.access$7400; a non-String item throws ClassCastException.
 */
package com.lanlalin.blockymods.view.activity.main;


import rx.functions.Action1;

final class ForwardStringAction implements Action1 {
    private final MainViewModel viewModel;

    private ForwardStringAction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    public static Action1 create(MainViewModel mainViewModel) {
        return new ForwardStringAction(mainViewModel);
    }

    @Override
    public void call(Object obj) {
        MainViewModel.access$7400(this.viewModel, (String) obj);
    }
}
