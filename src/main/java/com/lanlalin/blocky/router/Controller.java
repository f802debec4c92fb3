package com.lanlalin.blocky.router;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanlalin.blocky.entity.EnterRealmsResult;

/**
 * Follows a running game for the game screen: holds the screen's context and the game's enter
 * result, and handles on the main thread the messages its subclass schedules. Setting the enter
 * result starts the subclass's client.
 */
public abstract class Controller extends Handler {
    protected Context mContext;
    protected boolean isInit;
    private EnterRealmsResult enterRealmsResult;

    protected Controller(Context context) {
        super(Looper.getMainLooper());
        mContext = context;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setEnterRealmsResult(ControllerType type, EnterRealmsResult result) {
        enterRealmsResult = result;
        initClient();
    }

    public EnterRealmsResult getEnterRealmsResult() {
        return enterRealmsResult;
    }

    protected abstract void initClient();

    protected abstract void stopClient();

    public abstract int getPing();
}
