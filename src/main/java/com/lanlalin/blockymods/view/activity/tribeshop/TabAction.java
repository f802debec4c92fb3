/*
 * Casts each value from tabCommand to DressRadioGroup.Tab and passes it to
 * TribeShopViewModel.setTab, which updates the tab, its zero-based position and the part type.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import com.lanlalin.blockymods.view.widget.DressRadioGroup;

import rx.functions.Action1;

final class TabAction implements Action1 {
    private final TribeShopViewModel viewModel;

    private TabAction(TribeShopViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(TribeShopViewModel viewModel) {
        return new TabAction(viewModel);
    }

    @Override
    public void call(Object value) {
        viewModel.setTab((DressRadioGroup.Tab) value);
    }
}
