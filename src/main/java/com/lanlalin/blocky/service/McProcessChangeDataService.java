/*
 * Bound service whose binder receives data, error and heartbeat callbacks through an AIDL
 * interface. Data and error reports are re-sent on the app's Messenger bus under fixed tokens, so
 * in-process listeners can pick them up. The heartbeat call is only logged.
 */
package com.lanlalin.blocky.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.game.McProcessChangeDataInterface;

public class McProcessChangeDataService extends Service {
    private final McProcessChangeDataInterface.Stub mBinder = new McProcessChangeDataInterface.Stub() {
        @Override
        public void onDataReport(String mainEvent, String childEvent) {
            // A null or empty child event sends the main event alone. Otherwise the two are joined
            // with a comma; for example, "login" and "ok" become "login,ok".
            if (TextUtils.isEmpty(childEvent)) {
                Messenger.getDefault().send(mainEvent, "token.event.main.event");
                Log.e("jni_onDataReport", String.format("mainEvent %s",  mainEvent));
            } else {
                Messenger.getDefault().send(mainEvent + "," + childEvent, "token.event.main.event");
                Log.e("jni_onDataReport", String.format("mainEvent %s childEvent %s",  mainEvent, childEvent));
            }
        }

        @Override
        public void onErrorReport(String msg) {
            // Errors use their own token, so listeners for data events don't receive them.
            Messenger.getDefault().send(msg, "token.error.main.error");
            Log.e("jni_onErrorReport", String.format("msg %s", msg));
        }

        @Override
        public void doHeartBeat() {
            Log.e("ProcessChange", "doHeartBeat");
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same binder instance created with the service.
        return mBinder;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
