package com.lanlalin.greendao.entity;

/**
 * A team message shown in the chat list, of the TEAM_UI_MESSAGE table (TeamUIMessageDao).
 */
public class TeamUIMessage {

    private int messageId;
    private long sentTime;

    public TeamUIMessage(int messageId, long sentTime) {
        this.messageId = messageId;
        this.sentTime = sentTime;
    }

    public TeamUIMessage() {
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }
}
