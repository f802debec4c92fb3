/*
 * Holds the user's input for two password flows and submits them. Data-binding commands pass each
 * text change through small Action1 classes into the package-private input methods. Those methods
 * write into either changePasswordForm (old, new, confirm) or setPasswordForm (password, confirm).
 * The fragment then calls submitChangePassword or submitSetPassword, which checks the form locally
 * and stops with a toast at the first failed rule. Otherwise it sends the request and, on success,
 * finishes the hosting activity. userIdText is filled once at construction from AccountCenter.
 */
package com.lanlalin.blockymods.view.fragment.changepassword;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ChangePasswordForm;
import com.lanlalin.blockymods.entity.SetPasswordForm;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

public class ChangePasswordViewModel extends ViewModel {
    /**
     * Must be an Activity, because both success callbacks cast it to finish the screen.
     */
    private Context context;
    public ObservableField<String> userIdText = new ObservableField<>();

    public ChangePasswordForm changePasswordForm;
    private SetPasswordForm setPasswordForm;

    /**
     * Each command forwards the bound text through its action into one input method; the first
     * three feed changePasswordForm, the two below feed setPasswordForm.
     */
    public ReplyCommand<String> oldPasswordCommand = new ReplyCommand<>(OldPasswordAction.create(this));
    public ReplyCommand<String> newPasswordCommand = new ReplyCommand<>(NewPasswordAction.create(this));
    public ReplyCommand<String> confirmPasswordCommand = new ReplyCommand<>(ConfirmPasswordAction.create(this));

    public ReplyCommand<String> setPasswordCommand = new ReplyCommand<>(SetPasswordAction.create(this));
    public ReplyCommand<String> setConfirmPasswordCommand = new ReplyCommand<>(SetConfirmPasswordAction.create(this));

    public ChangePasswordViewModel(Context context) {
        this.context = context;
        this.changePasswordForm = new ChangePasswordForm();
        this.setPasswordForm = new SetPasswordForm();

        // Computed only here, so a user id of 12345 shows as "ID:12345" and later changes to the
        // account are not reflected.
        userIdText.set("ID:" + AccountCenter.newInstance().userId.get());

    }

    final void inputOldPassword(String data) {
        changePasswordForm.setOldPassword(data);
    }

    final void inputNewPassword(String data) {
        changePasswordForm.setNewPassword(data);
    }

    final void inputConfirmPassword(String data) {
        changePasswordForm.setConfirmPassword(data);
    }

    final void inputSetPassword(String data) {
        setPasswordForm.setPassword(data);
    }

    final void inputSetConfirmPassword(String data) {
        setPasswordForm.setConfirmPassword(data);
    }

    /**
     * Checks run in order: old present, new present, both at least 6 characters, new equals
     * confirm. Only null counts as missing, so an empty string passes the first checks and is
     * rejected by the length rule.
     */
    void submitChangePassword() {
        if (changePasswordForm.getOldPassword() == null) {
            TipToastUtils.showNegativeTip(context, R.string.change_password_old_empty);
            return;
        }

        if (changePasswordForm.getNewPassword() == null) {
            TipToastUtils.showNegativeTip(context, R.string.change_password_new_empty);
            return;
        }

        // Both passwords are checked, so old "12345" fails here even when the new one is long
        // enough.
        if (changePasswordForm.getOldPassword().length() < 6 || changePasswordForm.getNewPassword().length() < 6) {
            TipToastUtils.showNegativeTip(context, R.string.account_password_less_6);
            return;
        }

        // A null confirm value also fails, since equals(null) is false; for example, new "abcdef"
        // with confirm "abcdeg" is rejected.
        if (!changePasswordForm.getNewPassword().equals(changePasswordForm.getConfirmPassword())) {
            TipToastUtils.showNegativeTip(context, R.string.account_password_not_compare);
            return;
        }

        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(changePasswordForm);
        changePasswordRequest.loadData(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                TipToastUtils.showPositiveTip(context, R.string.change_password_success);
                TCAgent.onEvent(context, "more_chpass_suc");
                ((Activity) context).finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                // Code 108 gets the change_password_wrong message. Any other code is formatted
                // into connect_error_code, so code 500 appears inside that string.
                if (errorCode == 108) {
                    TipToastUtils.showNegativeTip(context, R.string.change_password_wrong);
                } else {
                    TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, errorCode));
                }
            }

            @Override
            public void onServerError(int errorCode) {
                // HTTP-level failures get their text from HttpUtils instead of from the server's
                // code.
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, errorCode));
            }
        });
    }

    void submitSetPassword() {
        // Same null-versus-empty rule as the change flow: an empty password passes this check and
        // fails the length check next.
        if (setPasswordForm.getPassword() == null) {
            TipToastUtils.showNegativeTip(context, R.string.account_confirm_password_empty);
            return;
        } else if (setPasswordForm.getPassword().length() < 6) {
            TipToastUtils.showNegativeTip(context, R.string.account_password_less_6);
            return;
        } else if (!setPasswordForm.getPassword().equals(setPasswordForm.getConfirmPassword())) {
            TipToastUtils.showNegativeTip(context, R.string.account_password_not_compare);
            return;
        }

        // The user id is read at submit time, not at construction, so the current account is sent.
        setPasswordForm.setUserId(AccountCenter.newInstance().userId.get());
        AccountApi.setPassword(context, setPasswordForm, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // The flag is set before putAccountInfo runs, so that call sees the new value, and
                // the next right-button click takes the change-password path.
                AccountCenter.newInstance().hasPassword.set(true);
                AccountCenter.putAccountInfo();
                TipToastUtils.showPositiveTip(context, R.string.account_password_set_password_success);
                ((Activity) context).finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                // The error code and message are ignored; every logical failure gets the same
                // message.
                TipToastUtils.showNegativeTip(context, R.string.account_password_set_password_failed);
            }

            @Override
            public void onServerError(int errorCode) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, errorCode));
            }
        });
    }
}
