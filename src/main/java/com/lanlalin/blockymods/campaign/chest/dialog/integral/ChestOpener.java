/*
 * Sends a chest-open request for a chosen reward while a loading dialog is up, and passes only a
 * successful result to the caller as a ChestOpenBox. Every outcome sends the same close-loading
 * broadcast. Failures are shown to the user through ErrorHandler or a negative toast and are not
 * passed to the listener.
 */
package com.lanlalin.blockymods.campaign.chest.dialog.integral;

import android.content.Context;
import android.content.Intent;

import com.lanlalin.blockymods.entity.ChestOpenBox;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.ErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.utils.HttpUtils;

public class ChestOpener {

    public void openBox(final Context context, int itemId, int rewardId, int needTransFormAgain,
                        final OnDataListener<ChestOpenBox>listener) {
        // Nothing here keeps a reference to this dialog or dismisses it directly; each callback
        // below sends the close-loading broadcast instead.
        new LoadingDialog(context).show();
        ActivityWebApi.openNewYearChestWithCount(context, itemId, rewardId, needTransFormAgain, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                onBoxOpened((ChestOpenBox) data);
            }

            public void onBoxOpened(ChestOpenBox data) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                listener.onSuccess(data);
            }

            @Override
            public void onError(int code, String error) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                // The listener hears nothing on failure, so a caller must not wait on it to reset
                // its own state.
                ErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }
}
