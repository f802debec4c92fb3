/*
 * Wraps TribeShopViewModel.closeActivity as a no-argument action, so the view model's closeCommand
 * can finish the activity.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import rx.functions.Action0;

final class CloseAction implements Action0 {
    private final TribeShopViewModel viewModel;

    private CloseAction(TribeShopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeShopViewModel viewModel) {
        return new CloseAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.closeActivity();
    }
}
