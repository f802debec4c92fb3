/*
 * Routes a tap in a bottom dialog to the view model's onSettingClick and passes along the dialog
 * that was tapped.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import com.lanlalin.blockymods.view.dialog.BottomDialog;

final class SettingMenuListener implements BottomDialog.OnClickListener {
    private final TribeHasViewModel viewModel;

    private SettingMenuListener(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Returns a new listener on each call, typed as the dialog's interface. The constructor is
     * private, so this factory is the only entry point.
     */
    public static BottomDialog.OnClickListener create(TribeHasViewModel viewModel) {
        return new SettingMenuListener(viewModel);
    }

    @Override
    public void onClick(BottomDialog bottomDialog) {
        this.viewModel.onSettingClick(bottomDialog);
    }
}
