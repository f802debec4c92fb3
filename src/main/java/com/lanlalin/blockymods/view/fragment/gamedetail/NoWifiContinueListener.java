/*
 * Wraps the view model as a not-wifi dialog click callback. Only create builds it, since the
 * constructor is private, and each click goes straight to the view model with no other state kept.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import com.lanlalin.blockymods.view.dialog.NotWifiDialog;

/**
 * Forwards clicks to {@link GameDetailViewModel#onNoWifiContinue()}.
 */
final class NoWifiContinueListener implements NotWifiDialog.OnTwoButtonDialogClickListener {

    private final GameDetailViewModel viewModel;

    private NoWifiContinueListener(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static NotWifiDialog.OnTwoButtonDialogClickListener create(GameDetailViewModel viewModel) {
        return new NoWifiContinueListener(viewModel);
    }

    @Override
    public void onClick() {
        viewModel.onNoWifiContinue();
    }
}
