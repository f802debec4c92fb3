// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imlib;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the IM cloud, in this process: it issues tokens to the app's backend, keeps each
 * user's conversations (every message as its wire form: tag name and encoded bytes), group members,
 * per-conversation notification status and quiet hours, and hands new messages to the user who is
 * connected here. Users not connected get theirs when they connect.
 */
public final class IMServer {

    /** One message as sent: shared by the stores of the sender and each receiver. */
    static final class Record {
        final String uId = UUID.randomUUID().toString();
        Conversation.ConversationType type;
        String senderId;
        String targetId;
        String objectName;
        byte[] data;
        int flag;
        long sentTime;
        String pushContent;
        String pushData;
    }

    /** A message in one user's store. */
    static final class Entry {
        int messageId;
        Record record;
        boolean read;
        boolean delivered;
        Conversation.ConversationType type;
        String targetId;
    }

    interface Receiver {
        void onReceived(Entry entry, int left);
    }

    static final class UserStore {
        final LinkedHashMap<String, List<Entry>> conversations = new LinkedHashMap<>();
        final Map<String, Conversation.ConversationNotificationStatus> status = new HashMap<>();
        String quietStart;
        int quietSpanMinutes;
    }

    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final Map<String, UserStore> stores = new HashMap<>();
    private static final Map<String, Receiver> online = new HashMap<>();
    private static int nextMessageId = 1;

    private IMServer() {
    }

    static String key(Conversation.ConversationType type, String targetId) {
        return type.name() + ":" + targetId;
    }

    /**
     * Server API for the app's backend: a token that lets userId connect. Name and portrait are
     * taken as the backend sends them; the app's own info providers show users here.
     */
    public static synchronized String getToken(String userId, String name, String portraitUri) {
        String token = UUID.randomUUID().toString().replace("-", "") + "@" + userId;
        tokens.put(token, userId);
        return token;
    }

    /** Server API for the app's backend: whether userId is connected now. */
    public static synchronized boolean isOnline(String userId) {
        return online.containsKey(userId);
    }

    /** Server API for the app's backend: userId now gets the group's messages. */
    public static synchronized void joinGroup(String groupId, String userId) {
        Set<String> members = groups.get(groupId);
        if (members == null) {
            members = new HashSet<>();
            groups.put(groupId, members);
        }
        members.add(userId);
    }

    public static synchronized void quitGroup(String groupId, String userId) {
        Set<String> members = groups.get(groupId);
        if (members != null) {
            members.remove(userId);
        }
    }

    /**
     * Server API (also the path of every client send): stores the message with the sender, and with
     * each receiver when its tag persists it, then hands it to those receivers who are connected.
     * Throws IllegalStateException when the sender is not a member of the target group.
     */
    public static void publish(String fromUserId, Conversation.ConversationType type, String targetId,
                               MessageContent content, String pushContent, String pushData) {
        send(fromUserId, type, targetId, content, pushContent, pushData);
    }

