package com.lanlalin.imchat.config;

/**
 * Broadcast actions the chat push receivers listen for (registered for RongCloudPushReceiver in the
 * manifest): leaving a chat, a pushed friend request, a pushed clan request.
 */
public interface BroadcastConstant {
    String RongCloudChatOnLeft = "com.lanlalin.imchat.action.CHAT_ON_LEFT";
    String RongCloudPushRequestFriend = "com.lanlalin.imchat.action.PUSH_REQUEST_FRIEND";
    String RongCloudPushRequestClan = "com.lanlalin.imchat.action.PUSH_REQUEST_CLAN";
}
