/*
 * Adapts the view model to the not-wifi dialog's button callback. The constructor is private, so
 * instances come only from create, and each click is passed on unchanged.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import com.lanlalin.blockymods.view.dialog.NotWifiDialog;

/**
 * Forwards clicks to {@link GameDetailViewModel#onDownloadUrlClick()}.
 */
final class DownloadUrlClickListener implements NotWifiDialog.OnTwoButtonDialogClickListener {

    private final GameDetailViewModel viewModel;

    private DownloadUrlClickListener(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static NotWifiDialog.OnTwoButtonDialogClickListener create(GameDetailViewModel viewModel) {
        return new DownloadUrlClickListener(viewModel);
    }

    @Override
    public void onClick() {
        viewModel.onDownloadUrlClick();
    }
}
