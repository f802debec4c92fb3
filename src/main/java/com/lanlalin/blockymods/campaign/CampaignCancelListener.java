/*
 * Turns a dialog cancel into an OnDataListener callback. create wraps the listener, and onCancel
 * hands it to CampaignManager.notifyCancelled, which reports success with null data.
 */
package com.lanlalin.blockymods.campaign;

import android.content.DialogInterface;

import com.lanlalin.common.interfaces.OnDataListener;

final class CampaignCancelListener implements DialogInterface.OnCancelListener{

    private final OnDataListener listener;

    private CampaignCancelListener(OnDataListener listener) {
        this.listener = listener;
    }

    public static DialogInterface.OnCancelListener create(OnDataListener listener) {
        return new CampaignCancelListener(listener);
    }

    @Override
    public void onCancel(DialogInterface dialog){
        CampaignManager.notifyCancelled(listener, dialog);
    }

}
