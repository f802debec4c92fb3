/*
 * Stateless ReportDialog cancel listener; getInstance returns one shared instance, and onCancel
 * calls the static ReportInfoObserver.restartApp.
 */
package com.lanlalin.blockymods.view.activity.main;

import com.lanlalin.blockymods.view.dialog.ReportDialog;


final class ReportCancelCallback implements ReportDialog.CancelClickListener {
    private static final ReportCancelCallback instance = new ReportCancelCallback();

    private ReportCancelCallback() {
    }

    public static ReportDialog.CancelClickListener getInstance() {
        return instance;
    }

    @Override
    public void onCancel() {
        ReportInfoObserver.restartApp();
    }
}
