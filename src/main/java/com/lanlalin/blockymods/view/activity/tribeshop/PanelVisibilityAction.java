/*
 * Bridges panelVisibilityCommand to TribeShopViewModel.setPanelVisible by casting the value to
 * Boolean. Any other type fails the cast when called.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import rx.functions.Action1;

final class PanelVisibilityAction implements Action1 {
    private final TribeShopViewModel viewModel;

    private PanelVisibilityAction(TribeShopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(TribeShopViewModel viewModel) {
        return new PanelVisibilityAction(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.setPanelVisible((Boolean) value);
    }
}
