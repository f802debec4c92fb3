/*
 * Receives a game's ads turntable entries and shows them in a turntable dialog. A reward from that
 * dialog makes the model reload the reward tip for the same game id. Request and server failures
 * go to the shared game error handler with the stored context.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import android.content.Context;

import com.lanlalin.blockymods.entity.AdsTurntableInfo;
import com.lanlalin.blockymods.view.dialog.adsturntable.AdsTurntableDialog;
import com.lanlalin.blockymods.web.error.GameErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;

import java.util.List;

class AdsTurntableCallback extends OnResponseListener<List<AdsTurntableInfo>> {

    final Context context;
    final GameDetailModel model;
    final String gameId;

    AdsTurntableCallback(GameDetailModel model, Context context, String gameId) {
        super();
        this.model = model;
        this.context = context;
        this.gameId = gameId;
    }

    @Override
    public void onSuccess(List<AdsTurntableInfo> list) {
        showTurntableDialog(list);
    }

    public void showTurntableDialog(List<AdsTurntableInfo> list) {
        // A null or empty list shows nothing, so the dialog never opens without entries.
        if (list != null && !list.isEmpty()) {
            new AdsTurntableDialog(context, list, gameId).setOnRewardListener(() -> {
                refreshTip(gameId);
            }).show();
        }
    }

    private void refreshTip(String gameId) {
        model.showRewardTip(gameId);
    }

    @Override
    public void onError(int code, String message) {
        GameErrorHandler.handleError(context, code);
    }

    @Override
    public void onServerError(int responseCode) {
        GameErrorHandler.handleServerError(context, responseCode);
    }
}
