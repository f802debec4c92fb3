package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

/** Plain stand-in (IronSource ads are not rebuilt): the integration check only logs that no ad network is present. */
public final class IntegrationHelper {
    private IntegrationHelper() {
    }

    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "IronSource stand-in: no ad networks");
    }
}
