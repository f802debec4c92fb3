/*
 * NotWifiDialog button listener that repeats game preparation: onClick passes the captured
 * Context, InviteMessage, PartyAuthInfo and long value to MainModel.retryPrepareGame, in that
 * order.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.blockymods.view.dialog.NotWifiDialog;
import com.lanlalin.greendao.entity.InviteMessage;
import com.lanlalin.imchat.entity.PartyAuthInfo;


final class PrepareGameRetryListener implements NotWifiDialog.OnTwoButtonDialogClickListener {
    private final MainModel mainModel;
    private final Context context;
    private final InviteMessage inviteMessage;
    private final PartyAuthInfo partyAuthInfo;
    /**
     * Set once at creation and passed as the last argument on every click; like the other fields
     * it is final, so repeated clicks send the same references and value that create received.
     */
    private final long extraValue;

    private PrepareGameRetryListener(MainModel mainModel, Context context, InviteMessage inviteMessage, PartyAuthInfo partyAuthInfo, long extraValue) {
        this.mainModel = mainModel;
        this.context = context;
        this.inviteMessage = inviteMessage;
        this.partyAuthInfo = partyAuthInfo;
        this.extraValue = extraValue;
    }

    public static NotWifiDialog.OnTwoButtonDialogClickListener create(MainModel mainModel, Context context, InviteMessage inviteMessage, PartyAuthInfo partyAuthInfo, long extraValue) {
        return new PrepareGameRetryListener(mainModel, context, inviteMessage, partyAuthInfo, extraValue);
    }

    @Override
    public void onClick() {
        this.mainModel.retryPrepareGame(this.context, this.inviteMessage, this.partyAuthInfo, this.extraValue);
    }
}
