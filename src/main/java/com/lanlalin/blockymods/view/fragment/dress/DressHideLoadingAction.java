/*
 * Rx Action0 that calls selectCrown on the DressViewModel given to create; the constructor is
 * private, so instances come only from create.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action0;

final class DressHideLoadingAction implements rx.functions.Action0 {
    private final DressViewModel viewModel;

    private DressHideLoadingAction(DressViewModel dressviewmodel) {
        viewModel = dressviewmodel;
    }

    public static Action0 create(DressViewModel dressviewmodel) {
        return new DressHideLoadingAction(dressviewmodel);
    }

    @Override
    public void call() {
        viewModel.selectCrown();
    }
}
