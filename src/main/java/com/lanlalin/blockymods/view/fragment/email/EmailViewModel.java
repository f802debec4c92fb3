/*
 * Unbinds the account's email. The view's unbind command calls unbindEmail, which sends an
 * "unbind.email" request through BindEmailModel and shows a tip for the reply. On success the
 * stored email is cleared and the screen closes; on failure only a tip is shown.
 */
package com.lanlalin.blockymods.view.fragment.email;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.fragment.bindemail.BindEmailModel;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;

public class EmailViewModel extends ViewModel {

    private Context context;
    public ReplyCommand unbindCommand = new ReplyCommand<>(() -> unbindEmail());

    public EmailViewModel(Context context) {
        this.context = context;
    }

    final void unbindEmail() {

        new BindEmailModel().sendBindRequest(context, "unbind.email", null, new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                TipToastUtils.showNegativeTip(context, R.string.bind_phone_unbind_success);
                // The email is cleared before putAccountInfo so the saved account info no longer
                // holds the address; the cast that follows needs the context to be an Activity or
                // it throws ClassCastException.
                AccountCenter.newInstance().email.set("");
                AccountCenter.putAccountInfo();
                ((Activity) context).finish();
            }

            @Override
            public void onError(int code, String message) {
                // Code 115 gets the bind_email_never_bind_email tip; any other code is shown as a
                // number inside the connect_error_code text.
                if (code == 115) {
                    TipToastUtils.showNegativeTip(context, R.string.bind_email_never_bind_email);
                } else {
                    TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                }
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
            }
        });
    }

}
