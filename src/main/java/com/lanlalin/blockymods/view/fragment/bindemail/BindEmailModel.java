/*
 * Thin request layer for binding an email: each method forwards its arguments unchanged to
 * AccountApi, which reports the outcome through the given OnResponseListener.
 */
package com.lanlalin.blockymods.view.fragment.bindemail;

import android.content.Context;

import com.lanlalin.blockymods.entity.EmailBindForm;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.model.IModel;
import com.lanlalin.common.base.web.OnResponseListener;

public class BindEmailModel implements IModel{
    void sendEmailRequest(Context context, String email, OnResponseListener listener){
        AccountApi.sendEmailVerifyCode(context, email, listener);
    }

    /**
     * The token argument is passed through as given; BindEmailViewModel supplies a fixed string
     * here.
     */
    public void sendBindRequest(Context context, String token, EmailBindForm emailBindForm, OnResponseListener listener){
        AccountApi.bindEmail(context, token, emailBindForm, listener);
    }

}
