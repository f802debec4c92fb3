/*
 * Receives the HTTP error body that MainModel.parseHttpError reads and stores its data object
 * under report.info. When that object's status is 1, it shows a ReportDialog 3 seconds later on
 * the main thread. The dialog is kept in MainModel.reportDialog, so a second report does not open
 * another while one is showing. Confirm kills this process, while cancel sends the repeat-login
 * message and clears the reference.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.app.Activity;
import android.os.Process;

import com.google.gson.Gson;
import com.lanlalin.blockymods.entity.ReportInfo;
import com.lanlalin.blockymods.view.dialog.ReportDialog;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

class ReportInfoObserver implements Observer<String> {
    final MainModel model;
    final Activity activity;

    ReportInfoObserver(MainModel model, Activity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    /**
     * Upstream errors are ignored, so no report dialog appears for them.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(String error) {
        parseReportInfo(error);
    }

    public void parseReportInfo(String data) {
        try {
            // A body that is not JSON, or that has no data object, throws JSONException here. The
            // exception is only printed, and report.info is left unchanged.
            JSONObject dataObj = new JSONObject(data).getJSONObject("data");
            SharedUtils.putString(activity, "report.info", dataObj.toString());

            final ReportInfo reportInfo = new Gson().fromJson(dataObj.toString(), ReportInfo.class);

            if (1 == reportInfo.getStatus()) {
                Observable.timer(3, TimeUnit.SECONDS).
                        observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> showReportDialog(activity, reportInfo, tick));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final void showReportDialog(Activity activity, final ReportInfo reportInfo, Long account) {
        if (model.reportDialog == null || !model.reportDialog.isShowing()) {
            model.reportDialog = new ReportDialog(activity, reportInfo)
                    .setConfirmListener(() -> restartApp())
                    .setCancelListener(() -> onRepeatLogin());
            model.reportDialog.show();
        }
    }

    static void restartApp() {
        Process.killProcess(Process.myPid());
    }

    final void onRepeatLogin() {
        Messenger.getDefault().sendNoMsg("token.repeat.login");
        // Clearing the reference lets the next report open a new dialog even if this one has not
        // yet been dismissed.
        model.reportDialog = null;
    }
}
