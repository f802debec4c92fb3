/*
 * Adds an optional loading dialog to ResponseSubscriber for single-value responses: if showLoading
 * was set at construction, onStart shows the dialog before calling super.onStart, and onNext or
 * onError hides it before forwarding, so every response or error still reaches the base class
 * unchanged.
 */
package com.lanlalin.blockymods.web.subscriber;

import android.content.Context;

import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;

public class LoadingSubscriber<T, R extends HttpResponse<T>> extends ResponseSubscriber<T, R> {
    private Context context;
    /**
     * Fixed at construction; the same flag gates both showing and hiding, so a subscriber built
     * with false never touches the dialog.
     */
    private boolean showLoading;

    public LoadingSubscriber(Context context, OnResponseListener<T> listener, ReplyCommand retryCommand, boolean showLoading) {
        super(listener, retryCommand);
        this.context = context;
        this.showLoading = showLoading;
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
        if (showLoading) {
            DialogUtils.newsInstant().hideLoadingDialog();
        }
        super.onNext(response);
    }
}
