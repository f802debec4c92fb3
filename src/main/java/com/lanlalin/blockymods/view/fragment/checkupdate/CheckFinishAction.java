/*
 * An RxJava 1 Action1 that finishCheck subscribes to its one-second delayed stream; each emitted
 * Boolean goes to setCheckFinished, which marks the check finished and stops the loading state.
 */
package com.lanlalin.blockymods.view.fragment.checkupdate;

import rx.functions.Action1;

final class CheckFinishAction implements Action1 {
    private final CheckUpdateViewModel viewModel;

    private CheckFinishAction(CheckUpdateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(CheckUpdateViewModel viewModel) {
        return new CheckFinishAction(viewModel);
    }

    @Override
    public void call(Object emitted) {
        viewModel.setCheckFinished((Boolean) emitted);
    }
}
