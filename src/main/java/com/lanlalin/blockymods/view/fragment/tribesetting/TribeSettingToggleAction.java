/*
 * Adapts an RxJava one-argument action so that a toggle command forwards the switch's new state to
 * the view model's onVerifyToggled.
 */
package com.lanlalin.blockymods.view.fragment.tribesetting;

import rx.functions.Action1;

final class TribeSettingToggleAction implements Action1 {
    private final TribeSettingViewModel viewModel;

    private TribeSettingToggleAction(TribeSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action1 create(TribeSettingViewModel viewModel) {
        return new TribeSettingToggleAction(viewModel);
    }

    @Override
    public void call(Object p1) {
        viewModel.onVerifyToggled((Boolean) p1);
    }
}
