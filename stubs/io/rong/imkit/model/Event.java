// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

/**
 * Events on the kit's bus (RongContext.getEventBus()); the lists and the chat screen reload on each.
 */
public class Event {

    /** A conversation's unread messages were marked read. */
    public static class ConversationUnreadEvent {
        /** The conversation is named as the callers name it; subscribers reload whatever they show. */
        public ConversationUnreadEvent(Conversation.ConversationType type, String targetId) {
        }
    }

    /** Messages, conversations or the names and pictures shown for them changed. */
    public static class ConversationChangedEvent {
    }
}
