package com.lanlalin.blockymods.view.fragment.tribehas;

import com.lanlalin.blockymods.view.dialog.BottomDialog;

/**
 * Forwards a bottom-dialog menu tap to the view model's onMemberManageClick, passing the
 * dialog through unchanged.
 */
final class MemberManageMenuListener implements BottomDialog.OnClickListener {
    private final TribeHasViewModel viewModel;

    private MemberManageMenuListener(TribeHasViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static BottomDialog.OnClickListener create(TribeHasViewModel viewModel) {
        return new MemberManageMenuListener(viewModel);
    }

    @Override
    public void onClick(BottomDialog bottomDialog) {
        this.viewModel.onMemberManageClick(bottomDialog);
    }
}
