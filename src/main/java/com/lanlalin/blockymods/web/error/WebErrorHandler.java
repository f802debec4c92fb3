package com.lanlalin.blockymods.web.error;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.utils.HttpUtils;

/**
 * Tells the user why a request failed. handleError takes the code of a refusal envelope: the codes
 * the whole app shares get their own tip, any other shows the code. handleServerError takes an
 * HTTP status or a transport code (10000 server not reachable, 10001 timeout) and shows
 * HttpUtils' message for it. The show and on names are the same calls under the names the
 * screens use.
 */
public class WebErrorHandler {

    public static void handleError(Context context, int code) {
        switch (code) {
            case 7:
                TipToastUtils.showNegativeTip(context, R.string.sign_in_after_login);
                break;
            case 5006:
                TipToastUtils.showNegativeTip(context, R.string.tribe_not_enough_diamond);
                break;
            case 5007:
                TipToastUtils.showNegativeTip(context, R.string.gold_not_enough);
                break;
            case 6002:
                TipToastUtils.showNegativeTip(context, R.string.sign_in_has_get);
                break;
            case 6003:
                TipToastUtils.showNegativeTip(context, R.string.sign_in_no_power);
                break;
            case 8006:
                TipToastUtils.showNegativeTip(context, R.string.wheel_tip_activity_end);
                break;
            default:
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                break;
        }
    }

    public static void handleServerError(Context context, int code) {
        TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
    }

    public static void showError(Context context, int code) {
        handleError(context, code);
    }

    public static void showServerError(Context context, int code) {
        handleServerError(context, code);
    }

    public static void onError(Context context, int code) {
        handleError(context, code);
    }

    public static void onServerError(Context context, int code) {
        handleServerError(context, code);
    }
}
