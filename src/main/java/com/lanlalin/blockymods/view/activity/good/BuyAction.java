/*
 * Wraps GoodViewModel.buy as an Rx Action0, so each time GoodViewModel's buyCommand fires it
 * starts a purchase.
 */
package com.lanlalin.blockymods.view.activity.good;

import rx.functions.Action0;

final class BuyAction implements Action0 {
    private final GoodViewModel viewModel;

    private BuyAction(GoodViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(GoodViewModel viewModel) {
        return new BuyAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.buy();
    }
}
