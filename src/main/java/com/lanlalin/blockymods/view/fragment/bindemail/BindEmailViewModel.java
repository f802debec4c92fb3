/*
 * Drives the bind-email form in two steps: send a verification code to the typed address, then
 * submit the address and code to bind it. Text commands from the layout write into one
 * EmailBindForm, which both requests read. Results arrive through OnResponseListener callbacks
 * that show TipToastUtils messages, update the two observable flags, and on a successful bind
 * store the email in AccountCenter and close the hosting activity.
 */
package com.lanlalin.blockymods.view.fragment.bindemail;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.EmailBindForm;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.HttpUtils;

public class BindEmailViewModel extends ViewModel {

    /**
     * Set to false after a code has been sent and never set back to true in this class.
     */
    public ObservableField<Boolean> isCodeButtonEnabled = new ObservableField<>(true);
    /**
     * False while a send-code request is in flight; each of its three callbacks sets it back to
     * true.
     */
    public ObservableField<Boolean> isRequestIdle = new ObservableField<>(true);
    public ReplyCommand bindCommand;
    public ReplyCommand sendCodeCommand;
    public ReplyCommand<String> emailCommand;
    public ReplyCommand<String> verifyCodeCommand;

    private Context appContext;
    /**
     * Holds the latest email and verification code typed in; a field stays null until its command
     * first fires.
     */
    private EmailBindForm bindForm;

    public BindEmailViewModel(Context context){
        this.appContext = context;
        this.bindCommand = new ReplyCommand(BindAction.create(this));
        this.sendCodeCommand = new ReplyCommand(() -> sendCode());
        this.emailCommand = new ReplyCommand<>(email -> inputEmail(email));
        this.verifyCodeCommand = new ReplyCommand<>(verifyCode -> inputVerifyCode(verifyCode));
        this.bindForm = new EmailBindForm();
    }
    final void inputEmail(String email){
        bindForm.setEmail(email);
    }

    final void inputVerifyCode(String verifyCode){
        bindForm.setVerifyCode(verifyCode);
    }

    final void sendCode(){
        // Only null counts as missing; an empty string falls through to the isEmail pattern check.
        if (bindForm.getEmail()==null){
            TipToastUtils.showPositiveTip(appContext, R.string.account_email_is_empty);
        }else if(!CommonHelper.isEmail(bindForm.getEmail())){
            TipToastUtils.showPositiveTip(appContext, R.string.bind_email_pattern_error);
        }else {
            isRequestIdle.set(false);
            new BindEmailModel().sendEmailRequest(appContext, bindForm.getEmail(), new OnResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    isCodeButtonEnabled.set(false);
                    TipToastUtils.showPositiveTip(appContext, R.string.bind_phone_code_send_success);
                    isRequestIdle.set(true);
                }

                @Override
                public void onError(int code, String message) {
                    // Known server codes map to specific tips; any other code, for example 120, is
                    // shown through the connect_error_code format with that number.
                    switch (code) {
                        case 111:
                            TipToastUtils.showNegativeTip(appContext, R.string.bind_email_pattern_error);
                            break;
                        case 112:
                            TipToastUtils.showNegativeTip(appContext, R.string.bind_email_not_exist);
                            break;
                        case 113:
                            TipToastUtils.showNegativeTip(appContext, R.string.bind_email_has_bind);
                            break;
                        default:
                            TipToastUtils.showNegativeTip(appContext, appContext.getString(R.string.connect_error_code, code));
                            break;
                    }
                    isRequestIdle.set(true);
                }

                @Override
                public void onServerError(int code) {
                    TipToastUtils.showNegativeTip(appContext, HttpUtils.getHttpErrorMsg(appContext, code));
                    isRequestIdle.set(true);
                }
            });
        }
    }

    final void bindEmail(){
        // Only the verify code is checked before the request; the form's email is not revalidated
        // here.
        if (bindForm.getVerifyCode()==null){
            TipToastUtils.showPositiveTip(appContext, R.string.bind_phone_code_is_empty);
        }else {
            // The second argument is the literal email.bind, passed where BindEmailModel expects a
            // token.
            new BindEmailModel().sendBindRequest(appContext, "email.bind", bindForm, new OnResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    // On success the context is cast to Activity and finished, so this model must
                    // be created with an Activity context or this path throws ClassCastException.
                    TipToastUtils.showPositiveTip(appContext, R.string.bind_phone_bind_success);
                    com.tendcloud.tenddata.TCAgent.onEvent(appContext, "more_email_suc");
                    // The local account is updated and persisted only after the server accepts the
                    // bind, so AccountSafeViewModel then routes the email entry to EmailFragment.
                    AccountCenter.newInstance().email.set(bindForm.getEmail());
                    AccountCenter.putAccountInfo();
                    ((Activity)appContext).finish();
                }

                @Override
                public void onError(int code, String message) {
                    // Codes 107, 113 and 114 get specific tips; anything else falls back to the
                    // numbered connect_error_code message.
                    switch (code) {
                        case 107:
                            TipToastUtils.showNegativeTip(appContext, R.string.bind_phone_code_error);
                            break;
                        case 113:
                            TipToastUtils.showNegativeTip(appContext, R.string.bind_email_has_bind);
                            break;
                        case 114:
                            TipToastUtils.showNegativeTip(appContext, R.string.bind_email_user_has_bind);
                            break;
                        default:
                            TipToastUtils.showNegativeTip(appContext, appContext.getString(R.string.connect_error_code, code));
                            break;
                    }

                }

                @Override
                public void onServerError(int code) {
                    TipToastUtils.showNegativeTip(appContext, HttpUtils.getHttpErrorMsg(appContext, code));
                }
            });
        }
    }
}
