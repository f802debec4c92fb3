/*
 * Wraps DressViewModel.applyAllClothes as an RxJava Action1 subscribed to the 750 ms timer, and
 * casts its Boolean value, which is ignored, before every worn part is reapplied.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action1;

final class DressUsingListLoadedAction implements Action1 {
    private final DressViewModel viewModel;

    private DressUsingListLoadedAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(DressViewModel viewModel) {
        return new DressUsingListLoadedAction(viewModel);
    }

    @Override
    public void call(Object arg) {
        viewModel.applyAllClothes((Boolean) arg);
    }
}
