/*
 * Wraps DressViewModel.changeSexIfReady as an RxJava Action1 and casts the argument to Integer,
 * which is unboxed to int and applied to the preview only once ready.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action1;

final class DressRegisterSexAction implements Action1 {
    private final DressViewModel viewModel;

    private DressRegisterSexAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(DressViewModel viewModel) {
        return new DressRegisterSexAction(viewModel);
    }

    @Override
    public void call(Object arg) {
        viewModel.changeSexIfReady((Integer) arg);
    }
}
