package com.lanlalin.blockymods.view.fragment.vip;

import rx.functions.Action0;

/**
 * Runs on a "token.buy.vip.success" message: the title follows the new VIP level.
 */
final class BuyVipSuccessAction implements Action0 {
    private final VipViewModel viewModel;

    private BuyVipSuccessAction(VipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(VipViewModel viewModel) {
        return new BuyVipSuccessAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.refreshTitle();
    }
}
