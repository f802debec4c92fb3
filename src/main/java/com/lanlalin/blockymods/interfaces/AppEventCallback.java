/*
 * Base class of optional hooks for lifecycle, intent, result, account and share events. Every
 * method has an empty body except isSupported, so a subclass overrides only the hooks it needs and
 * inherits no-ops for the rest.
 */
package com.lanlalin.blockymods.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanlalin.blockymods.view.activity.account.AccountActivity;

public abstract class AppEventCallback {
    public void onPrepare(Context context, AppEventMarker marker){}

    public void onFinish(Context context, AppEventMarker marker){}

    public void onActivityAttach(Activity activity){}

    public void onHandleIntent(Intent intent, Context context, AppEventMarker marker){}

    public void onHandleResult(Intent data, Context context, AppEventMarker marker){}

    public void onAccountActivity(AccountActivity accountActivity){}

    /**
     * A subclass that does not override this answers false for any context.
     */
    public boolean isSupported(Context context){
        return false;
    }

    public void onShare(Context context, String title, String description, String url) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data){}

    public void onResume(Context context){}
    public void onPause(Context context){}
    public void onDestroy(Context context){}

    /**
     * The three Uri share hooks differ only in taking an Activity or a plain Context, and in the
     * failure case.
     */
    public void onShareWithUri(Activity context, String title, String description, Uri url){}

    public void onShareWithContextUri(Context context, String title, String description, Uri url){}

    public void onShareFailed(Activity context, String title, String description, Uri url){}
}
