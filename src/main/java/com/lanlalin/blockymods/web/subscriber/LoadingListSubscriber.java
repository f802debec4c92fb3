/*
 * Delivers list responses through ResponseSubscriber while optionally showing a loading dialog:
 * with showLoading set, onStart opens it before the base start logic, and onNext or onError closes
 * it before passing the result on. onNext also drops responses with certain codes instead of
 * delivering them.
 */
package com.lanlalin.blockymods.web.subscriber;

import android.content.Context;
import android.util.Log;

import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;

import java.util.List;

public class LoadingListSubscriber<T, R extends HttpResponse<List<T>>> extends ResponseSubscriber<List<T>, R> {

    private Context context;
    private boolean showLoading;

    public LoadingListSubscriber(Context context, OnResponseListener<List<T>> listener, ReplyCommand retryCommand, boolean showLoading) {
        super(listener, retryCommand);
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    public boolean isCheckNetwork() {
        return false;
    }

    @Override
    public void onStart() {
        if (showLoading) {
            DialogUtils.newsInstant().showLoadingDialog(context);
        }
        super.onStart();
    }

    @Override
    public void onError(Throwable throwable) {
        if (showLoading) {
            DialogUtils.newsInstant().hideLoadingDialog();
        }
        super.onError(throwable);
    }

    @Override
    public void onNext(R response) {
        // The dialog is hidden before the code check, so it closes even for a response that is
        // then dropped; for example code 1005 hides it, logs and returns, while any code outside
        // the four cases goes to super.onNext.
        if (showLoading) {
            DialogUtils.newsInstant().hideLoadingDialog();
        }
        // response codes 1004-1007 are only logged and not passed on to the listener
        switch (response.getCode()) {
            case 1004:
                Log.e("onNext","");
                break;
            case 1005:
                Log.e("onNext","");
                break;
            case 1006:
                Log.e("onNext","");
                break;
            case 1007:
                Log.e("onNext","");
                break;
            default:
                super.onNext(response);
        }
    }
}
