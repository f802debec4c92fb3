package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

/**
 * Small replacement for Alibaba's feedback SDK (not served). Feedback is kept on the device: the
 * page (FeedbackActivity) lists what the user wrote and the replies stored beside it, and a reply
 * counts as unread until the page is opened again. No feedback server is reached.
 */
public final class FeedbackAPI {
    static final String PREFS = "alibaba.feedback";
    static final String KEY_MESSAGES = "messages";
    static final String KEY_READ = "read.count";
    static final String REPLY_PREFIX = "< ";

    static Context context;
    static String appKey;
    static int backIcon;
    static String contactInfo = "";
    static String userNick = "";

    private FeedbackAPI() {
    }

    public static void init(Application application, String key, String secret) {
        context = application;
        appKey = key;
    }

    public static void setBackIcon(int icon) {
        backIcon = icon;
    }

    public static void setDefaultUserContactInfo(String contact) {
        contactInfo = contact == null ? "" : contact;
    }

    public static void setUserNick(String nick) {
        userNick = nick == null ? "" : nick;
    }

    public static void openFeedbackActivity() {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        if (context == null) {
            callback.onError(-1, "FeedbackAPI.init was not called");
            return;
        }
        SharedPreferences prefs = prefs(context);
        callback.onSuccess(Math.max(0, replyCount(prefs) - prefs.getInt(KEY_READ, 0)));
    }

    static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static int replyCount(SharedPreferences prefs) {
        int count = 0;
        for (String line : prefs.getString(KEY_MESSAGES, "").split("\n")) {
            if (line.startsWith(REPLY_PREFIX)) {
                count++;
            }
        }
        return count;
    }
}
