package com.lanlalin.blockmango;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Plain stand-in for the game engine's GL view (the native engine and its renderer are not rebuilt):
 * a dark view that takes the calls the game screen makes. Queued engine events run on the UI thread;
 * the engine's answers (recharge, ads, friend operations) have no game to reach and are dropped.
 * gameExit leaves the game as the engine would, through EchoesHelper's listener.
 */
public class EchoesGLSurfaceView extends View {
    private static EchoesGLSurfaceView instance;
    private final String baseUrl;
    private EchoesRenderer renderer;
    private EchoesHandler handler;

    public EchoesGLSurfaceView(Context context, String baseUrl) {
        super(context);
        this.baseUrl = baseUrl;
        setBackgroundColor(Color.rgb(20, 24, 32));
        instance = this;
    }

    public static EchoesGLSurfaceView getInstance() {
        return instance;
    }

    public void setEchoesRenderer(EchoesRenderer echoesRenderer) {
        renderer = echoesRenderer;
    }

    public void SetMainHandler(EchoesHandler echoesHandler) {
        handler = echoesHandler;
    }

    public void queueEvent(Runnable event) {
        post(event);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
    }

    public void hideRechargeBtn() {
    }

    public void onRechargeResult(int result, int type) {
    }

    public void onWatchAdSuccess(boolean success, int adType) {
    }

    public void onCloseAd(int adType) {
    }

    public void onFriendOperationForAppHttpResult(int operation, long userId) {
    }

    public void gameExit() {
        if (EchoesHelper.getListener() != null) {
            EchoesHelper.getListener().onGameExit();
        }
    }
}
