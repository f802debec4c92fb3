package com.lanlalin.blockymods.utils.logic;

import io.rong.imkit.IUnReadMessageObserver;

/**
 * Hands the unread count of private chats on to the chat badge (RongChatUtils.sendUnreadCount).
 */
final class UnreadMessageObserver implements IUnReadMessageObserver {
    private static final UnreadMessageObserver instance = new UnreadMessageObserver();

    static UnreadMessageObserver getInstance() {
        return instance;
    }

    @Override
    public void onCountChanged(int count) {
        RongChatUtils.sendUnreadCount(count);
    }
}
