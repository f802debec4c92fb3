/*
 * Receives the outcome of RongChatUtils.connect. Success runs the post-connect setup, an incorrect
 * token asks ChatDataLoader to fetch a new one, and other errors are only logged. The setup
 * enables the SDK's new-message and unread icons, installs the receive listener and unread
 * observer, and registers the invite-team and help message types with their display templates.
 */
package com.lanlalin.blockymods.utils.logic;

import android.content.Context;
import android.util.Log;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.message.provider.InviteTeamMessageProvider;
import com.lanlalin.blockymods.view.fragment.chat.ChatDataLoader;
import com.lanlalin.blockymods.view.fragment.help.HelpFragment;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.imchat.message.entity.HelpMessage;
import com.lanlalin.imchat.message.entity.InviteTeamMessage;
import com.lanlalin.imchat.message.provider.HelpMessageProvider;
import com.lanlalin.imchat.receiver.MyReceiveMessageListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 融云连接回调
 */
final class RongConnectCallback extends RongIMClient.ConnectCallback {
    /**
     * Kept for refetching the token and for opening the help screen when a help message is tapped.
     */
    final Context context;

    RongConnectCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String userId) {
        onConnected(userId);
    }

    @Override
    public void onTokenIncorrect() {
        // Asks ChatDataLoader to fetch a fresh token using the context given at construction.
        new ChatDataLoader().fetchToken(context);
        Log.d("RongIM_connect", "--onTokenIncorrect");
    }

    public void onConnected(String userId) {
        RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
        RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());

        RongChatUtils.registerUnreadMessageObserver();
        //邀请组队消息
        RongIM.registerMessageType(InviteTeamMessage.class);
        RongIM.registerMessageType(HelpMessage.class);
        // The provider receives the account id, token, picture and nickname as they are at connect
        // time.
        RongIM.registerMessageTemplate(new InviteTeamMessageProvider(AccountCenter.newInstance().userId.get(),
                AccountCenter.newInstance().token.get(), AccountCenter.newInstance().picUrl.get(), AccountCenter.newInstance().nickName.get()));
        //help消息
        RongIM.registerMessageTemplate(new HelpMessageProvider(() -> startHelpFragment(context)));
        Log.d("RongIM_connect", "--onSuccess" + userId);
    }

    static void startHelpFragment(Context context) {
        TemplateUtils.startTemplate(context, HelpFragment.class, context.getString(R.string.me_help));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
        Log.d("RongIM_connect", "--onError" + errorCode);
    }
}
