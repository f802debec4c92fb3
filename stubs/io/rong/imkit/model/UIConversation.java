// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imkit.model;

import android.net.Uri;
import android.text.Spannable;

import io.rong.imlib.model.Conversation;

/** A conversation as the list shows it: title, picture, summary of the latest message, unread count. */
public class UIConversation {

    /** REMIND_ONLY marks unread messages without their count. */
    public enum UnreadRemindType {REMIND_ONLY, REMIND_WITH_COUNTING}

    private final Conversation conversation;
    private final String title;
    private final Uri portrait;
    private final Spannable summary;
    private UnreadRemindType unreadType;

    public UIConversation(Conversation conversation, String title, Uri portrait, Spannable summary) {
        this.conversation = conversation;
        this.title = title;
        this.portrait = portrait;
        this.summary = summary;
        unreadType = conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY
                ? UnreadRemindType.REMIND_WITH_COUNTING : UnreadRemindType.REMIND_ONLY;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public Conversation.ConversationNotificationStatus getNotificationStatus() {
        return conversation.getNotificationStatus();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return portrait;
    }

    public Spannable getConversationContent() {
        return summary;
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public long getUIConversationTime() {
        return conversation.getLatestMessage() == null ? 0 : conversation.getLatestMessage().getSentTime();
    }

    public UnreadRemindType getUnReadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType unreadType) {
        this.unreadType = unreadType;
    }
}
