/*
 * Wraps DressViewModel.selectPants as an RxJava Action0, so the pants command resets every worn
 * part whose name contains pants.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action0;

final class DressPantsAction implements Action0 {
    private final DressViewModel viewModel;

    private DressPantsAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DressViewModel viewModel) {
        return new DressPantsAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.selectPants();
    }
}
