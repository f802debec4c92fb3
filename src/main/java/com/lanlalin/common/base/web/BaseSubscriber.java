package com.lanlalin.common.base.web;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.utils.NetworkUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

/**
 * Subscribes to a request that answers with an HttpResponse and tells the listener the outcome.
 * An answer goes through getOnResponseAdapter(); a failure reaches onServerError with the HTTP
 * status, or 10000 when the server can't be reached (or, with isCheckNetwork(), when there is no
 * network at the start), 10001 for a timeout or other I/O failure and 10002 for anything else.
 */
public abstract class BaseSubscriber<T, R extends HttpResponse<T>> extends Subscriber<R> {
    private final OnResponseListener<T> responseListener;

    public BaseSubscriber(OnResponseListener<T> listener) {
        this.responseListener = listener;
    }

    /**
     * Whether the request is dropped at once, with onServerError(10000), when there is no network.
     */
    public abstract boolean isCheckNetwork();

    public IOnResponseAdapter<T> getOnResponseAdapter() {
        return new IOnResponseAdapter<T>() {
            @Override
            public void onResponse(HttpResponse<T> response, OnResponseListener<T> listener) {
                if (response.isSuccess()) {
                    listener.onSuccess(response.getData());
                } else {
                    listener.onError(response.getCode(), response.getMessage());
                }
            }
        };
    }

    @Override
    public void onStart() {
        if (isCheckNetwork() && !NetworkUtil.isNetworkConnected(BaseApplication.getContext())) {
            unsubscribe();
            if (responseListener != null) {
                responseListener.onServerError(10000);
            }
        }
    }

    @Override
    public void onNext(R response) {
        if (responseListener != null) {
            getOnResponseAdapter().onResponse(response, responseListener);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (responseListener == null) {
            return;
        }
        if (throwable instanceof HttpException) {
            responseListener.onServerError(((HttpException) throwable).code());
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            responseListener.onServerError(10000);
        } else if (throwable instanceof IOException) {
            responseListener.onServerError(10001);
        } else {
            responseListener.onServerError(10002);
        }
    }

    @Override
    public void onCompleted() {
    }
}
