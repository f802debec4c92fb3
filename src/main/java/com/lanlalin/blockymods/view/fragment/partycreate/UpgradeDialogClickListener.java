/*
 * Starts an engine update download when the dialog's button is clicked, passing the captured
 * context and upgrade response to the static PartyCreateUpgradeListener.downloadEngineUpdate. It
 * holds no view model, only these two values.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import android.content.Context;

import com.lanlalin.blockymods.entity.AppEngineUpgradeResponse;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;

final class UpgradeDialogClickListener implements TwoButtonDialog.OnTwoButtonDialogClickListener {

    private final Context context;
    private final AppEngineUpgradeResponse response;
    private UpgradeDialogClickListener(Context context, AppEngineUpgradeResponse response) {
        this.context = context;
        this.response = response;
    }

    public static TwoButtonDialog.OnTwoButtonDialogClickListener create(Context context, AppEngineUpgradeResponse response) {
        return new UpgradeDialogClickListener(context, response);
    }

    @Override
    public void onClick() {
        // The response captured at creation is used as is; nothing here checks it.
        PartyCreateUpgradeListener.downloadEngineUpdate(context, response);
    }
}
