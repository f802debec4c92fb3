/*
 * Action1 that casts each emitted item to the imlib Message type and passes it, with the captured
 * MainViewModel, to MainViewModel.access$7100; any other item type throws ClassCastException.
 */
package com.lanlalin.blockymods.view.activity.main;

import io.rong.imlib.model.Message;


import rx.functions.Action1;

final class ForwardMessageAction implements Action1 {
    private final MainViewModel viewModel;

    private ForwardMessageAction(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    public static Action1 create(MainViewModel mainViewModel) {
        return new ForwardMessageAction(mainViewModel);
    }

    @Override
    public void call(Object obj) {
        MainViewModel.access$7100(this.viewModel, (Message) obj);
    }
}
