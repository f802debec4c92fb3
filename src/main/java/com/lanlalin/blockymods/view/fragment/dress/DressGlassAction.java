/*
 * Wraps DressViewModel.selectGlass as an RxJava Action0, so the glass command resets every worn
 * part whose name contains glass.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action0;

final class DressGlassAction implements Action0 {
    private final DressViewModel viewModel;

    private DressGlassAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DressViewModel viewModel) {
        return new DressGlassAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.selectGlass();
    }
}
