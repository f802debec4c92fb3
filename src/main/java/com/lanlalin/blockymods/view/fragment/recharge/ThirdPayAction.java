/*
 * Action0 tied to one RechargeViewModel that calls thirdPay, so thirdPayCommand starts the browser
 * recharge flow on click.
 */
package com.lanlalin.blockymods.view.fragment.recharge;

import rx.functions.Action0;

final class ThirdPayAction implements Action0 {
    private final RechargeViewModel viewModel;

    private ThirdPayAction(RechargeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 of(RechargeViewModel viewModel) {
        return new ThirdPayAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.thirdPay();
    }
}
