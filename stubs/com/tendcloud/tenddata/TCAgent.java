package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Small replacement for TalkingData's analytics agent (not served): each event and error is recorded
 * in Android's log under the tag "TCAgent"; nothing is sent anywhere.
 */
public final class TCAgent {
    private static final String TAG = "TCAgent";

    private TCAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, eventId + " [" + label + "]");
    }

    public static void onError(Context context, Throwable error) {
        Log.w(TAG, "error", error);
    }
}
