package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

/**
 * Small replacement for Umeng's analytics agent. Umeng is served, but its jars (analytics 7.5.4 and
 * 8.0.0, common 1.5.4 and 2.0.0) fail the Java 17 verifier ("Expecting a stackmap frame"), so they
 * can't load here. Like the real agent it times each page from onResume to onPause; each visit is
 * written to Android's log under the tag "MobclickAgent". Nothing is sent.
 */
public final class MobclickAgent {
    private static String page;
    private static long resumedAt;

    private MobclickAgent() {
    }

    public static synchronized void onResume(Context context) {
        page = context.getClass().getName();
        resumedAt = SystemClock.elapsedRealtime();
    }

    public static synchronized void onPause(Context context) {
        String name = context.getClass().getName();
        if (name.equals(page)) {
            Log.i("MobclickAgent", name + " " + (SystemClock.elapsedRealtime() - resumedAt) + " ms");
            page = null;
        }
    }
}
