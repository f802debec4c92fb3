/*
 * One-button dialog listener that, on click, calls AppConfigListener.access$7000 with the listener
 * and the Context that create stored.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.blockymods.view.dialog.OneButtonDialog;


final class AppConfigReloadListener implements OneButtonDialog.OneButtonDialogListener {
    private final AppConfigListener appConfigListener;
    private final Context context;

    private AppConfigReloadListener(AppConfigListener appConfigListener, Context context) {
        this.appConfigListener = appConfigListener;
        this.context = context;
    }

    public static OneButtonDialog.OneButtonDialogListener create(AppConfigListener appConfigListener, Context context) {
        return new AppConfigReloadListener(appConfigListener, context);
    }

    @Override
    public void onClick() {
        // The static call takes the stored listener as its first argument, so the
        // AppConfigListener bound at creation handles every click.
        AppConfigListener.access$7000(this.appConfigListener, this.context);
    }
}
