package com.lanlalin.blockymods.view.fragment.tribehas;

import com.lanlalin.blockymods.view.dialog.BottomDialog;

/**
 * This listener captures nothing, so one shared instance serves every caller, and a tap only
 * cancels the dialog.
 */
final /* synthetic */ class TribeHasViewModel$$Lambda$19 implements BottomDialog.OnClickListener {
    private static final TribeHasViewModel$$Lambda$19 instance = new TribeHasViewModel$$Lambda$19();

    private TribeHasViewModel$$Lambda$19() {
    }

    public static BottomDialog.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(BottomDialog bottomDialog) {
        bottomDialog.cancel();
    }
}
