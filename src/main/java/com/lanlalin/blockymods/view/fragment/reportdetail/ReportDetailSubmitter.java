/*
 * Sends a finished report to the account API and handles its three outcomes. Each outcome first
 * sends the same broadcast that the upload failure paths send. On success it shows a confirmation
 * toast and closes the hosting activity. An API error goes to AccountErrorHandler with its code,
 * and an HTTP failure shows the message HttpUtils gives for that code.
 */
package com.lanlalin.blockymods.view.fragment.reportdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ReportRequest;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.error.AccountErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;

public class ReportDetailSubmitter {

    public void submitReport(Context context, ReportRequest request) {
        AccountApi.reportUser(context, request, new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TipToastUtils.showPositiveTip(context, context.getString(R.string.report_success));

                // Finishing only an Activity that is not already finishing lets this submitter
                // accept any Context.
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    ((Activity) context).finish();
                }
            }

            @Override
            public void onError(int code, String message) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                AccountErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

}
