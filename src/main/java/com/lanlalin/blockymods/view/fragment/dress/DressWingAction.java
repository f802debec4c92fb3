package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action0;

/**
 * Wraps DressViewModel.selectWing as an RxJava Action0, so the wing command resets every worn part
 * whose name contains wing.
 */
final class DressWingAction implements Action0 {
    private final DressViewModel viewModel;

    private DressWingAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DressViewModel viewModel) {
        return new DressWingAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.selectWing();
    }
}
