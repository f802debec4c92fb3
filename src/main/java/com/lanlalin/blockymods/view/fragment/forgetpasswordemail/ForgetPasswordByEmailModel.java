/*
 * Forwards a request for a password-reset email for the given address to AccountApi, and the
 * listener receives the result.
 */
package com.lanlalin.blockymods.view.fragment.forgetpasswordemail;

import android.content.Context;

import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.model.IModel;
import com.lanlalin.common.base.web.OnResponseListener;

public class ForgetPasswordByEmailModel implements IModel {

    public void sendResetEmail(Context context, String email, OnResponseListener listener) {
        AccountApi.sendResetPasswordEmail(context, email, listener);
    }
}
