/*
 * Requests a password-reset email. The email command stores the typed address, and the send
 * command passes it to a new ForgetPasswordByEmailModel, with isEnabled set to false until the
 * reply arrives. Each outcome shows a tip and sets isEnabled back to true.
 */
package com.lanlalin.blockymods.view.fragment.forgetpasswordemail;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.HttpUtils;

public class ForgetPasswordByEmailViewModel extends ViewModel {

    private Context context;
    private String email;
    public ObservableField<Boolean> isEnabled = new ObservableField<>(true);
    public ReplyCommand sendCommand = new ReplyCommand<>(() -> sendEmail());
    public ReplyCommand<String> emailCommand = new ReplyCommand<>(email -> setEmail(email));

    public ForgetPasswordByEmailViewModel(Context context) {
        this.context = context;
    }

    final void setEmail(String email) {
        this.email = email;
    }

    final void sendEmail() {
        // Only null is caught here; an empty string is still sent and left for the server to
        // reject.
        if (email == null) {
            TipToastUtils.showNegativeTip(context, R.string.change_password_email_empty);
        } else {
            // Cleared before the request and set back to true in all three callbacks, after the
            // tip, so a view bound to it can block a second send while waiting.
            isEnabled.set(false);
            new ForgetPasswordByEmailModel().sendResetEmail(context, email, new OnResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    TipToastUtils.showNegativeTip(context, R.string.change_password_email_success);
                    isEnabled.set(true);
                }

                @Override
                public void onError(int code, String message) {
                    // Code 116 gets the change_password_email_not_bind tip; other codes appear as
                    // a number in connect_error_code, while onServerError uses HttpUtils text
                    // instead.
                    if (code == 116) {
                        TipToastUtils.showNegativeTip(context, R.string.change_password_email_not_bind);
                    } else {
                        TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                    }
                    isEnabled.set(true);
                }

                @Override
                public void onServerError(int code) {
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                    isEnabled.set(true);
                }
            });
        }
    }
}
