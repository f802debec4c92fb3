/*
 * Wraps DressViewModel.loadUsingDressList as an RxJava Action0 for the using-list message, which
 * reapplies all worn parts after a 750 ms delay.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action0;

final class DressLoadUsingListAction implements Action0 {
    private final DressViewModel viewModel;

    private DressLoadUsingListAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DressViewModel viewModel) {
        return new DressLoadUsingListAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.loadUsingDressList();
    }
}
