package com.lanlalin.blockymods.view.activity.main;

import com.lanlalin.blockymods.view.dialog.ReportDialog;


/**
 * ReportDialog click listener bound to one ReportInfoObserver.
 */
final class MainModel$18$$Lambda$3 implements ReportDialog.OnTwoButtonDialogClickListener {
    private final ReportInfoObserver reportInfoObserver;

    private MainModel$18$$Lambda$3(ReportInfoObserver reportInfoObserver) {
        this.reportInfoObserver = reportInfoObserver;
    }

    public static ReportDialog.OnTwoButtonDialogClickListener create(ReportInfoObserver reportInfoObserver) {
        return new MainModel$18$$Lambda$3(reportInfoObserver);
    }

    @Override
    public void onClick() {
        // A click only calls onRepeatLogin on that observer. Nothing else runs here.
        this.reportInfoObserver.onRepeatLogin();
    }
}
