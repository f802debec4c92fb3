package com.lanlalin.imchat.web.error;

import android.content.Context;

import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.imchat.R;

/**
 * Tells the user why a party request (auth, party check) failed: showErrorTip takes the code of a
 * refusal envelope, showServerError an HTTP status or transport code.
 */
public class PartyOnError {

    public static void showErrorTip(Context context, int code) {
        ToastUtils.showShortToast(context, context.getString(R.string.connect_error_code, code));
    }

    public static void showServerError(Context context, int code) {
        ToastUtils.showShortToast(context, HttpUtils.getHttpErrorMsg(context, code));
    }
}
