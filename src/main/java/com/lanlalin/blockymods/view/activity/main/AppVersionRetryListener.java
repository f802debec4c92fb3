/*
 * Dialog button listener that re-runs the app version check: onClick passes the captured Context
 * and two flags to AppVersionListener.retryCheckAppVersion.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.blockymods.view.dialog.OneButtonDialog;


final class AppVersionRetryListener implements OneButtonDialog.OneButtonDialogListener {
    private final AppVersionListener appVersionListener;
    private final Context context;
    /**
     * Both flags are fixed at creation and passed in the same order, firstFlag then secondFlag, so
     * each click sends the same pair that create received.
     */
    private final boolean firstFlag;
    private final boolean secondFlag;

    private AppVersionRetryListener(AppVersionListener appVersionListener, Context context, boolean firstFlag, boolean secondFlag) {
        this.appVersionListener = appVersionListener;
        this.context = context;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public static OneButtonDialog.OneButtonDialogListener create(AppVersionListener appVersionListener, Context context, boolean firstFlag, boolean secondFlag) {
        return new AppVersionRetryListener(appVersionListener, context, firstFlag, secondFlag);
    }

    @Override
    public void onClick() {
        this.appVersionListener.retryCheckAppVersion(this.context, this.firstFlag, this.secondFlag);
    }
}
