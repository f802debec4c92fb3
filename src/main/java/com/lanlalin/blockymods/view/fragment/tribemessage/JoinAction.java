/*
 * Turns a no-argument command callback into a call to onJoin on its TribeMessageItemViewModel; the
 * constructor is private, so instances come only from create.
 */
package com.lanlalin.blockymods.view.fragment.tribemessage;

import rx.functions.Action0;

final class JoinAction implements Action0 {

    private final TribeMessageItemViewModel viewModel;

    private JoinAction(TribeMessageItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeMessageItemViewModel viewModel) {
        return new JoinAction(viewModel);
    }
    @Override
    public void call() {
        viewModel.onJoin();
    }
}
