/*
 * No-argument action that forwards to TribeShopItemViewModel.onItemClicked. Each item view model
 * builds its clickCommand from one, so a tap toggles that item's selection.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import rx.functions.Action0;

final class ItemClickAction implements Action0 {
    private final TribeShopItemViewModel viewModel;

    private ItemClickAction(TribeShopItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeShopItemViewModel viewModel) {
        return new ItemClickAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.onItemClicked();
    }
}
