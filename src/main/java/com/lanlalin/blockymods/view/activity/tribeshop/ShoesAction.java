/*
 * No-argument action behind shoesCommand. It makes TribeShopViewModel clear the selected items
 * whose icon URL contains "shoes".
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import rx.functions.Action0;

final class ShoesAction implements Action0 {
    private final TribeShopViewModel viewModel;

    private ShoesAction(TribeShopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeShopViewModel viewModel) {
        return new ShoesAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.selectShoes();
    }
}
