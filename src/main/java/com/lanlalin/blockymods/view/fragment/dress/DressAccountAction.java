/*
 * Wraps DressViewModel.onAccountChanged as an RxJava Action1 for the account message, and casts
 * its untyped argument to Integer on each call before forwarding it.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action1;

final class DressAccountAction implements Action1 {
    private final DressViewModel viewModel;

    private DressAccountAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(DressViewModel viewModel) {
        return new DressAccountAction(viewModel);
    }

    @Override
    public void call(Object arg) {
        viewModel.onAccountChanged((Integer) arg);
    }
}
