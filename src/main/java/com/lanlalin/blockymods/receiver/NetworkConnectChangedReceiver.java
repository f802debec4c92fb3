package com.lanlalin.blockymods.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;

/**
 * Registered by the main screen when it starts without a network: once the device is connected
 * again it asks the main screen to reload the signed-in user's money and state.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (CommonHelper.isNetworkConnected(context)) {
            Messenger.getDefault().sendNoMsg("token.refresh.money");
        }
    }
}
