package com.lanlalin.blockymods.view.activity.main;

import rx.functions.Action0;

/**
 * Click action for the setting button; each call reaches onSettingClick, which needs a navigator
 * to act.
 */
final class SettingClickAction implements Action0 {

    private final MainViewModel2 viewModel;

    private SettingClickAction(MainViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(MainViewModel2 presenter) {
        return new SettingClickAction(presenter);
    }

    @Override
    public void call() {
        this.viewModel.onSettingClick();
    }
}
