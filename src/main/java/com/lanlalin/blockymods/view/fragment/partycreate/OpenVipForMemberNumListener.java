/*
 * Forwards a dialog button click to openVipForMemberNum on the captured party-creation view model;
 * because the constructor is private, instances come only from create.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;

final class OpenVipForMemberNumListener implements TwoButtonDialog.OnTwoButtonDialogClickListener {

    private final PartyCreateViewModel viewModel;

    private OpenVipForMemberNumListener(PartyCreateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static TwoButtonDialog.OnTwoButtonDialogClickListener create(PartyCreateViewModel viewModel) {
        return new OpenVipForMemberNumListener(viewModel);
    }

    @Override
    public void onClick() {
        viewModel.openVipForMemberNum();
    }
}
