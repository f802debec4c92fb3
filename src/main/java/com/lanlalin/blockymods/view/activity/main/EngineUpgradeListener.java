/*
 * Handles the engine upgrade query that MainModel.downloadGame sends while a party invite is being
 * accepted. When an upgrade is needed, it shows a two-button dialog whose confirm opens the
 * download dialog with the URL and hash. Entering the party is then left to the download-success
 * handler that downloadGame registered. When no upgrade is needed, it removes that handler and
 * enters the chat room conversation directly. Failures hide the loading dialog and show party
 * error tips.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AppEngineUpgradeResponse;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.greendao.entity.InviteMessage;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.web.error.PartyOnError;
import com.tendcloud.tenddata.TCAgent;

class EngineUpgradeListener extends OnResponseListener {
    final MainModel model;
    final Context context;
    final InviteMessage message;
    final PartyAuthInfo info;

    EngineUpgradeListener(MainModel model, Context context, InviteMessage message, PartyAuthInfo info) {
        this.model = model;
        this.context = context;
        this.message = message;
        this.info = info;
    }

    @Override
    public void onSuccess(Object result) {
        onUpgradeChecked((AppEngineUpgradeResponse) result);
    }

    public void onUpgradeChecked(AppEngineUpgradeResponse result) {
        // An upgrade needs confirmation, and the download dialog gets the URL with its hash.
        // Without one, the conversation opens at once and no download success is waited for.
        if (result.isNeedUpgrade()) {
            new TwoButtonDialog(context).setDetails(R.string.res_no_load)
                    .setSureText(R.string.res_load)
                    .setConfirmListener(() -> downloadEngineUpgrade(context, result))
                    .show();
            // The event for the shown download window is logged as soon as the dialog opens,
            // before the user chooses anything.
            TCAgent.onEvent(context, "accept_party_downwin");
        } else {
            // Unregistering first means a later download-success message cannot enter this party a
            // second time.
            Messenger.getDefault().unregister(MainModel.class, "token.download.success.enter.party");
            // The invite's own UId is passed as the uid that goes into the invite JSON built by
            // enterPartyConversation.
            model.enterPartyConversation(context, message, message.getUId(), info);
        }
    }

    private static void downloadEngineUpgrade(Context context, AppEngineUpgradeResponse result) {
        ActivityNavigator.startUploadNewGameDialogWithSignature(context, result.getDownloadUrl(), result.getHash());
        TCAgent.onEvent(context, "acceptwin_click_load");
    }

    @Override
    public void onError(int code, String message) {
        // Every failure path in the party-join chain hides the loading dialog and then shows a
        // party error tip for the code.
        DialogUtils.newsInstant().hideLoadingDialog();
        PartyOnError.showErrorTip(context, code);
    }

    @Override
    public void onServerError(int code) {
        DialogUtils.newsInstant().hideLoadingDialog();
        PartyOnError.showServerError(context, code);
    }
}
