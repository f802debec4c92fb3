// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.common;

import android.util.Log;

/**
 * The IM library's log: tagged lines on the Android log.
 */
public class RLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
