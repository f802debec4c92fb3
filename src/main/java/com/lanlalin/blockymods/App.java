package com.lanlalin.blockymods;

import android.app.ActivityManager;
import android.content.Context;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.feedback.FeedbackManager;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;

/**
 * The app's Application (named in the manifest). getApp() is the running instance. On start it
 * points the engine paths at this app and sets up feedback.
 */
public class App extends BaseApplication {
    private static App app;

    public static App getApp() {
        return app;
    }

    /**
     * The name of the process this code runs in (the package name in the main process), or null
     * when the system doesn't list it.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        EngineEnv.getInstance().init(1, this);
        FeedbackManager.getInstance().init(this);
        RongChatUtils.init(this);
    }
}
