/*
 * Drives unbinding of the account's phone number through a dialog. The dialog reports the typed
 * code through setVerifyCode. Its request button sends a code to the phone stored in
 * AccountCenter, and its confirm button submits that phone with the last reported code. verifyCode
 * is the only state the callbacks share, so the code must reach it before confirm is pressed.
 * Server error codes map to specific toasts, and any other code shows a generic message that
 * includes the number.
 */
package com.lanlalin.blockymods.view.fragment.phone;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.PhoneBindForm;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.UnbindPhoneDialog;
import com.lanlalin.blockymods.view.fragment.bindphone.BindPhoneModel;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;

public class PhoneViewModel extends ViewModel {

    private Context context;
    /**
     * Stays null until the dialog reports a value; whatever is here at confirm time is submitted
     * as-is.
     */
    private String verifyCode;

    public ReplyCommand unbindCommand = new ReplyCommand<>(this::showUnbindDialog);

    public PhoneViewModel(Context context) {
        this.context = context;
    }

    /**
     * The dialog's third callback slot is passed null, so only the code input, request and confirm
     * callbacks are wired.
     */
    final void showUnbindDialog() {
        // Callbacks: verify code input, request code, confirm unbind
        new UnbindPhoneDialog(context, this::setVerifyCode, this::onUnbindClicked,
                null, this::onConfirmClicked).show();
    }

    private void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    final void onUnbindClicked(View v) {
        requestUnbindCode();
    }

    private void onConfirmClicked(View v) {
        unbindPhone();
    }

    private void requestUnbindCode() {
        // The phone number is read when the request is made, and both the request and the submit
        // use the "unbind.phone" action.
        new BindPhoneModel().requestVerifyCode(context, AccountCenter.newInstance().telephone.get(), "unbind.phone", new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                TipToastUtils.showPositiveTip(context, R.string.bind_phone_code_send_success);

            }

            @Override
            public void onError(int errorCode, String message) {
                // Known codes 103 to 106 map to fixed messages; any other code, such as 107, falls
                // to the default branch, which formats the number into connect_error_code.
                switch (errorCode) {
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
                        TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, errorCode));
                }
            }

            @Override
            public void onServerError(int responseCode) {
                // Reports a failure of the response itself, not a request the server rejected,
                // using the same generic message with the response code.
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, responseCode));
            }
        });
    }

    private void unbindPhone() {
        PhoneBindForm form = new PhoneBindForm();
        form.setPhone(AccountCenter.newInstance().telephone.get());
        // If the dialog never reported a code, null is sent here.
        form.setVerifyCode(verifyCode);
        new BindPhoneModel().submitBindForm(context, form, "unbind.phone", new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                TipToastUtils.showNegativeTip(context, R.string.bind_phone_unbind_success);
                // The phone is cleared in memory first, and putAccountInfo then saves it so the
                // stored account matches. Finishing the screen afterwards requires the context to
                // be an Activity.
                AccountCenter.newInstance().telephone.set("");
                AccountCenter.putAccountInfo();
                ((Activity) context).finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                // Only 109 and 110 have their own messages; every other code shows the generic
                // message with the number.
                switch (errorCode) {
                    case 109:
                        TipToastUtils.showNegativeTip(context, R.string.bind_phone_unbind_error);
                        break;
                    case 110:
                        TipToastUtils.showNegativeTip(context, R.string.bind_phone_never_bind_phone);
                        break;
                    default:
                        TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, errorCode));
                }
            }

            @Override
            public void onServerError(int responseCode) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, responseCode));
            }
        });
    }
}
