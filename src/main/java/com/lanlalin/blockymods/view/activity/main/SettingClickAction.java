/*
 * Action behind settingCommand. Each call runs onSettingClick, which shows the navigator's loading
 * dialog and logs home_setting.
 */
package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

final class SettingClickAction implements Action0 {

    private final ChinaMainViewModel viewModel;

    private SettingClickAction(ChinaMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(ChinaMainViewModel presenter) {
        return new SettingClickAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.onSettingClick();
    }
}
