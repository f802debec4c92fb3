/*
 * Rx Action0 behind each list item's click command. It asks that item's view model to write its
 * reward id into the selection that every item shares.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

final class SelectRewardAction implements rx.functions.Action0 {
    private final WheelShopItemViewModel viewModel;
    private SelectRewardAction(WheelShopItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static rx.functions.Action0 a(WheelShopItemViewModel viewModel) {
        return new SelectRewardAction(viewModel);
    }

    @java.lang.Override
    public void call() {
        viewModel.selectReward();
    }
}
