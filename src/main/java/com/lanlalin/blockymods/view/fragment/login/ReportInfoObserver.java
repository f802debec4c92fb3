/*
 * Receives the HTTP error body emitted for a failed user-info request and, on the main thread,
 * extracts its data object. The data is saved under report.info for
 * LoginRequestHandler.clearReportInfo, and a ReportDialog is shown when status is 1. The nickname
 * and picture url are then cleared. Completion and errors are ignored.
 */
package com.lanlalin.blockymods.view.fragment.login;

import com.google.gson.Gson;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ReportInfo;
import com.lanlalin.blockymods.view.dialog.ReportDialog;
import com.lanlalin.common.utils.SharedUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;

class ReportInfoObserver implements Observer<String> {

    final LoginResponseListener listener;

    ReportInfoObserver(LoginResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(String errorString) {
        parseReportInfo(errorString);
    }

    public void parseReportInfo(String string) {
        try {
            JSONObject jsonObj = new JSONObject(string);
            // A body without a data object throws JSONException, so nothing is stored and the
            // account fields stay as they were.
            JSONObject data = jsonObj.getJSONObject("data");

            SharedUtils.putString(listener.context, "report.info", data.toString());
            Gson gson = new Gson();
            ReportInfo info = gson.fromJson(data.toString(), ReportInfo.class);
            if (1 == info.getStatus()) {
                new ReportDialog(listener.context, info).show();
            }

            // Runs for any parsed data, whether or not the dialog was shown.
            AccountCenter.newInstance().setNickName("");
            AccountCenter.newInstance().setPicUrl("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
