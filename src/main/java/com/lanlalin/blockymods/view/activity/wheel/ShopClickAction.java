/*
 * Action0 behind the shop command; each call runs showShop, which clears the first-visit hint and
 * opens the shop for the wheel's current type.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import rx.functions.Action0;

final class ShopClickAction implements Action0 {
    private final WheelScreenViewModel viewModel;

    private ShopClickAction(WheelScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(WheelScreenViewModel viewModel) {
        return new ShopClickAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.showShop();
    }
}
