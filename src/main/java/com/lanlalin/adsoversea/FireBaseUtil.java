/*
 * Offers a static logEvent call that takes a Context and an event name.
 */
package com.lanlalin.adsoversea;

import android.content.Context;

public class FireBaseUtil {

    /**
     * firebase的广告上报
     */
    public static void logEvent(Context context,String name ){
    }
}
