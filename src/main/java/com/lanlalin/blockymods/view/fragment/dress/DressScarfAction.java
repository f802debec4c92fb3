/*
 * Wraps DressViewModel.selectScarf as an RxJava Action0, so the scarf command resets every worn
 * part whose name contains scarf.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action0;

final class DressScarfAction implements Action0 {
    private final DressViewModel viewModel;

    private DressScarfAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DressViewModel viewModel) {
        return new DressScarfAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.selectScarf();
    }
}
