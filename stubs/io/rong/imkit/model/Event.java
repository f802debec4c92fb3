// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

/**
 * Events on the kit's bus (RongContext.getEventBus()); the lists and the chat screen reload on each.
 */
public class Event {

    /** A conversation's unread messages were marked read. */
    public static class ConversationUnreadEvent {
        private final Conversation.ConversationType type;
        private final String targetId;

        public ConversationUnreadEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /** Messages, conversations or the names and pictures shown for them changed. */
    public static class ConversationChangedEvent {
    }
}
