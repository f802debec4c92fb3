/*
 * Adapts a history row's openDetail to an RxJava Action0 so that it can back the row's
 * ReplyCommand. It holds a reference to the row model.
 */
package com.lanlalin.blockymods.view.fragment.rechargehistory;

import rx.functions.Action0;

// referenced by: com.lanlalin.blockymods.view.fragment.rechargehistory.RechargeHistoryItemViewModel

final class RechargeHistoryItemClickAction implements Action0 {

    private final RechargeHistoryItemViewModel viewModel;

    private RechargeHistoryItemClickAction(RechargeHistoryItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(RechargeHistoryItemViewModel viewModel) {
        return new RechargeHistoryItemClickAction(viewModel);
    }

    @Override
    public void call() {
        // openDetail is package-private, so only a class in this package can call it.
        this.viewModel.openDetail();
    }
}
