/*
 * Validates a login form, sends it through AccountApi and reacts to each response code with
 * toasts, analytics events, Messenger broadcasts, stored credentials and activity navigation. Both
 * entry points run the same checks: a non-empty uid, and a non-empty password of at least six
 * characters. After that, a platform containing "facebook" goes straight to thirdPartyLogin, while
 * any other form is first checked against a per-hour wrong-password counter kept in SharedUtils.
 * legacyLogin handles success inline; loginAccount routes success and code 1002 through
 * handleLoginSuccess, which saves the user and fetches user info with a LoginResponseListener that
 * finishes the login.
 */
package com.lanlalin.blockymods.view.fragment.login;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.LoginRegisterAccountForm;
import com.lanlalin.blockymods.entity.ReportInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.User;
import com.tendcloud.tenddata.TCAgent;

public class LoginRequestHandler {

    /**
     * Flow used by LoginViewModel. finishAfterLogin decides whether a platform success closes the
     * activity or opens the main screen, and whether code 1002 opens the account activity or
     * broadcasts a switch message. The context is cast to Activity on those paths.
     */
    @Deprecated
    public void legacyLogin(Context context, LoginRegisterAccountForm form, ObservableField<Boolean> loading, final boolean finishAfterLogin) {

        // Validation stops at the first failing check with a toast, leaves loading untouched and
        // sends no request.
        if (TextUtils.isEmpty(form.getUid())) {
            TipToastUtils.showNegativeTip(context, R.string.account_account_empty);
            return;
        }

        if (TextUtils.isEmpty(form.getPassword())) {
            TipToastUtils.showNegativeTip(context, R.string.account_password_empty);
            return;
        }

        // Example: a five-character password such as 12345 is rejected here, while six characters
        // pass.
        if (form.getPassword().length() < 6) {
            TipToastUtils.showNegativeTip(context, R.string.account_password_less_6);
            return;
        }

        OnResponseListener<User> loginResponseListener = new OnResponseListener<User>() {
            @Override
            public void onSuccess(User user) {
                onLoginSuccess(user);
            }

            @Override
            public void onError(int code, String message) {
                switch (code) {
                    // Code 1002 carries a User as JSON in the message; its id and token are stored
                    // before the registration-details step continues.
                    case 1002:
                        User user = new Gson().fromJson(message, User.class);
                        AccountCenter.newInstance().userId.set(user.getUserId());
                        AccountCenter.newInstance().token.set(user.getAccessToken());

                        if (finishAfterLogin) {
                            ActivityNavigator.startAccountActivityWithLoginType((Activity) context,
                                    "goto.register.details");
                        } else {
                            Messenger.getDefault().send(0x002, "token.change.login.or.register");
                        }
                        break;
                    // Only codes 102 and 108 count toward the wrong-password limit; the default
                    // branch does not record a failure.
                    case 102:
                        TipToastUtils.showNegativeTip(context, R.string.account_not_exist);
                        TCAgent.onEvent(context, "login_failed", message);
                        recordWrongPassword(context);
                        break;
                    case 108:
                        TipToastUtils.showNegativeTip(context, R.string.change_password_wrong);
                        TCAgent.onEvent(context, "login_failed", message);
                        recordWrongPassword(context);
                        break;
                    default:
                        TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                        TCAgent.onEvent(context, "login_failed", message);
                        break;
                }
                // Runs after every branch, so the loading indicator stops for all error codes.
                loading.set(false);
            }

            public void onLoginSuccess(User user) {
                // A null platform means a uid/password login. Credentials are saved so
                // LoginViewModel can prefill them next time, and the activity is finished whatever
                // finishAfterLogin says.
                if (form.getPlatform() == null) {
                    SharedUtils.putString(context, "save.account.num", form.getUid());
                    SharedUtils.putString(context, "save.password", form.getPassword());

                    AccountCenter.newInstance().userId.set(user.getUserId());
                    AccountCenter.newInstance().token.set(user.getAccessToken());
                    AccountCenter.updateAccount(user);
                    AccountCenter.newInstance().hasPassword.set(true);
                    Messenger.getDefault().send(0x001, "token.account");
                    Messenger.getDefault().send(0x001, "token.login.register.success");
                    TipToastUtils.showPositiveTip(context, R.string.account_login_success);
                    ((Activity) context).finish();
                    TCAgent.onEvent(context, "account_login_suc");
                } else {
                    // A first-time platform user gets a per-platform tip (none for platform
                    // strings outside the four listed), is saved via CommonUtils and is sent to
                    // the login/register switch instead of finishing.
                    if (user.isFirstLogin()) {
                        switch (form.getPlatform()) {
                            case "facebook":
                                TipToastUtils.showNegativeTip(context, R.string.facebook_login_success);
                                break;
                            case "twitter":
                                TipToastUtils.showNegativeTip(context, R.string.twitter_login_success);
                                break;
                            case "google":
                                TipToastUtils.showNegativeTip(context, R.string.google_login_success);
                                break;
                            case "line":
                                TipToastUtils.showNegativeTip(context, R.string.line_login_success);
                                break;
                        }
                        CommonUtils.saveUserAccount(user);

                        TCAgent.onEvent(context, "enter_useroage", form.getPlatform());
                        Messenger.getDefault().send(0x002, "token.change.login.or.register");
                    } else {
                        TipToastUtils.showPositiveTip(context, R.string.account_login_success);
                        AccountCenter.updateAccount(user);
                        Messenger.getDefault().send(0x001, "token.account");
                        Messenger.getDefault().send(0x001, "token.login.register.success");
                        // Only this branch honours finishAfterLogin: finish the hosting activity,
                        // or open the main screen.
                        if (finishAfterLogin) {
                            ((Activity) context).finish();
                        } else {
                            ActivityNavigator.startMainActivity(context);
                        }
                    }
                }
                loading.set(false);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                TCAgent.onEvent(context, "login_failed", "ErrorCode:" + code);
                loading.set(false);
            }
        };

        // A "facebook" platform skips the wrong-password block and returns before loading is set
        // to true.
        if (form.getPlatform() != null && form.getPlatform().contains("facebook")) {
            AccountApi.thirdPartyLogin(form, loginResponseListener);
            return;
        }

        // Checked only after validation, so a blocked user still sees validation tips first.
        if (isLoginBlocked(context)) {
            TipToastUtils.showNegativeTip(context, R.string.login_too_quick);
            return;
        }

        AccountApi.accountLogin(context, form, loginResponseListener);

        // Set only after the request is handed off; the listener's callbacks set it back to false.
        loading.set(true);
    }

