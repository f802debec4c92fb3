/*
 * Wraps DressViewModel.selectShoes as an RxJava Action0, so the shoes command resets every worn
 * part whose name contains shoes.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action0;

final class DressShoesAction implements Action0 {
    private final DressViewModel viewModel;

    private DressShoesAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DressViewModel viewModel) {
        return new DressShoesAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.selectShoes();
    }
}
