/*
 * Runs a full-screen dialog that either changes an existing password or sets a first one, chosen
 * by AccountCenter's hasPassword flag. Text-change commands store each typed value in one of two
 * forms, a ChangePasswordForm for the change path and a SetPasswordForm for the set path. Submit
 * reads the flag again, validates the matching form locally and sends a request only when every
 * check passes. A failed check writes one message into one of three observable error fields and
 * empties the other two. Success shows a tip and closes the dialog, and failures show tips or, on
 * the change path, an old-password error.
 */
package com.lanlalin.blockymods.view.dialog.modifypassword;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ModifyPasswordDialogBinding;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ChangePasswordForm;
import com.lanlalin.blockymods.entity.SetPasswordForm;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.fragment.changepassword.ChangePasswordRequest;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * @Description 更改密码的Dialog类
 */
@SuppressWarnings("unchecked")
public class ChangePasswordDialog extends FullScreenDialog {

    /**
     * Both forms are built once in the constructor and kept for the dialog's life, so typed values
     * survive a failed submit and can be retried.
     */
    private ChangePasswordForm changeForm;
    private SetPasswordForm setForm;

    /**
     * Every validation branch sets one of these to a message and the other two to empty, so at
     * most one error is current at a time.
     */
    public ObservableField<String> oldPasswordError = new ObservableField<>("");
    public ObservableField<String> newPasswordError = new ObservableField<>("");
    public ObservableField<String> confirmPasswordError = new ObservableField<>("");

    /***********************ReplyCommand***********************/
    public ReplyCommand closeCommand = new ReplyCommand(DismissCommand.create(this));
    /**
     * Each of these three commands receives the current text of its field and stores it through
     * the matching input method.
     */
    public ReplyCommand<String> oldPasswordCommand = new ReplyCommand(OldPasswordCommand.create(this));
    public ReplyCommand<String> newPasswordCommand = new ReplyCommand(NewPasswordCommand.create(this));
    public ReplyCommand<String> confirmPasswordCommand = new ReplyCommand(ConfirmPasswordCommand.create(this));
    public ReplyCommand submitCommand = new ReplyCommand(SubmitCommand.create(this));


    public ChangePasswordDialog(@NonNull Context context) {
        super(context);
        initView();
        initForms();
    }

    final void inputOldPassword(String password) {
        changeForm.setOldPassword(password);
    }

    /**
     * The flag is read when the text arrives, so the value goes into whichever form matches the
     * account state at that moment.
     */
    final void inputNewPassword(String password) {
        if (AccountCenter.newInstance().hasPassword.get()) {
            changeForm.setNewPassword(password);
        } else {
            setForm.setPassword(password);
        }
    }

    final void inputConfirmPassword(String password) {
        if (AccountCenter.newInstance().hasPassword.get()) {
            changeForm.setConfirmPassword(password);
        } else {
            setForm.setConfirmPassword(password);
        }
    }

    private void initView() {
        ModifyPasswordDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_modify_password, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    private void initForms() {
        changeForm = new ChangePasswordForm();
        setForm = new SetPasswordForm();
    }

    /**
     * The analytics event is logged only for a change, before validation runs.
     */
    final void submit() {
        if (AccountCenter.newInstance().hasPassword.get()) {
            TCAgent.onEvent(context, "password_modify");
            changePassword();
        } else {
            setPassword();
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure: old password missing, new
     * password missing, old shorter than 6, new shorter than 6, then new and confirm not equal.
     * For example, old "abc123", new "abcdefg" and confirm "abcdefG" pass the first four checks
     * and end with the mismatch error under the confirm field. An empty string is not null, so it
     * fails the length check instead.
     */
    void changePassword() {
        if (changeForm.getOldPassword() == null) {
            oldPasswordError.set(context.getString(R.string.change_password_old_empty));
            newPasswordError.set("");
            confirmPasswordError.set("");
            return;
        }
        if (changeForm.getNewPassword() == null) {
            oldPasswordError.set("");
            newPasswordError.set(context.getString(R.string.change_password_new_empty));
            confirmPasswordError.set("");
            return;
        }

        if (changeForm.getOldPassword().length() < 6) {
            oldPasswordError.set(context.getString(R.string.account_password_input_old_less_6));
            newPasswordError.set("");
            confirmPasswordError.set("");
            return;
        }

        if (changeForm.getNewPassword().length() < 6) {
            oldPasswordError.set("");
            newPasswordError.set(context.getString(R.string.account_password_input_new));
            confirmPasswordError.set("");
            return;
        }
        // A confirmation that was never typed is null, equals returns false, and the mismatch
        // error is shown.
        if (!changeForm.getNewPassword().equals(changeForm.getConfirmPassword())) {
            oldPasswordError.set("");
            newPasswordError.set("");
            confirmPasswordError.set(context.getString(R.string.account_password_not_compare));
            return;
        }
        // The request is built only from a form that passed every local check.
        ChangePasswordRequest request = new ChangePasswordRequest(changeForm);
        request.loadData(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                TipToastUtils.showPositiveTip(context, R.string.change_password_success);
                TCAgent.onEvent(context, "more_chpass_suc");
                // The isShowing check skips dismissing when the dialog closed before the response
                // arrived.
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onError(int code, String errorInfo) {
                TCAgent.onEvent(context, "password_modify_failed", String.valueOf(code));
                // Code 108 is shown as the wrong-password message under the old-password field;
                // every other code goes into a toast that includes the number.
                if (code == 108) {
                    oldPasswordError.set(context.getString(R.string.change_password_wrong));
                    newPasswordError.set("");
                    confirmPasswordError.set("");
                } else {
                    TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                }
            }

            @Override
            public void onServerError(int code) {
                // HTTP-level failures show the text HttpUtils gives for the status code and leave
                // the error fields as they are.
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * The set path has no old password, so only three checks run, in order: password missing,
     * password shorter than 6, password and confirmation not equal.
     */
    void setPassword() {
        if (setForm.getPassword() == null) {
            oldPasswordError.set("");
            newPasswordError.set(context.getString(R.string.account_confirm_password_empty));
            confirmPasswordError.set("");
            return;
        }

        if (setForm.getPassword().length() < 6) {
            oldPasswordError.set("");
            newPasswordError.set(context.getString(R.string.account_password_input_new));
            confirmPasswordError.set("");
            return;
        }

        if (!setForm.getPassword().equals(setForm.getConfirmPassword())) {
            oldPasswordError.set("");
            newPasswordError.set("");
            confirmPasswordError.set(context.getString(R.string.account_password_not_compare));
            return;
        }

        // The user id is read at submit time, just before the request, and not when the form is
        // created.
        setForm.setUserId(AccountCenter.newInstance().userId.get());
        AccountApi.setPassword(context, setForm, new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                TCAgent.onEvent(context, "password_set_suc");
                // The flag is set and saved before the dialog closes, so later inputs and submits
                // on this account take the change path.
                AccountCenter.newInstance().hasPassword.set(true);
                AccountCenter.putAccountInfo();
                TipToastUtils.showPositiveTip(context, R.string.account_password_set_password_success);
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Every error code gives the same failure tip; the code itself goes only to
                // analytics.
                TCAgent.onEvent(context, "password_set_failed", String.valueOf(code));
                TipToastUtils.showNegativeTip(context, R.string.account_password_set_password_failed);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }
}
