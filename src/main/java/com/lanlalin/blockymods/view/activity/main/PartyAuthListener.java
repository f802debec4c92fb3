/*
 * Second step of accepting a party invite. On a successful auth reply, it asks that reply's party
 * querier service whether the invite's team party exists, using the current user id and token, and
 * hands the auth info to PartyExistListener. PartyExistListener reads this listener's model,
 * context and message fields directly. Failures hide the loading dialog and show the party error
 * tip.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.InviteMessage;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.web.PartyApi;
import com.lanlalin.imchat.web.error.PartyOnError;

class PartyAuthListener extends OnResponseListener {
    final MainModel model;
    final Context context;
    final InviteMessage message;

    PartyAuthListener(MainModel model, Context context, InviteMessage message) {
        this.model = model;
        this.context = context;
        this.message = message;
    }

    @Override
    public void onSuccess(Object result) {
        checkPartyExist((PartyAuthInfo) result);
    }

    public void checkPartyExist(PartyAuthInfo partyAuthInfo) {
        PartyApi.isPartyExist(context, partyAuthInfo.getPartyQuerierService(),
                AccountCenter.newInstance().userId.get(), AccountCenter.newInstance().token.get(),
                message.getTeamId(),
                new PartyExistListener(this, partyAuthInfo));
    }

    @Override
    public void onError(int code, String message) {
        DialogUtils.newsInstant().hideLoadingDialog();
        PartyOnError.showErrorTip(context, code);
    }

    @Override
    public void onServerError(int code) {
        DialogUtils.newsInstant().hideLoadingDialog();
        PartyOnError.showServerError(context, code);
    }
}
