/*
 * Completes a login once the user-info request answers. On success it clears the loading flag,
 * updates AccountCenter, broadcasts the login Messenger tokens, shows a tip and finishes the
 * hosting Activity. When the request fails with an HttpException, the error body is read on an IO
 * thread via ErrorOnSubscribe and handed on the main thread to ReportInfoObserver, which may store
 * and show report info. Several paths cast the context to Activity, so it must be one.
 */
package com.lanlalin.blockymods.view.fragment.login;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.LoginRegisterAccountForm;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.web.OnResponseExceptionListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.User;
import com.tendcloud.tenddata.TCAgent;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LoginResponseListener extends OnResponseExceptionListener<User> {
    final LoginRequestHandler handler;

    /**
     * Raw ObservableField shared with the caller's view model; this listener turns it off after
     * the user-info request.
     */
    final ObservableField loadingField;

    final Context context;

    final LoginRegisterAccountForm form;

    LoginResponseListener(LoginRequestHandler handler, ObservableField loadingField, Context context, LoginRegisterAccountForm form) {
        this.handler = handler;
        this.loadingField = loadingField;
        this.context = context;
        this.form = form;
    }

    @Override
    public void onSuccess(User user) {
        onLoginSuccess(user);
    }

    public void onLoginSuccess(User user) {
        loadingField.set(false);

        // Runs before updateAccount, so the report record is compared with the user id
        // AccountCenter held before this user was applied.
        handler.clearReportInfo(context);

        if (form.getPlatform() == null) {
            // Resets the hourly wrong-password counter that LoginRequestHandler uses to block
            // logins.
            SharedUtils.putInt(context, "password.wrong.times", 0);
            AccountCenter.newInstance().hasPassword.set(true);
            TCAgent.onEvent(context, "account_login_suc");
        } else {
            TCAgent.onEvent(context, "enter_useroage", form.getPlatform());
        }

        Messenger.getDefault().sendNoMsg("token.refresh.decoration.type");
        AccountCenter.updateAccount(user);
        Messenger.getDefault().sendNoMsg("token.login.success");

        Messenger.getDefault().send(0x001, "token.account");
        Messenger.getDefault().send(0x001, "token.login.register.success");

        // Removes any stored report info whatever the outcome of clearReportInfo above.
        SharedUtils.remove(context, "report.info");

        TipToastUtils.showPositiveTip(context, R.string.account_login_success);

        TCAgent.onEvent(context, "enter_login_success");
        ((Activity) context).finish();
    }

    @Override
    public void onErrorWithData(int code, Throwable throwable) {
        loadingField.set(false);

        // Only an HttpException has a body to read; other throwables just stop the loading
        // indicator. Reading runs on an IO thread, and the result is observed on the main thread
        // because ReportInfoObserver may show a dialog.
        if (throwable instanceof HttpException) {
            Observable.create(ErrorOnSubscribe.create(throwable)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReportInfoObserver(this));
        }
    }

    @Override
    public void onError(int code, String message) {
        if (code == 1002) { //logged to be a visitor
            AccountCenter.newInstance().nickName.set(context.getString(R.string.more_fragment_visitor));
            Messenger.getDefault().sendNoMsg("token.login.success");
            ((Activity) context).finish();
        } else {
            ActivityNavigator.startLoginDialog((Activity) context, context.getString(R.string.connect_server_failure_error));
            ((Activity) context).finish();
        }
    }

    @Override
    public void onServerError(int code) {
        // 403 keeps the screen open and shows a report tip with the current user id. Other server
        // codes open the login dialog with a connection-failure message and finish.
        if (code == 403) {
            TipToastUtils.showNegativeTip(context, context.getString(R.string.report_tip, AccountCenter.newInstance().userId.get()));
        } else {
            ActivityNavigator.startLoginDialog((Activity) context, context.getString(R.string.connect_server_failure_error));
            ((Activity) context).finish();
        }
    }

    /**
     * Reads the whole error body into a string, closing the stream even if reading fails, then
     * emits it once and completes. An IOException goes to onError, which ReportInfoObserver
     * ignores. The throwable must be an HttpException.
     */
    static void emitErrorBody(Throwable throwable, Subscriber<? super String> subscriber) {
        try {
            InputStream is = ((HttpException) throwable).response().errorBody().byteStream();
            String errorString;
            try {
                errorString = CommonHelper.inputStream2String(is);
            } finally {
                is.close();
            }
            subscriber.onNext(errorString);
            subscriber.onCompleted();
        } catch (IOException e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }
}
