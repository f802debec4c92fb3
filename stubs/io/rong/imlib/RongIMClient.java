// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.TextMessage;

/**
 * The IM client: one connection per process to the in-process IM cloud (IMServer), as the user whose
 * token it was given. It rebuilds message contents from their wire form through the registered
 * types, and reads and changes that user's conversations.
 */
public class RongIMClient {

    public enum ErrorCode {NOT_CONNECTED, PARAMETER_ERROR, NOT_IN_GROUP, UNKNOWN_MESSAGE_TYPE}

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED("Connected"), CONNECTING("Connecting"), DISCONNECTED("Disconnected"), TOKEN_INCORRECT("Token incorrect");

            private final String message;

            ConnectionStatus(String message) {
                this.message = message;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        /** left: how many messages of this batch are still to come. */
        boolean onReceived(Message message, int left);
    }

    /** How the kit hears of each message handed to this client, with the sender's push fields. */
    public interface MessageDispatcher {
        void dispatch(Message message, int left, String pushContent, String pushData);
    }

    private static final RongIMClient instance = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> types = new HashMap<>();
    private static MessageDispatcher dispatcher;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ContactNotificationMessage.class);
    }

    private String userId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    public static RongIMClient getInstance() {
        return instance;
    }

    /** The in-process IM cloud has no address: navigation and file servers are not used. */
    public static void setServerInfo(String naviServer, String fileServer) {
    }

    public static void setMessageDispatcher(MessageDispatcher messageDispatcher) {
        dispatcher = messageDispatcher;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no MessageTag");
        }
        synchronized (types) {
            types.put(tag.value(), type);
        }
    }

    /**
     * Connects as the token's user (dropping any earlier connection); onSuccess comes before the
     * messages that arrived while that user was away. Messages reach this side on its main thread,
     * after the sender's call has returned, so a fault here never fails the sender.
     */
    public static void connect(String token, ConnectCallback callback) {
        String user = IMServer.userOf(token);
        instance.disconnect();
        if (user == null) {
            instance.status = ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
            if (callback != null) callback.onTokenIncorrect();
            return;
        }
        instance.userId = user;
        instance.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        // The callback runs on the caller's thread before connect returns, with no network step.
        // The RongCloud library connects over the network and reports the result later.
        if (callback != null) callback.onSuccess(user);
        IMServer.online(user, (entry, left) -> new Handler(Looper.getMainLooper()).post(() -> {
            Message message = instance.toMessage(entry);
            if (dispatcher != null && message.getContent() != null) {
                dispatcher.dispatch(message, left, entry.record.pushContent, entry.record.pushData);
            }
        }));
    }

    public void disconnect() {
        if (userId != null) {
            IMServer.offline(userId);
        }
        userId = null;
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    public void logout() {
        disconnect();
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** The content rebuilt from its bytes by its registered type; null while that type is unknown. */
    private Message toMessage(IMServer.Entry entry) {
        IMServer.Record record = entry.record;
        Message message = new Message();
        Class<? extends MessageContent> type;
        synchronized (types) {
            type = types.get(record.objectName);
        }
        if (type != null) {
            try {
                message.setContent(type.getConstructor(byte[].class).newInstance((Object) record.data));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(record.objectName, e);
            }
        }
        message.setMessageId(entry.messageId);
        message.setUId(record.uId);
        message.setConversationType(entry.type);
        message.setTargetId(entry.targetId);
        message.setSenderUserId(record.senderId);
        message.setMessageDirection(record.senderId.equals(userId) ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentTime(record.sentTime);
        return message;
    }

    private static boolean counts(IMServer.Entry entry) {
        return !entry.read && (entry.record.flag & MessageTag.ISCOUNTED) != 0;
    }

    /**
     * Sends as the connected user: onAttached with the sender's stored copy, then onSuccess, or
     * onError when not connected, not in the group, or the type has no tag.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        ErrorCode error = null;
        if (userId == null) {
            error = ErrorCode.NOT_CONNECTED;
        } else if (message.getContent() == null || message.getTargetId() == null || message.getConversationType() == null) {
            error = ErrorCode.PARAMETER_ERROR;
        } else if (message.getContent().getClass().getAnnotation(MessageTag.class) == null) {
            error = ErrorCode.UNKNOWN_MESSAGE_TYPE;
        }
        if (error == null) {
            try {
                IMServer.Entry entry = IMServer.send(userId, message.getConversationType(), message.getTargetId(),
                        message.getContent(), pushContent, pushData);
                message.setMessageId(entry.messageId);
                message.setUId(entry.record.uId);
                message.setSenderUserId(userId);
                message.setMessageDirection(Message.MessageDirection.SEND);
                message.setSentTime(entry.record.sentTime);
            } catch (IllegalStateException e) {
                error = ErrorCode.NOT_IN_GROUP;
            }
        }
        if (callback == null) {
            return;
        }
        if (error != null) {
            callback.onError(message, error);
        } else {
            // Both callbacks run one after the other on the caller's thread before sendMessage
            // returns. In the RongCloud library, onSuccess comes only after the server has
            // answered.
            callback.onAttached(message);
            callback.onSuccess(message);
        }
    }

    /** The connected user's conversations of the given types (all when none), newest first. */
    public List<Conversation> getConversationList(Conversation.ConversationType... conversationTypes) {
        List<Conversation> result = new ArrayList<>();
        if (userId == null) {
            return result;
        }
        List<Conversation.ConversationType> wanted = Arrays.asList(conversationTypes);
        synchronized (IMServer.class) {
            for (List<IMServer.Entry> list : IMServer.storeOf(userId).conversations.values()) {
                if (list.isEmpty()) {
                    continue;
                }
                IMServer.Entry last = list.get(list.size() - 1);
                if (!wanted.isEmpty() && !wanted.contains(last.type)) {
                    continue;
                }
                Conversation conversation = new Conversation(last.type, last.targetId);
                int unread = 0;
                for (IMServer.Entry entry : list) {
                    if (counts(entry)) unread++;
                }
                conversation.setUnreadMessageCount(unread);
                conversation.setLatestMessage(toMessage(last));
                conversation.setNotificationStatus(IMServer.getStatus(userId, last.type, last.targetId));
                result.add(0, conversation);
            }
        }
        return result;
    }

    /** The messages of one conversation whose types are registered, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> result = new ArrayList<>();
        if (userId == null) {
            return result;
        }
        synchronized (IMServer.class) {
            List<IMServer.Entry> list = IMServer.storeOf(userId).conversations.get(IMServer.key(type, targetId));
            if (list != null) {
                for (IMServer.Entry entry : list) {
                    Message message = toMessage(entry);
                    if (message.getContent() != null) result.add(message);
                }
            }
        }
        return result;
    }

    public int getUnreadCount(Conversation.ConversationType... conversationTypes) {
        int count = 0;
        for (Conversation conversation : getConversationList(conversationTypes)) {
            count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (userId == null) {
            if (callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
            return;
        }
        synchronized (IMServer.class) {
            List<IMServer.Entry> list = IMServer.storeOf(userId).conversations.get(IMServer.key(type, targetId));
            if (list != null) {
                for (IMServer.Entry entry : list) entry.read = true;
            }
        }
        if (callback != null) callback.onSuccess(true);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        if (userId == null) {
            if (callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
            return;
        }
        boolean removed = IMServer.removeConversation(userId, type, targetId);
        if (callback != null) callback.onSuccess(removed);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (userId == null || messageIds == null) {
            if (callback != null) callback.onError(userId == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR);
            return;
        }
        boolean deleted = IMServer.deleteMessages(userId, messageIds);
        if (callback != null) callback.onSuccess(deleted);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (userId == null) {
            if (callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
            return;
        }
        IMServer.setStatus(userId, type, targetId, status);
        if (callback != null) callback.onSuccess(status);
    }

    public Conversation.ConversationNotificationStatus getConversationNotificationStatus(Conversation.ConversationType type, String targetId) {
        return userId == null ? Conversation.ConversationNotificationStatus.NOTIFY : IMServer.getStatus(userId, type, targetId);
    }

    /** startTime HH:mm:ss ("" for midnight), spanMinutes 1 to 1439. */
    public void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        if (userId == null) {
            if (callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
        } else if (!IMServer.setQuietHours(userId, startTime, spanMinutes)) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
        } else if (callback != null) {
            callback.onSuccess();
        }
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        if (userId == null) {
            if (callback != null) callback.onError(ErrorCode.NOT_CONNECTED);
            return;
        }
        IMServer.removeQuietHours(userId);
        if (callback != null) callback.onSuccess();
    }

    public boolean isInQuietHours(long time) {
        return userId != null && IMServer.isQuiet(userId, time);
    }
}
