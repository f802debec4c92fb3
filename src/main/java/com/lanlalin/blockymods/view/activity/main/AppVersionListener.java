/*
 * Passes a latest-version reply from checkAppVersion to MainModel.handleLatestVersion, together
 * with the needRefresh flag this listener was built with. Both failure paths show a one-button
 * dialog whose retry calls checkAppVersion with the same isFromMain and needRefresh values, so a
 * retried check behaves like the first one.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.LatestVersion;
import com.lanlalin.blockymods.view.dialog.OneButtonDialog;
import com.lanlalin.common.base.web.OnResponseListener;

class AppVersionListener extends OnResponseListener {
    final MainModel model;
    final Context context;
    final boolean needRefresh;
    /**
     * Used only for retries. handleLatestVersion reads the model's own isFromMain field instead,
     * which checkAppVersion writes before each request.
     */
    final boolean isFromMain;

    AppVersionListener(MainModel model, Context context, boolean needRefresh, boolean isFromMain) {
        this.model = model;
        this.context = context;
        this.needRefresh = needRefresh;
        this.isFromMain = isFromMain;
    }

    @Override
    public void onSuccess(Object result) {
        onVersionLoaded((LatestVersion) result);
    }

    public void onVersionLoaded(LatestVersion result) {
        model.handleLatestVersion(context, result, needRefresh);
    }

    @Override
    public void onError(int code, String message) {
        new OneButtonDialog(context).setSureButtonText(R.string.retry)
                .setDetailsText(R.string.dialog_check_app_version_failed)
                .setListener(() -> retryCheckAppVersion(context, isFromMain, needRefresh))
                .show();
    }

    /**
     * Calling checkAppVersion builds a new listener and sets the model's isFromMain field again
     * before the request goes out.
     */
    private void retryCheckAppVersion(Context context, boolean isFromMain, boolean needRefresh) {
        model.checkAppVersion(context, isFromMain, needRefresh);
    }

    @Override
    public void onServerError(int code) {
        new OneButtonDialog(context).setSureButtonText(R.string.retry)
                .setDetailsText(R.string.dialog_check_app_version_failed)
                .setListener(() -> retryCheckAppVersionOnServerError(context, isFromMain, needRefresh))
                .show();
    }

    private void retryCheckAppVersionOnServerError(Context context, boolean isFromMain, boolean needRefresh) {
        model.checkAppVersion(context, isFromMain, needRefresh);
    }
}
