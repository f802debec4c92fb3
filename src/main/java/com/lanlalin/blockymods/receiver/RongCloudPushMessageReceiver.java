package com.lanlalin.blockymods.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lanlalin.blockymods.constant.ChatConstants;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.imchat.config.BroadcastConstant;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongCloudPushMessageReceiver extends PushMessageReceiver {

    /**
     * Compared with the push data in gotoActivity; the switch cases need these final,
     * constant-initialized fields to be compile-time constants.
     */
    private final String REQUEST_FRIEND = "requestFriend";
    private final String REQUEST_CLAN = "requestClan";

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(final Context context,
                                                final PushNotificationMessage message) {

        try {
            // The status is matched by its message text. A disconnected client reconnects first
            // and navigates in onSuccess, and a connected one navigates at once. Any other status,
            // such as one still connecting, does nothing, though the click is still reported as
            // handled.
            if (RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED.getMessage()
                    .equals(RongIM.getInstance().getCurrentConnectionStatus().getMessage())) {
                // The token comes from shared storage with an empty default; onTokenIncorrect and
                // onError are empty, so a failed connect leaves the click with no navigation.
                RongIM.connect(SharedUtils.getString(context, ChatConstants.rongToken(), ""), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {}

                    @Override
                    public void onSuccess(String s) {
                        gotoActivity(message, context);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {}
                });
            } else if (RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.getMessage()
                    .equals(RongIM.getInstance().getCurrentConnectionStatus().getMessage())) {
                gotoActivity(message, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private void gotoActivity(PushNotificationMessage pushNotificationMessage, Context context) {

        String data = pushNotificationMessage.getPushData();

        // A null payload stops here; an empty or unrecognized one falls through to the chat
        // screen.
        if (data == null) {
            return;
        }

        switch (data) {
            case REQUEST_FRIEND:
                context.sendBroadcast(new Intent(BroadcastConstant.RongCloudPushRequestFriend).setPackage(context.getPackageName()));
                break;
            case REQUEST_CLAN:
                context.sendBroadcast(new Intent(BroadcastConstant.RongCloudPushRequestClan).setPackage(context.getPackageName()));
                break;
            default:
                startChatActivity(context, pushNotificationMessage);
                break;

        }
    }

    private void startChatActivity(Context context, PushNotificationMessage pushNotificationMessage) {

        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is needed because this receiver context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri.Builder builder = Uri.parse("rong://" + context.getPackageName()).buildUpon();
        builder.appendPath("conversation").
                appendPath(pushNotificationMessage.getConversationType().getName()).
                appendQueryParameter("targetId", pushNotificationMessage.getTargetId()).
                appendQueryParameter("title", pushNotificationMessage.getTargetUserName());
        intent.setData(builder.build());
        context.startActivity(intent);
    }
}
