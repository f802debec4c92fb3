/*
 * Wraps TribeHasViewModel.showSettingGuide as an Action0 that runs on the
 * "token.create.tribe.success" message and repeats the one-time guide check.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import rx.functions.Action0;

final class SettingGuideAction implements Action0 {
    private final TribeHasViewModel viewModel;

    private SettingGuideAction(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(TribeHasViewModel viewModel) {
        return new SettingGuideAction(viewModel);
    }

    @Override
    public void call() {
        viewModel.showSettingGuide();
    }
}
