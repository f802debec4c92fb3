/*
 * Routes a tap in a bottom dialog to the view model's onEditDataClick and hands over the dialog
 * that was tapped.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import com.lanlalin.blockymods.view.dialog.BottomDialog;

final class EditDataMenuListener implements BottomDialog.OnClickListener {
    private final TribeHasViewModel viewModel;

    private EditDataMenuListener(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Each call builds a new listener. The constructor is private, so this factory is the only way
     * to make one.
     */
    public static BottomDialog.OnClickListener create(TribeHasViewModel viewModel) {
        return new EditDataMenuListener(viewModel);
    }

    @Override
    public void onClick(BottomDialog bottomDialog) {
        this.viewModel.onEditDataClick(bottomDialog);
    }
}
