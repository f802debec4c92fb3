/*
 * No-argument action behind pantsCommand. It makes TribeShopViewModel clear the selected items
 * whose icon URL contains "pants".
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import rx.functions.Action0;

final class PantsAction implements Action0 {
    private final TribeShopViewModel viewModel;

    private PantsAction(TribeShopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeShopViewModel viewModel) {
        return new PantsAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.selectPants();
    }
}
