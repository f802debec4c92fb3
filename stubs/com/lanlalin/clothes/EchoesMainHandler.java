package com.lanlalin.clothes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanlalin.common.messenger.Messenger;

/**
 * Plain stand-in for the dress preview engine's UI-thread handler (the native engine is not rebuilt):
 * when the view says the engine is ready, it dresses the preview in the sex it was made with and
 * sends "token.decoration.init.finish", which the shop and profile screens wait for.
 */
public class EchoesMainHandler extends Handler {
    private final EchoesGLSurfaceView view;
    private final int sex;

    public EchoesMainHandler(Context context, EchoesGLSurfaceView view, int sex) {
        super(Looper.getMainLooper());
        this.view = view;
        this.sex = sex;
    }

    void engineReady() {
        post(() -> {
            view.changeSex(sex);
            Messenger.getDefault().sendNoMsg("token.decoration.init.finish");
        });
    }
}
