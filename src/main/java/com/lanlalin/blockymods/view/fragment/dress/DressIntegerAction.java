package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action1;

/**
 * Rx action that passes each emitted value to DressViewModel.setTabPosition. A value that is not an
 * Integer throws ClassCastException.
 */
final class DressIntegerAction implements rx.functions.Action1 {
    private final DressViewModel viewModel;

    private DressIntegerAction(DressViewModel dressviewmodel) {
        viewModel = dressviewmodel;
    }

    public static Action1 create(DressViewModel dressviewmodel) {
        return new DressIntegerAction(dressviewmodel);
    }

    @Override
    public void call(Object obj) {
        viewModel.setTabPosition((Integer) obj);
    }
}
