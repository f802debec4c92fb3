/*
 * Wraps DressViewModel.selectHat as an RxJava Action0, so the hat command resets every worn part
 * whose name contains hat.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action0;

final class DressHatAction implements Action0 {
    private final DressViewModel viewModel;

    private DressHatAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DressViewModel viewModel) {
        return new DressHatAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.selectHat();
    }
}
