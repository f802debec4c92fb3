/*
 * Data listener that passes any successful result, untyped and uncast, to the static
 * MainActivity.access$7200 together with the captured activity.
 */
package com.lanlalin.blockymods.view.activity.main;

import com.lanlalin.common.interfaces.OnDataListener;

final class MainActivityDataListener implements OnDataListener {

    private final MainActivity activity;

    private MainActivityDataListener(MainActivity activity) {
        this.activity = activity;
    }

    public static OnDataListener create(MainActivity activity) {
        return new MainActivityDataListener(activity);
    }

    @Override
    public void onSuccess(Object value) {
        // No cast happens here, so any type check is left to MainActivity.access$7200.
        MainActivity.access$7200(this.activity, value);
    }
}
