/*
 * Wraps the view model as the two-button dialog's click callback. Only create can build one,
 * because the constructor is private; its sole state is the final view model reference.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;

/**
 * Forwards clicks to {@link GameDetailViewModel#onUpgradeClick()}.
 */
final class UpgradeClickListener implements TwoButtonDialog.OnTwoButtonDialogClickListener {

    private final GameDetailViewModel viewModel;

    private UpgradeClickListener(GameDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static TwoButtonDialog.OnTwoButtonDialogClickListener create(GameDetailViewModel viewModel) {
        return new UpgradeClickListener(viewModel);
    }

    @Override
    public void onClick() {
        viewModel.onUpgradeClick();
    }
}
