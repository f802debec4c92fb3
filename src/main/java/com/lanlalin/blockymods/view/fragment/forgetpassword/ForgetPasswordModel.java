/*
 * Passes the phone reset flow straight to AccountApi: one call asks for a verification code for a
 * phone number, the other submits the filled form, and each reports back through the given
 * listener.
 */
package com.lanlalin.blockymods.view.fragment.forgetpassword;

import android.content.Context;

import com.lanlalin.blockymods.entity.PhoneBindForm;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.model.IModel;
import com.lanlalin.common.base.web.OnResponseListener;

class ForgetPasswordModel implements IModel {

    void sendPhoneCode(Context context, String phone ,OnResponseListener listener) {
        AccountApi.sendPhoneVerifyCode(context, phone, listener);
    }

    void resetPassword(Context context, PhoneBindForm form , OnResponseListener listener) {
        AccountApi.resetPasswordByPhone(context, form ,listener);
    }
}
