/*
 * Wraps DressViewModel.onDecorationsRefreshed as an RxJava Action1 subscribed to the delayed
 * refresh timer, and casts the emitted value to Boolean, which the target ignores.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action1;

final class DressRefreshDoneAction implements Action1 {
    private final DressViewModel viewModel;

    private DressRefreshDoneAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(DressViewModel viewModel) {
        return new DressRefreshDoneAction(viewModel);
    }

    @Override
    public void call(Object arg) {
        viewModel.onDecorationsRefreshed((Boolean) arg);
    }
}
