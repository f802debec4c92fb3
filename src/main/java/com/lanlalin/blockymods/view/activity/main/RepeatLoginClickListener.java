/*
 * ReportDialog button listener that calls onRepeatLogin on the ReportInfoObserver given to create;
 * it holds nothing else, so what a click does is decided entirely by that observer.
 */
package com.lanlalin.blockymods.view.activity.main;

import com.lanlalin.blockymods.view.dialog.ReportDialog;


final class RepeatLoginClickListener implements ReportDialog.OnTwoButtonDialogClickListener {
    private final ReportInfoObserver reportInfoObserver;

    private RepeatLoginClickListener(ReportInfoObserver reportInfoObserver) {
        this.reportInfoObserver = reportInfoObserver;
    }

    public static ReportDialog.OnTwoButtonDialogClickListener create(ReportInfoObserver reportInfoObserver) {
        return new RepeatLoginClickListener(reportInfoObserver);
    }

    @Override
    public void onClick() {
        this.reportInfoObserver.onRepeatLogin();
    }
}
