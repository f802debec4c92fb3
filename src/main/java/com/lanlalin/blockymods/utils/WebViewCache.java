package com.lanlalin.blockymods.utils;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lanlalin.common.utils.CommonHelper;

/**
 * Sets up a page view for the app's web pages: scripts (the pages call back through a script
 * interface), local storage, and the cache, read first when there is no network.
 */
public class WebViewCache {

    public static void create(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(CommonHelper.isNetworkConnected(context)
                ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }
}
