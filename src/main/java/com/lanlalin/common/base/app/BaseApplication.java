package com.lanlalin.common.base.app;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application: it keeps the application context for code that has none of its
 * own (getContext()).
 */
public class BaseApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
