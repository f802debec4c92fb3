/*
 * Turns the app's own chat and push broadcasts into screens by matching on the intent action. The
 * RongCloudChatOnLeft action reopens the main screen only when it is not already running. The
 * friend and clan request actions, sent by RongCloudPushMessageReceiver, open template screens
 * hosting the matching fragment.
 */
package com.lanlalin.blockymods.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.blockymods.view.fragment.newfriend.NewFriendFragment;
import com.lanlalin.blockymods.view.fragment.tribemessage.TribeMessageFragment;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.imchat.config.BroadcastConstant;

public class RongCloudPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (BroadcastConstant.RongCloudChatOnLeft.equals(intent.getAction())) {
            // The running check uses the name string "MainActivity"; the extra pair is passed for
            // MainActivity to read, and NEW_TASK is required to start from a receiver context.
            if (!CommonUtils.isTaskRunning(context, "MainActivity")) {
                context.startActivity(new Intent(context, MainActivity.class)
                        .putExtra("rongcloud.push.select.type", "rongcloud.push.select.chat")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (BroadcastConstant.RongCloudPushRequestFriend.equals(intent.getAction())) {
            TemplateUtils.startTemplateWithFlags(context, NewFriendFragment.class, context.getString(R.string.chat_new_friend), Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (BroadcastConstant.RongCloudPushRequestClan.equals(intent.getAction())) {
            TemplateUtils.startTemplateWithFlags(context, TribeMessageFragment.class, context.getString(R.string.tribe_message), Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
