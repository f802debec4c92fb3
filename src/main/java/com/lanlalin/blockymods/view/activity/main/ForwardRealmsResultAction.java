/*
 * Action1 that casts each emitted item to EnterRealmsResult and passes it, together with the
 * captured MainViewModel, to MainViewModel.access$6900; any other item type throws
 * ClassCastException at the cast.
 */
package com.lanlalin.blockymods.view.activity.main;

import com.lanlalin.blocky.entity.EnterRealmsResult;


import rx.functions.Action1;

final class ForwardRealmsResultAction implements Action1 {
    private final MainViewModel viewModel;

    private ForwardRealmsResultAction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    public static Action1 create(MainViewModel mainViewModel) {
        return new ForwardRealmsResultAction(mainViewModel);
    }

    @Override
    public void call(Object obj) {
        MainViewModel.access$6900(this.viewModel, (EnterRealmsResult) obj);
    }
}
