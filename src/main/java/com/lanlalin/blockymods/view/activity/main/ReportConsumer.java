/*
 * RxJava 1 action that captures an activity and a report at creation. When it receives a Long, it
 * asks the ReportInfoObserver to show its report dialog with those captured values.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.app.Activity;

import com.lanlalin.blockymods.entity.ReportInfo;

import rx.functions.Action1;

final class ReportConsumer implements Action1 {

    private final ReportInfoObserver presenter;
    private final Activity activity;
    private final ReportInfo info;

    private ReportConsumer(ReportInfoObserver presenter, Activity activity, ReportInfo info) {
        this.presenter = presenter;
        this.activity = activity;
        this.info = info;
    }

    public static Action1 create(ReportInfoObserver presenter, Activity activity, ReportInfo info) {
        return new ReportConsumer(presenter, activity, info);
    }

    @Override
    public void call(Object value) {
        // The received value must be a Long and goes last. The activity and report are fixed when
        // create is called, so later changes to either are not seen.
        this.presenter.showReportDialog(this.activity, this.info, ((Long) value));
    }
}
