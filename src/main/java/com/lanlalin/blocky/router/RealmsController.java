/*
 * Per-process singleton controller that starts a repeating ping report once the client is
 * initialised. After a 10 s delay, and then every 30 s, it reads the game's ping and broadcasts it
 * as an Intent extra. stopClient drops the shared instance, so the next newInstance call builds a
 * fresh one.
 */
package com.lanlalin.blocky.router;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockmango.EchoesRenderer;

public class RealmsController extends Controller {
    /**
     * Shared instance: newInstance fills it, stopClient clears it, and setMe can replace it
     * directly.
     */
    private static RealmsController                       mMe        = null;

    private RealmsController(Context context) {
        super(context);
    }

    public static RealmsController getMe() {
        return mMe;
    }

    public static void setMe(RealmsController me) {
        mMe = me;
    }

    /**
     * Only the first call, or the first call after stopClient, runs the constructor. Later calls
     * keep the existing instance and only swap in the new context.
     */
    public static RealmsController newInstance(Context context) {
        if(mMe == null) {
            mMe = new RealmsController(context);
        } else {
            mMe.setContext(context);
        }
        return mMe;
    }

    @Override
    protected void initClient() {
        // The flag makes repeated initClient calls harmless; without it, each call would start
        // another self-rescheduling 10089 loop and multiply the reports.
        if(!isInit) {
            isInit = true;
            // The switch below has no case for 10088, so handling it falls to the superclass
            // handleMessage.
            sendEmptyMessageDelayed(10088, 0);
            // first ping report after 10 seconds
            sendEmptyMessageDelayed(10089, 10000);
        }
    }

    @Override
    protected void stopClient() {
        mMe = null;
    }

    @Override
    public int getPing() {
        // A ping is available only while the context is an EchoesActivity. Otherwise -1 is
        // returned, which reportPing treats as "no value".
        if (mContext instanceof EchoesActivity) {
            return EchoesRenderer.getPing();
        } else {
            return -1;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 10089: {
                reportPing();
                // Reschedules itself, so reports fire at 10 s, 40 s, 70 s and so on after
                // initClient.
                sendEmptyMessageDelayed(10089, 30000);
            }break;
        }
    }

    private void reportPing() {
        try {
            if (mContext != null) {
                int ping = getPing();
                // A ping of -1 skips the broadcast, but the value is still logged.
                if (ping > -1) {
                    Intent intent = new Intent("com.lanlalin.game.game.ping");
                    intent.putExtra("game.ping", ping);
                    mContext.sendBroadcast(intent);
                }
                Log.d("reportPing", "game ping = " + ping);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
