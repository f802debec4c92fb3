/*
 * Wraps DressViewModel.applyClothes as an RxJava Action1 subscribed to the stream of worn parts,
 * and casts each emitted item to String before it is applied to the preview.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action1;

final class DressApplyDressAction implements Action1 {
    private final DressViewModel viewModel;

    private DressApplyDressAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(DressViewModel viewModel) {
        return new DressApplyDressAction(viewModel);
    }

    @Override
    public void call(Object arg) {
        viewModel.applyClothes((String) arg);
    }
}
