/*
 * Update-check callback holding one Context. Each result, with its flag and two strings, is passed
 * unchanged to the static MainModel.access$7700.
 */
package com.lanlalin.blockymods.view.activity.main;

import android.content.Context;

import com.lanlalin.blockymods.utils.UpdateUtils;

final class ResultCallback implements UpdateUtils.UpdateCallback {

    private final Context context;

    private ResultCallback(Context context) {
        this.context = context;
    }

    public static UpdateUtils.UpdateCallback create(Context context) {
        return new ResultCallback(context);
    }

    @Override
    public void onResult(boolean result, String first, String second) {
        // The two strings are passed through unchanged and in the order received.
        MainModel.access$7700(this.context, result, first, second);
    }
}
