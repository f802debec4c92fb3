/*
 * Holds everything needed to start a game download and runs it only when the not-Wi-Fi dialog's
 * button is clicked, forwarding the captured context, game message and download size to
 * PartyCreateModel.startGameDownload. All values are fixed at creation, so a later change to the
 * size is not seen here.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import android.content.Context;

import com.lanlalin.blockymods.view.dialog.NotWifiDialog;
import com.lanlalin.team.entity.GameMassage;

final class StartGameDownloadListener implements NotWifiDialog.OnTwoButtonDialogClickListener {

    private final PartyCreateModel model;
    private final Context context;
    private final GameMassage massage;
    private final long downloadSize;

    private StartGameDownloadListener(PartyCreateModel model, Context context, GameMassage massage, long downloadSize) {
        this.model = model;
        this.context = context;
        this.massage = massage;
        this.downloadSize = downloadSize;
    }

    public static NotWifiDialog.OnTwoButtonDialogClickListener create(PartyCreateModel model, Context context, GameMassage massage, long downloadSize) {
        return new StartGameDownloadListener(model, context, massage, downloadSize);
    }

    @Override
    public void onClick() {
        model.startGameDownload(context, massage, downloadSize);
    }
}
