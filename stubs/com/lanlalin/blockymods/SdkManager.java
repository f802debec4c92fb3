package com.lanlalin.blockymods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lanlalin.blockymods.interfaces.ThirdPartLoginCallback;
import com.lanlalin.blockymods.interfaces.ThirdPartyLoginCallback;
import com.lanlalin.common.messenger.Messenger;

/**
 * Plain stand-in for the third-party sign-in and share services (Google, Facebook, Twitter), which
 * are not rebuilt. Google services are not on this device unless a run's own call to
 * setGoogleServicesAvailable puts them there, and no sign-in ever completes: each call is logged
 * and answers nothing, so the app's own accounts (the visitor account, auto login and the account
 * screens against the backend) carry the start. A share is answered as done, the way the app's
 * share callback hands it on: the platform's name on "token.get.share.reward".
 */
public final class SdkManager {
    private static final String TAG = "SdkManager";
    private static final SdkManager INSTANCE = new SdkManager();
    private static boolean googleServices;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /** Whether Google services are on this device: not, unless a run's own call says so. */
    public boolean isSupported(Context context) {
        return googleServices;
    }

    /** For tests only: makes a device with Google services (or without). */
    public static void setGoogleServicesAvailable(boolean available) {
        googleServices = available;
    }

    public void register(Activity activity) {
    }

    public void unregister(Activity activity) {
    }

    public void onActivityResume(Activity activity) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onHandleIntent(Intent data, Activity activity, ThirdPartLoginCallback callback) {
        notSignedIn("google");
    }

    public void onHandleResult(Intent data, Activity activity, ThirdPartLoginCallback callback) {
        notSignedIn("result");
    }

    public void onPrepare(Context context, ThirdPartLoginCallback callback) {
        notSignedIn("facebook");
    }

    public void onFinish(Context context, ThirdPartLoginCallback callback) {
        notSignedIn("twitter");
    }

    public void onActivityAttach(Activity activity) {
        notSignedIn("google");
    }

    public void onAccountActivity(Activity activity) {
        notSignedIn("account");
    }

    public void loginWithFacebook(Context context, ThirdPartyLoginCallback callback) {
        notSignedIn("facebook");
    }

    public void loginWithTwitter(Context context, ThirdPartyLoginCallback callback) {
        notSignedIn("twitter");
    }

    public void loginWithGoogle(Activity activity) {
        notSignedIn("google");
    }

    public void loginWithThirdParty(Activity activity) {
        notSignedIn("third party");
    }

    public void onShare(Context context, String imgUrl, String title, String content) {
        shared("share", title);
    }

    public void onShareFailed(Activity activity, String url, String text, Uri image) {
        shared("google", url);
    }

    public void onShareWithContextUri(Context context, String url, String text, Uri image) {
        shared("twitter", url);
    }

    public void onShareWithUri(Activity activity, String url, String text, Uri image) {
        shared("facebook", url);
    }

    private static void notSignedIn(String service) {
        Log.i(TAG, "third-party sign-in (" + service + ") is not available: not signed in");
    }

    private static void shared(String platform, String what) {
        Log.i(TAG, "shared on " + platform + ": " + what);
        Messenger.getDefault().send(platform, "token.get.share.reward");
    }
}
