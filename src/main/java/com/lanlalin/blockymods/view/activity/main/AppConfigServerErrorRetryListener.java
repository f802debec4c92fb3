/*
 * Dialog button listener for the server-side error case: onClick calls retryOnServerError on the
 * captured AppConfigListener with the captured Context.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.blockymods.view.dialog.OneButtonDialog;


final class AppConfigServerErrorRetryListener implements OneButtonDialog.OneButtonDialogListener {
    private final AppConfigListener appConfigListener;
    private final Context context;

    private AppConfigServerErrorRetryListener(AppConfigListener appConfigListener, Context context) {
        this.appConfigListener = appConfigListener;
        this.context = context;
    }

    /**
     * Only the retry method that onClick reaches differs from the plain error retry listener; the
     * constructor is private, so instances come from here.
     */
    public static OneButtonDialog.OneButtonDialogListener create(AppConfigListener appConfigListener, Context context) {
        return new AppConfigServerErrorRetryListener(appConfigListener, context);
    }

    @Override
    public void onClick() {
        this.appConfigListener.retryOnServerError(this.context);
    }
}
