/*
 * Wraps DressViewModel.changeClothes as an RxJava Action1 for the change-clothes message, and
 * casts the untyped argument to String before forwarding it to the preview.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action1;

final class DressClothesAction implements Action1 {
    private final DressViewModel viewModel;

    private DressClothesAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(DressViewModel viewModel) {
        return new DressClothesAction(viewModel);
    }

    @Override
    public void call(Object arg) {
        viewModel.changeClothes((String) arg);
    }
}
