package com.lanlalin.common.utils;

import android.content.Context;

import com.lanlalin.common.R;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;

import rx.functions.Action0;

/**
 * Helpers for the answers of requests.
 */
public class HttpUtils {

    /**
     * The text shown for a failed request: a connection error with its code.
     */
    public static String getHttpErrorMsg(Context context, int code) {
        return context.getString(R.string.common_http_error, code);
    }

    /**
     * The command that sends the listener's request again (run by the subscriber after a refreshed
     * login).
     */
    public static ReplyCommand getRetryCommand(OnResponseListener listener, Action0 retry) {
        return new ReplyCommand(retry);
    }
}
