/*
 * Turns a no-argument command callback into a call to onApprove on the TribeMessageItemViewModel
 * it was built for; the constructor is private, so instances come only from create.
 */
package com.lanlalin.blockymods.view.fragment.tribemessage;

import rx.functions.Action0;

final class ApproveAction implements Action0 {

    private final TribeMessageItemViewModel viewModel;

    private ApproveAction(TribeMessageItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeMessageItemViewModel viewModel) {
        return new ApproveAction(viewModel);
    }
    @Override
    public void call() {
        viewModel.onApprove();
    }
}
