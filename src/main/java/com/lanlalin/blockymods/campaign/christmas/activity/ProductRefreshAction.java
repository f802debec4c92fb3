/*
 * Wraps ChristmasProductItemViewModel.refreshBuyIntroduce as an RxJava Action0 so the view model's
 * refreshCommand can run it.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import rx.functions.Action0;

final class ProductRefreshAction implements Action0 {

    private final ChristmasProductItemViewModel viewModel;

    private ProductRefreshAction(ChristmasProductItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The static factory is the only way to build one, since the constructor is private.
     */
    public static Action0 create(ChristmasProductItemViewModel viewModel) {
        return new ProductRefreshAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.refreshBuyIntroduce();
    }
}
