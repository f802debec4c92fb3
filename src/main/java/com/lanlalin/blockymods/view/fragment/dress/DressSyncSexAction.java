/*
 * Wraps DressViewModel.syncSex as an RxJava Action0 for the change-sex message, so the preview
 * takes the account's current sex once decorations are ready.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import rx.functions.Action0;

final class DressSyncSexAction implements Action0 {
    private final DressViewModel viewModel;

    private DressSyncSexAction(DressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(DressViewModel viewModel) {
        return new DressSyncSexAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.syncSex();
    }
}
