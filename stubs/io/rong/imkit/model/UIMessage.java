// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/** A message as the chat screen shows it, with its sender's info. */
public class UIMessage {
    private final Message message;
    private final UserInfo userInfo;

    public UIMessage(Message message, UserInfo userInfo) {
        this.message = message;
        this.userInfo = userInfo;
    }

    public Message getMessage() {
        return message;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public int getMessageId() {
        return message.getMessageId();
    }
}
