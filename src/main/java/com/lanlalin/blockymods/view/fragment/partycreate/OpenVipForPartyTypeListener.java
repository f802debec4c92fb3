/*
 * Forwards a dialog button click to openVipForPartyType on the captured party-creation view model;
 * because the constructor is private, instances come only from create.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;

final class OpenVipForPartyTypeListener implements TwoButtonDialog.OnTwoButtonDialogClickListener {

    private final PartyCreateViewModel viewModel;

    private OpenVipForPartyTypeListener(PartyCreateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static TwoButtonDialog.OnTwoButtonDialogClickListener create(PartyCreateViewModel viewModel) {
        return new OpenVipForPartyTypeListener(viewModel);
    }

    @Override
    public void onClick() {
        viewModel.openVipForPartyType();
    }
}
