/*
 * Wraps DressViewModel.onDecorationInitFinish as an argument-free RxJava Action0 for the
 * decoration-init message, which marks the view model ready and then syncs sex.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action0;

final class DressDecorationInitAction implements Action0 {
    private final DressViewModel viewModel;

    private DressDecorationInitAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DressViewModel viewModel) {
        return new DressDecorationInitAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.onDecorationInitFinish();
    }
}
