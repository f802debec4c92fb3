/*
 * Final check before game resources. On any successful reply, whose string body is not inspected,
 * it hides the loading dialog and stops with a toast when the invite has no chat room id or
 * RongContext has no instance. From MainActivity, it requests storage permissions and continues to
 * MainModel.checkGameResource only if they are granted. From PartyTipDialog, it continues
 * directly, and from any other context nothing more happens. The context, invite and model all
 * come from the PartyAuthListener it was built with.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.PartyTipDialog;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.InviteMessage;
import com.lanlalin.imchat.entity.PartyAuthInfo;
import com.lanlalin.imchat.web.error.PartyOnError;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imkit.RongContext;

class PartyExistListener extends OnResponseListener {
    final PartyAuthListener partyAuthListener;
    final PartyAuthInfo info;

    PartyExistListener(PartyAuthListener partyAuthListener, PartyAuthInfo info) {
        this.partyAuthListener = partyAuthListener;
        this.info = info;
    }

    @Override
    public void onSuccess(Object result) {
        onPartyChecked((String) result);
    }

    public void onPartyChecked(String result) {
        DialogUtils.newsInstant().hideLoadingDialog();
        if (TextUtils.isEmpty(partyAuthListener.message.getChatRoomId())) {
            TipToastUtils.showNegativeTip(partyAuthListener.context, partyAuthListener.context.getString(R.string.party_chat_room_id_null));
        } else if (RongContext.getInstance() == null) {
            TipToastUtils.showNegativeTip(partyAuthListener.context, partyAuthListener.context.getString(R.string.party_chat_room_init_fail));
        } else {
            if (partyAuthListener.context instanceof MainActivity) {
                (new RxPermissions((MainActivity) partyAuthListener.context))
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> onStoragePermissionResult(partyAuthListener.context, partyAuthListener.message, info, granted));
            } else if (partyAuthListener.context instanceof PartyTipDialog) {
                partyAuthListener.model.checkGameResource(partyAuthListener.context, partyAuthListener.message, info);
            }
        }
    }

    /**
     * A denied permission ends the flow without any message; the loading dialog has already been
     * hidden.
     */
    final void onStoragePermissionResult(Context context, InviteMessage message, PartyAuthInfo info, Boolean granted) throws Exception {
        if (granted) {
            partyAuthListener.model.checkGameResource(context, message, info);
        }
    }

    /**
     * Failures follow the same pattern as the earlier steps: hide the loading dialog, then show
     * the party tip.
     */
    @Override
    public void onError(int code, String message) {
        DialogUtils.newsInstant().hideLoadingDialog();
        PartyOnError.showErrorTip(partyAuthListener.context, code);
    }

    @Override
    public void onServerError(int code) {
        DialogUtils.newsInstant().hideLoadingDialog();
        PartyOnError.showServerError(partyAuthListener.context, code);
    }
}