    static Entry send(String fromUserId, Conversation.ConversationType type, String targetId,
                      MessageContent content, String pushContent, String pushData) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(content.getClass().getName() + " has no MessageTag");
        }
        Record record = new Record();
        record.type = type;
        record.senderId = fromUserId;
        record.targetId = targetId;
        record.objectName = tag.value();
        record.data = content.encode();
        record.flag = tag.flag();
        record.sentTime = System.currentTimeMillis();
        record.pushContent = pushContent;
        record.pushData = pushData;

        List<Object[]> handOver = new ArrayList<>();
        Entry own;
        synchronized (IMServer.class) {
            List<String> receivers = new ArrayList<>();
            if (type == Conversation.ConversationType.PRIVATE || type == Conversation.ConversationType.SYSTEM) {
                receivers.add(targetId);
            } else if (type == Conversation.ConversationType.GROUP) {
                Set<String> members = groups.get(targetId);
                if (members == null || !members.contains(fromUserId)) {
                    throw new IllegalStateException("not in group " + targetId);
                }
                receivers.addAll(members);
            }
            receivers.remove(fromUserId);
            own = store(fromUserId, record, targetId);
            own.read = true;
            own.delivered = true;
            String conversationId = type == Conversation.ConversationType.GROUP ? targetId : fromUserId;
            for (String receiver : receivers) {
                Entry entry = store(receiver, record, conversationId);
                Receiver r = online.get(receiver);
                if (r != null) {
                    entry.delivered = true;
                    handOver.add(new Object[]{r, entry});
                }
            }
        }
        for (Object[] pair : handOver) {
            ((Receiver) pair[0]).onReceived((Entry) pair[1], 0);
        }
        return own;
    }

    /** Kept in the user's store when persisted; otherwise only handed over. */
    private static Entry store(String userId, Record record, String conversationId) {
        Entry entry = new Entry();
        entry.messageId = nextMessageId++;
        entry.record = record;
        entry.type = record.type;
        entry.targetId = conversationId;
        if ((record.flag & MessageTag.ISPERSISTED) != 0 && record.type != Conversation.ConversationType.CHATROOM) {
            String key = key(record.type, conversationId);
            UserStore store = storeOf(userId);
            List<Entry> list = store.conversations.remove(key);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(entry);
            // Re-inserted so that the conversation with the newest message comes last.
            store.conversations.put(key, list);
        }
        return entry;
    }

    static synchronized UserStore storeOf(String userId) {
        UserStore store = stores.get(userId);
        if (store == null) {
            store = new UserStore();
            stores.put(userId, store);
        }
        return store;
    }

    /** The user the token was issued to, or null. */
    static synchronized String userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Registers the receiver and hands it, oldest first, what arrived while the user was away. */
    static void online(String userId, Receiver receiver) {
        List<Entry> pending = new ArrayList<>();
        synchronized (IMServer.class) {
            online.put(userId, receiver);
            for (List<Entry> list : storeOf(userId).conversations.values()) {
                for (Entry entry : list) {
                    if (!entry.delivered) {
                        entry.delivered = true;
                        pending.add(entry);
                    }
                }
            }
        }
        for (int i = 0; i < pending.size(); i++) {
            receiver.onReceived(pending.get(i), pending.size() - 1 - i);
        }
    }

    static synchronized void offline(String userId) {
        online.remove(userId);
    }

    static synchronized boolean removeConversation(String userId, Conversation.ConversationType type, String targetId) {
        return storeOf(userId).conversations.remove(key(type, targetId)) != null;
    }

    static synchronized boolean deleteMessages(String userId, int[] messageIds) {
        boolean any = false;
        for (List<Entry> list : storeOf(userId).conversations.values()) {
            for (Iterator<Entry> it = list.iterator(); it.hasNext(); ) {
                int id = it.next().messageId;
                for (int messageId : messageIds) {
                    if (id == messageId) {
                        it.remove();
                        any = true;
                    }
                }
            }
        }
        return any;
    }

    static synchronized void setStatus(String userId, Conversation.ConversationType type, String targetId,
                                       Conversation.ConversationNotificationStatus status) {
        storeOf(userId).status.put(key(type, targetId), status);
    }

    static synchronized Conversation.ConversationNotificationStatus getStatus(String userId, Conversation.ConversationType type, String targetId) {
        Conversation.ConversationNotificationStatus status = storeOf(userId).status.get(key(type, targetId));
        return status == null ? Conversation.ConversationNotificationStatus.NOTIFY : status;
    }

    /** startTime is HH:mm:ss ("" for midnight), span in minutes, 1 to 1439; false if malformed. */
    static synchronized boolean setQuietHours(String userId, String startTime, int spanMinutes) {
        String start = startTime == null || startTime.isEmpty() ? "00:00:00" : startTime;
        if (spanMinutes <= 0 || spanMinutes >= 1440 || minuteOfDay(start) < 0) {
            return false;
        }
        UserStore store = storeOf(userId);
        store.quietStart = start;
        store.quietSpanMinutes = spanMinutes;
        return true;
    }

    static synchronized void removeQuietHours(String userId) {
        storeOf(userId).quietStart = null;
    }

    static synchronized boolean isQuiet(String userId, long time) {
        UserStore store = storeOf(userId);
        if (store.quietStart == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int sinceStart = (now - minuteOfDay(store.quietStart) + 1440) % 1440;
        return sinceStart < store.quietSpanMinutes;
    }

    private static int minuteOfDay(String hhmmss) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
        format.setLenient(false);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(hhmmss));
            return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        } catch (ParseException e) {
            return -1;
        }
    }
}
