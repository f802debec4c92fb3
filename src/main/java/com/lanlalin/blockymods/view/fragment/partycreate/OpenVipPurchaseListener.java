/*
 * Forwards a dialog button click to openVipPurchase on the captured party-creation view model;
 * because the constructor is private, instances come only from create.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;

final class OpenVipPurchaseListener implements TwoButtonDialog.OnTwoButtonDialogClickListener {

    private final PartyCreateViewModel viewModel;

    private OpenVipPurchaseListener(PartyCreateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static TwoButtonDialog.OnTwoButtonDialogClickListener create(PartyCreateViewModel viewModel) {
        return new OpenVipPurchaseListener(viewModel);
    }

    @Override
    public void onClick() {
        viewModel.openVipPurchase();
    }
}