    /**
     * Same validation and routing as legacyLogin, but success and code 1002 both go through
     * handleLoginSuccess, which ends in a user-info request. Closing the activity is left to
     * LoginResponseListener.
     */
    public void loginAccount(Context context, LoginRegisterAccountForm form, ObservableField<Boolean> loading) {

        if (TextUtils.isEmpty(form.getUid())) {
            TipToastUtils.showNegativeTip(context, R.string.account_account_empty);
            return;
        }

        if (TextUtils.isEmpty(form.getPassword())) {
            TipToastUtils.showNegativeTip(context, R.string.account_password_empty);
            return;
        }

        if (form.getPassword().length() < 6) {
            TipToastUtils.showNegativeTip(context, R.string.account_password_less_6);
            return;
        }

        OnResponseListener<User> loginResponseListener = new OnResponseListener<User>() {
            @Override
            public void onSuccess(User user) {
                onLoginSuccess(user);
            }

            @Override
            public void onError(int code, String message) {

                // Logs the bare code for every error; the per-code branches below log the message
                // again.
                TCAgent.onEvent(context, "login_failed", String.valueOf(code));

                switch (code) {
                    // 1002 is treated as a login: the message is parsed as a User and the success
                    // path runs. Loading is still cleared after the switch while the user-info
                    // request is pending.
                    case 1002:
                        User user = new Gson().fromJson(message, User.class);
                        handleLoginSuccess(context, user, form, loading);
                        break;
                    case 102:
                        TipToastUtils.showNegativeTip(context, R.string.account_not_exist);
                        TCAgent.onEvent(context, "login_failed", message);
                        recordWrongPassword(context);
                        break;
                    case 108:
                        TipToastUtils.showNegativeTip(context, R.string.change_password_wrong);
                        TCAgent.onEvent(context, "login_failed", message);
                        recordWrongPassword(context);
                        break;
                    default:
                        TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                        TCAgent.onEvent(context, "login_failed", message);
                        break;
                }
                loading.set(false);
            }

            public void onLoginSuccess(User user) {
                TCAgent.onEvent(context, "login_suc");
                handleLoginSuccess(context, user, form, loading);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                TCAgent.onEvent(context, "login_failed", "ErrorCode:" + code);
                loading.set(false);
            }
        };

        if (form.getPlatform() != null && form.getPlatform().contains("facebook")) {
            AccountApi.thirdPartyLogin(form, loginResponseListener);
            return;
        }

        if (isLoginBlocked(context)) {
            TipToastUtils.showNegativeTip(context, R.string.login_too_quick);
            return;
        }

        AccountApi.accountLogin(context, form, loginResponseListener);

        loading.set(true);
    }

