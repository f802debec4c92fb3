/*
 * Adapts the two-button dialog's confirm callback so that it opens the store page through
 * EnterGameResponseListener.openPlayStore with the captured Context. Instances come only from the
 * static create factory, because the constructor is private.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;


final class EnterMiniGameOpenStoreListener implements TwoButtonDialog.OnTwoButtonDialogClickListener {
    private final Context context;

    private EnterMiniGameOpenStoreListener(Context context) {
        this.context = context;
    }

    public static TwoButtonDialog.OnTwoButtonDialogClickListener create(Context context) {
        return new EnterMiniGameOpenStoreListener(context);
    }

    @Override
    public void onClick() {
        EnterGameResponseListener.openPlayStore(this.context);
    }
}
