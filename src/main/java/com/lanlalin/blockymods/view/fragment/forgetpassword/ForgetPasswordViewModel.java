/*
 * Drives a password reset by phone. Each text command writes one field of a single PhoneBindForm,
 * so the form holds the latest input. sendCode asks for a verification code for the stored phone,
 * and submitPasswordChange checks the form and then sends all of it. Both requests go through a
 * new ForgetPasswordModel, and their listeners map server error codes to tips.
 */
package com.lanlalin.blockymods.view.fragment.forgetpassword;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.PhoneBindForm;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.HttpUtils;

public class ForgetPasswordViewModel extends ViewModel {

    private Context context;
    private PhoneBindForm form;
    /**
     * The phone goes through SetPhoneAction rather than a lambda like the other fields, but it
     * ends in the same kind of setter call.
     */
    public ReplyCommand<String> phoneCommand = new ReplyCommand<>(SetPhoneAction.create(this));
    public ReplyCommand sendCodeCommand = new ReplyCommand<>(() -> sendCode());
    public ReplyCommand submitCommand = new ReplyCommand<>(() -> submitPasswordChange());
    public ReplyCommand<String> verifyCodeCommand = new ReplyCommand<>(verifyCode -> setVerifyCode(verifyCode));
    public ReplyCommand<String> passwordCommand = new ReplyCommand<>(password -> setPassword(password));
    public ReplyCommand<String> confirmPasswordCommand = new ReplyCommand<>(confirmPassword -> setConfirmPassword(confirmPassword));
    /**
     * True while a code request is pending, for the view to bind to; every callback resets it, so
     * a failed send does not leave it true.
     */
    public ObservableField<Boolean> isSending = new ObservableField<>(false);

    public ForgetPasswordViewModel(Context context) {
        this.context = context;
        form = new PhoneBindForm();
    }

    final void setPhone(String phone) {
        form.setPhone(phone);
    }

    final void setVerifyCode(String verifyCode) {
        form.setVerifyCode(verifyCode);
    }

    final void setPassword(String password) {
        form.setPassword(password);
    }

    final void setConfirmPassword(String confirmPassword) {
        form.setConfirmPassword(confirmPassword);
    }

    final void sendCode() {
        // Only null is rejected, so an empty phone string still goes to the server and any error
        // comes back as a code.
        if (form.getPhone() == null) {
            TipToastUtils.showNegativeTip(context, R.string.bind_phone_phone_hint);
        } else {
            // This is set before the request, and each of the three callbacks clears it first.
            isSending.set(true);
            new ForgetPasswordModel().sendPhoneCode(context, form.getPhone(), new OnResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    isSending.set(false);
                    TipToastUtils.showNegativeTip(context, R.string.bind_phone_code_send_success);
                }

                @Override
                public void onError(int code, String message) {
                    isSending.set(false);
                    // Codes 103 to 106 each have their own string; any other code, such as 999, is
                    // shown as that number inside connect_error_code.
                    switch (code) {
                        case 103:
                            TipToastUtils.showNegativeTip(context, R.string.bind_phone_phone_has_been_bind);
                            break;
                        case 104:
                            TipToastUtils.showNegativeTip(context, R.string.bind_phone_no_bind_phone);
                            break;
                        case 105:
                            TipToastUtils.showNegativeTip(context, R.string.bind_phone_send_code_failed);
                            break;
                        case 106:
                            TipToastUtils.showNegativeTip(context, R.string.bind_phone_user_has_bind);
                            break;
                        default:
                            TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                            break;
                    }
                }

                @Override
                public void onServerError(int code) {
                    isSending.set(false);
                    // Here the text comes from HttpUtils for the given code, not from the generic
                    // code message.
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                }
            });
        }
    }

    final void submitPasswordChange() {
        // Checks run in order and stop at the first failure: phone, then a non-empty verify code,
        // then a password of at least six characters, then a confirmation, then equality. For
        // example, "abc12" (length 5) fails at the password check before the confirmation is read,
        // while "abc123" with confirm "abc124" reaches the last check and fails there.
        if (form.getPhone() == null) {
            TipToastUtils.showNegativeTip(context, R.string.bind_phone_phone_hint);
        } else if (form.getVerifyCode() == null || "".equals(form.getVerifyCode())) {
            TipToastUtils.showNegativeTip(context, R.string.bind_phone_code_is_empty);
        } else if (form.getPassword() == null || form.getPassword().length() < 6) {
            TipToastUtils.showNegativeTip(context, R.string.account_password_less_6);
        } else if (form.getConfirmPassword() == null) {
            TipToastUtils.showNegativeTip(context, R.string.account_confirm_password_empty);
        } else if (!form.getPassword().equals(form.getConfirmPassword())) {
            TipToastUtils.showNegativeTip(context, R.string.account_password_not_compare);
        } else {
            // The whole form is sent, confirmation included; unlike sendCode, this request does
            // not set isSending.
            new ForgetPasswordModel().resetPassword(context, form, new OnResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    TipToastUtils.showNegativeTip(context, R.string.modify_success);
                    ((Activity) context).finish();
                }

                @Override
                public void onError(int code, String message) {
                    switch (code) {

                        case 104:
                            //phone not bound
                            TipToastUtils.showNegativeTip(context, R.string.bind_phone_no_bind_phone);
                            break;
                        case 107:
                            //wrong code
                            TipToastUtils.showNegativeTip(context, R.string.bind_phone_code_error);
                            break;
                        default:
                            TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                            break;
                    }
                }

                @Override
                public void onServerError(int code) {
                    // Unlike sendCode, server errors here show the raw code in connect_error_code
                    // rather than HttpUtils text.
                    TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                }
            });
        }
    }


}
