package com.lanlalin.blockymods.view.dialog;

import android.content.Context;


/**
 * A confirm listener for the two-button dialog that stores the context from create. When confirm
 * fires, it passes that context to EnterGameResponseListener.openPlayStore.
 */
final class EnterMiniGameDialog$EnterMiniGameViewModel$1$$Lambda$1 implements TwoButtonDialog.OnTwoButtonDialogClickListener {
    private final Context context;

    private EnterMiniGameDialog$EnterMiniGameViewModel$1$$Lambda$1(Context context) {
        this.context = context;
    }

    public static TwoButtonDialog.OnTwoButtonDialogClickListener create(Context context) {
        return new EnterMiniGameDialog$EnterMiniGameViewModel$1$$Lambda$1(context);
    }

    @Override
    public void onClick() {
        EnterGameResponseListener.openPlayStore(this.context);
    }
}
