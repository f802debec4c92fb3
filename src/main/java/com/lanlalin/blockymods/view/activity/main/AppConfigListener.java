/*
 * Handles the reply to MainModel.loadAppConfig. A non-null config is stored in AppInfoCenter and
 * starts a version check. A null config, a client error or a server error shows a one-button
 * dialog, and its retry button calls loadAppConfig again with a fresh listener. The cycle repeats
 * until a config arrives, and every dialog and retry uses the context given at construction.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AppConfig;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.view.dialog.OneButtonDialog;
import com.lanlalin.common.base.web.OnResponseListener;

class AppConfigListener extends OnResponseListener {
    final MainModel model;
    final Context context;

    AppConfigListener(MainModel model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
        onConfigLoaded((AppConfig) result);
    }

    public void onConfigLoaded(AppConfig result) {
        // A null config is handled as a failure, so the user sees the same retry dialog as for
        // network errors.
        if (result == null) {
            new OneButtonDialog(context).setSureButtonText(R.string.retry)
                    .setDetailsText(R.string.connect_server_no_connect)
                    .setListener(() -> retryOnServerError(context))
                    .show();
        } else {
            AppInfoCenter.newInstance().setAppConfig(result);
            // Both flags are false, so an up-to-date app shows no "already latest" toast and
            // needRefresh never opens the resource check. Every outcome except an APK dialog ends
            // in the token.is.need.update message.
            model.checkAppVersion(context, false, false);
        }
    }

    private void retryOnServerError(Context context) {
        model.loadAppConfig(context);
    }

    @Override
    public void onError(int code, String message) {
        new OneButtonDialog(context).setSureButtonText(R.string.retry)
                .setDetailsText(R.string.connect_server_no_connect)
                .setListener(() -> retryOnError(context))
                .show();
    }

    private void retryOnError(Context context) {
        model.loadAppConfig(context);
    }

    @Override
    public void onServerError(int code) {
        new OneButtonDialog(context).setSureButtonText(R.string.retry)
                .setDetailsText(R.string.connect_server_no_connect)
                .setListener(() -> retryLoad(context))
                .show();
    }

    private void retryLoad(Context context) {
        model.loadAppConfig(context);
    }
}
