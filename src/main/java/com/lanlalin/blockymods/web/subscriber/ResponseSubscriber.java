/*
 * Maps subscription failures to listener callbacks and account actions. A 401 with a retry command
 * refreshes the auth token via AccountApi, stores the new account state and reruns the request; a
 * 403 goes to an exception-aware listener or the Messenger; other HTTP statuses reach
 * onServerError unchanged; non-HTTP failures become code 10000, 10001 or 10002.
 */
package com.lanlalin.blockymods.web.subscriber;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.web.BaseSubscriber;
import com.lanlalin.common.base.web.HttpResponse;
import com.lanlalin.common.base.web.OnResponseExceptionListener;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.entity.AuthTokenResponse;
import com.lanlalin.common.messenger.Messenger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public class ResponseSubscriber<T, R extends HttpResponse<T>> extends BaseSubscriber<T, R> {
    protected OnResponseListener<T> listener;
    protected ReplyCommand retryCommand;

    /**
     * The listener is also kept here for onError; a null retryCommand turns a 401 into a plain
     * onServerError(401) rather than a token refresh.
     */
    public ResponseSubscriber(OnResponseListener<T> listener, ReplyCommand retryCommand) {
        super( listener);
        this.listener = listener;
        this.retryCommand = retryCommand;

    }

    @Override
    public void onError(Throwable throwable) {
        // A null listener drops every error, including a 401; no branch calls the base onError.
        if (listener != null) {
            // Branch order matters: ConnectException and UnknownHostException are IOExceptions, so
            // their check must precede the I/O branch; an UnknownHostException yields
            // onServerError(10000), a SocketTimeoutException 10001, and a throwable that is
            // neither a RuntimeException nor an IOException 10002.
            if (throwable instanceof HttpException) {
                int statusCode = ((HttpException) throwable).code();
                if (statusCode == 401) {
                    if (retryCommand != null) {
                        AccountApi.refreshAuthToken(App.getContext(), new OnResponseListener<AuthTokenResponse>() {
                            @Override
                            public void onSuccess(AuthTokenResponse authTokenResponse) {
                                refreshToken(authTokenResponse);
                            }

                            // Updates the shared AccountCenter fields and persists them with
                            // putAccountInfo before notifying the listener and executing
                            // retryCommand, so the rerun starts after the new token is stored.
                            public void refreshToken(AuthTokenResponse authTokenResponse) {
                                //refresh token
                                AccountCenter.newInstance().hasBinding.set(authTokenResponse.isHasBinding());
                                AccountCenter.newInstance().userId.set(authTokenResponse.getUserId());
                                AccountCenter.newInstance().token.set(authTokenResponse.getAccessToken());
                                AccountCenter.newInstance().login.set(true);
                                AccountCenter.putAccountInfo();
                                Messenger.getDefault().sendNoMsg("token.refresh.user.info");

                                listener.retry();
                                retryCommand.execute();
                            }

                            // A failed refresh, through either callback, broadcasts the
                            // repeat-login message and marks the account logged out; the original
                            // listener gets no callback for the 401.
                            @Override
                            public void onError(int errorCode, String message) {
                                Messenger.getDefault().sendNoMsg("token.repeat.login");
                                AccountCenter.newInstance().login.set(false);
                            }

                            @Override
                            public void onServerError(int code) {
                                Messenger.getDefault().sendNoMsg("token.repeat.login");
                                AccountCenter.newInstance().login.set(false);
                            }
                        });
                    } else {
                        listener.onServerError(statusCode);
                    }
                } else if (statusCode == 403) {
                    if (listener instanceof OnResponseExceptionListener) {
                        OnResponseExceptionListener exceptionListener = (OnResponseExceptionListener) listener;
                        exceptionListener.onErrorWithData(statusCode, throwable);
                    } else {
                        Messenger.getDefault().send(throwable, "token.be.report");
                    }
                } else {
                    listener.onServerError(statusCode);
                }
            } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                // server not reachable
                listener.onServerError(10000);
            } else if (throwable instanceof SocketTimeoutException || throwable instanceof RuntimeException || throwable instanceof IOException) {
                // timeout or other I/O / runtime failure
                listener.onServerError(10001);
            } else listener.onServerError(10002);
        }
    }

    @Override
    public boolean isCheckNetwork() {
        return false;
    }
}