    /**
     * Counts failures per clock hour. The stored count is kept only if the stored hour string
     * equals the current "yyyy-MM-dd HH" value; otherwise it restarts. Example: a count of 4 saved
     * in the same hour becomes 5, and a count of 4 from an earlier hour becomes 1. The hour and a
     * retry timestamp are rewritten on every call.
     */
    private void recordWrongPassword(Context context) {
        int wrongTimes = SharedUtils.getInt(context, "password.wrong.times");
        String currentHour = DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH");
        if (!currentHour.equals(SharedUtils.getString(context, "password.wrong.times.date"))) {
            wrongTimes = 0;
        }
        wrongTimes = wrongTimes + 1;
        SharedUtils.putInt(context, "password.wrong.times", wrongTimes);
        SharedUtils.putString(context, "password.wrong.times.date", DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH"));
        SharedUtils.putLong(context, "password.wrong.one.hour.retry", System.currentTimeMillis());
    }

    // More than 10 wrong passwords within the same hour block further attempts;
    // once the hour has changed the counter is reset.
    private boolean isLoginBlocked(Context context) {
        int passwordWrongTime = SharedUtils.getInt(context, "password.wrong.times");
        // The count must exceed 10. At 10 the next attempt is still sent; if it fails, the count
        // reaches 11 and later attempts in that hour are blocked.
        if (passwordWrongTime > 10) {
            String lastWrongDate =
                    DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH");
            if (lastWrongDate.equals(SharedUtils.getString(context, "password.wrong.times.date"))) {
                return true;
            } else {
                SharedUtils.putInt(context, "password.wrong.times", 0);
                SharedUtils.putString(context, "password.wrong.times.date",
                        DateUtils.timeStamp2Date(System.currentTimeMillis(), "yyyy-MM-dd HH"));
                SharedUtils.putLong(context, "password.wrong.one.hour.retry", 0L);
            }
        }
        return false;
    }

    /**
     * Saves the user and marks the account as having a password before the user-info request.
     * Credentials are stored only for uid/password logins (null platform), and clearing loading is
     * left to LoginResponseListener.
     */
    private void handleLoginSuccess(Context context, User user, LoginRegisterAccountForm form, ObservableField<Boolean> loading) {

        CommonUtils.saveUserAccount(user);
        AccountCenter.newInstance().hasPassword.set(true);

        if (form.getPlatform() == null) {
            SharedUtils.putString(context, "save.account.num", form.getUid());
            SharedUtils.putString(context, "save.password", form.getPassword());
        }

        // The listener gets this handler so it can call clearReportInfo once user info arrives.
        AccountApi.getUserInfo(context, new LoginResponseListener(this, loading, context, form));
    }

    /**
     * Drops the stored report record only when it parses, has status 1 and belongs to the user id
     * AccountCenter holds now. An empty value, or another user's record, is kept.
     */
    final void clearReportInfo(Context context) {
        String reportInfo = SharedUtils.getString(context, "report.info");
        if (!TextUtils.isEmpty(reportInfo)) {
            Gson gson = new Gson();
            ReportInfo info = gson.fromJson(reportInfo, ReportInfo.class);
            if (info != null) {
                if (1 == info.getStatus()) {
                    long userId = info.getUserId();
                    if (userId == AccountCenter.newInstance().userId.get()) {
                        SharedUtils.remove(context, "report.info");
                    }
                }
            }
        }
    }
}
