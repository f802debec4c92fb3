/*
 * Turns a no-argument command callback into a call to openProfile on its
 * TribeMessageItemViewModel; the constructor is private, so instances come only from create.
 */
package com.lanlalin.blockymods.view.fragment.tribemessage;

import rx.functions.Action0;

final class ProfileClickAction implements Action0 {

    private final TribeMessageItemViewModel viewModel;

    private ProfileClickAction(TribeMessageItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeMessageItemViewModel viewModel) {
        return new ProfileClickAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.openProfile();
    }
}
