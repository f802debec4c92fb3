package com.lanlalin.blockymods.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanlalin.common.utils.CommonHelper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * Sets up a page view for the app's web pages: scripts (the pages call back through a script
 * interface), local storage, and the cache, read first when there is no network.
 */
public class WebViewCache {
    /** The hosts of the app's own pages (the game, share and recharge pages it opens). */
    private static final List<String> APP_PAGE_HOSTS = Arrays.asList("static.example", "static.studio.example", "www.game-portal.example");

    public static void create(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(CommonHelper.isNetworkConnected(context)
                ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    /**
     * Whether the page the view shows is one of the app's own, the only pages a script interface
     * hands the account to. A script calls on its own thread, so the address is read on the main one.
     */
    public static boolean showsAppPage(WebView webView) {
        FutureTask<String> url = new FutureTask<>(webView::getUrl);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            url.run();
        } else {
            new Handler(Looper.getMainLooper()).post(url);
        }
        try {
            return APP_PAGE_HOSTS.contains(Uri.parse(url.get()).getHost());
        } catch (Exception e) {
            return false;
        }
    }
}
