/*
 * Two-button dialog listener that starts the engine upgrade download by passing the captured
 * Context and AppEngineUpgradeResponse to the static EngineUpgradeListener.downloadEngineUpgrade.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.blockymods.entity.AppEngineUpgradeResponse;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;


final class EngineUpgradeConfirmListener implements TwoButtonDialog.OnTwoButtonDialogClickListener {
    private final Context context;
    private final AppEngineUpgradeResponse appEngineUpgradeResponse;

    private EngineUpgradeConfirmListener(Context context, AppEngineUpgradeResponse appEngineUpgradeResponse) {
        this.context = context;
        this.appEngineUpgradeResponse = appEngineUpgradeResponse;
    }

    public static TwoButtonDialog.OnTwoButtonDialogClickListener create(Context context, AppEngineUpgradeResponse appEngineUpgradeResponse) {
        return new EngineUpgradeConfirmListener(context, appEngineUpgradeResponse);
    }

    @Override
    public void onClick() {
        // The response is held from creation, so the download uses the object given to create, not
        // a fresh lookup at click time.
        EngineUpgradeListener.downloadEngineUpgrade(this.context, this.appEngineUpgradeResponse);
    }
}
