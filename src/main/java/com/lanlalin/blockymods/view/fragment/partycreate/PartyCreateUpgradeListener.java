/*
 * Handles the result of the silent engine-upgrade check made while creating a party. When an
 * upgrade is needed, it asks the user and on confirm opens the signed download dialog with the URL
 * and hash. Otherwise it enters the party room through the model, and on errors it hides the
 * loading dialog and shows a tip.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AppEngineUpgradeResponse;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.imchat.web.error.PartyOnError;
import com.lanlalin.team.entity.GameMassage;
import com.tendcloud.tenddata.TCAgent;

class PartyCreateUpgradeListener extends OnResponseListener<AppEngineUpgradeResponse> {
    final PartyCreateModel partyCreateModel;
    final Context context;
    final GameMassage massage;

    PartyCreateUpgradeListener(PartyCreateModel partyCreateModel, Context context, GameMassage massage) {
        this.partyCreateModel = partyCreateModel;
        this.context = context;
        this.massage = massage;
    }

    @Override
    public void onSuccess(AppEngineUpgradeResponse result) {
        handleUpgradeResponse(result);
    }

    public void handleUpgradeResponse(AppEngineUpgradeResponse appEngineUpgradeResponse) {
        // When an upgrade is needed, the room is not entered here; it is entered later by the
        // model's download-success message handler.
        if (appEngineUpgradeResponse.isNeedUpgrade()) {
            //ask the user to download the resources
            new TwoButtonDialog(context).setDetails(R.string.res_no_load).setSureText(R.string.res_load).setConfirmListener(
                    () -> downloadEngineUpdate(context, appEngineUpgradeResponse)).show();
            // This analytics event is logged when the dialog is shown, not when the user confirms.
            TCAgent.onEvent(context, "accept_party_downwin");
        } else {
            partyCreateModel.enterPartyRoom(context, massage);
        }
    }

    static void downloadEngineUpdate(Context context, AppEngineUpgradeResponse appEngineUpgradeResponse) {
        ActivityNavigator.startUploadNewGameDialogWithSignature(context, appEngineUpgradeResponse.getDownloadUrl(), appEngineUpgradeResponse.getHash());
        // The hash goes along with the URL so the download dialog can verify the file.
        TCAgent.onEvent(context, "acceptwin_click_load");
    }

    @Override
    public void onError(int code, String message) {
        // The loading dialog is hidden before the tip so the error is not left behind a spinner.
        DialogUtils.newsInstant().hideLoadingDialog();
        PartyOnError.showErrorTip(context, code);
    }

    @Override
    public void onServerError(int code) {
        DialogUtils.newsInstant().hideLoadingDialog();
        PartyOnError.showServerError(context, code);
    }
}
