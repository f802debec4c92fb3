/*
 * Wraps DressViewModel.selectTops as an RxJava Action0, so the tops command resets every worn part
 * whose name contains tops.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action0;

final class DressTopsAction implements Action0 {
    private final DressViewModel viewModel;

    private DressTopsAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DressViewModel viewModel) {
        return new DressTopsAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.selectTops();
    }
}
