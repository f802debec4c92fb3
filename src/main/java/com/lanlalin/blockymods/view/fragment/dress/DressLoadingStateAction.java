/*
 * Wraps DressViewModel.onLoadingStateChanged as an RxJava Action1 and casts the message argument
 * to Integer, so type 1 shows loading and type 2 hides it.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action1;

final class DressLoadingStateAction implements Action1 {
    private final DressViewModel viewModel;

    private DressLoadingStateAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(DressViewModel viewModel) {
        return new DressLoadingStateAction(viewModel);
    }

    @Override
    public void call(Object arg) {
        viewModel.onLoadingStateChanged((Integer) arg);
    }
}
