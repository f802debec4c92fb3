// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imkit;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * The kit's state once RongIM.init ran: its event bus, the message providers, and the names and
 * pictures of users and groups (asked of the app's providers, kept in caches when the app says so).
 */
public class RongContext {

    /** Hands each posted event to every subscriber on the main thread. */
    public static class EventBus {
        /**
         * Subscribers implement this single method, and post delivers every event to every
         * subscriber on the main thread. The library's bus instead finds handler methods by
         * reflection, matches them by event type, and can deliver on the posting thread.
         */
        public interface Subscriber {
            void onEvent(Object event);
        }

        private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());

        public void register(Subscriber subscriber) {
            subscribers.add(subscriber);
        }

        public void unregister(Subscriber subscriber) {
            subscribers.remove(subscriber);
        }

        public void post(final Object event) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                main.post(() -> post(event));
                return;
            }
            for (Subscriber subscriber : subscribers) {
                subscriber.onEvent(event);
            }
        }
    }

    private static RongContext instance;

    private final EventBus eventBus = new EventBus();
    // Static: the app may register providers before RongIM.init.
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> providers = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, Group> groups = new HashMap<>();
    private static final Map<String, GroupUserInfo> groupUsers = new HashMap<>();
    static RongIM.UserInfoProvider userInfoProvider;
    static boolean cacheUserInfo;
    static RongIM.GroupInfoProvider groupInfoProvider;
    static boolean cacheGroupInfo;
    static RongIM.GroupUserInfoProvider groupUserInfoProvider;
    static boolean cacheGroupUserInfo;

    static void init() {
        if (instance == null) {
            instance = new RongContext();
        }
    }

    /** Null until RongIM.init. */
    public static RongContext getInstance() {
        return instance;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    static synchronized void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no ProviderTag");
        }
        providers.put(tag.messageContent(), provider);
    }

    /** The provider registered for the content's type, or null. */
    public static synchronized IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return providers.get(type);
    }

    public static UserInfo getUserInfo(String userId) {
        synchronized (RongContext.class) {
            UserInfo cached = users.get(userId);
            if (cached != null || userInfoProvider == null) return cached;
        }
        // The app's provider is asked on the calling thread, and its answer is returned right
        // away. In the library, the provider is asked off the UI thread, and its answer reaches
        // the screens later through a cache refresh.
        UserInfo info = userInfoProvider.getUserInfo(userId);
        if (info != null && cacheUserInfo) refreshUserInfo(info);
        return info;
    }

    public static Group getGroupInfo(String groupId) {
        synchronized (RongContext.class) {
            Group cached = groups.get(groupId);
            if (cached != null || groupInfoProvider == null) return cached;
        }
        Group group = groupInfoProvider.getGroupInfo(groupId);
        if (group != null && cacheGroupInfo) refreshGroupInfo(group);
        return group;
    }

    public static GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        synchronized (RongContext.class) {
            GroupUserInfo cached = groupUsers.get(groupId + "/" + userId);
            if (cached != null || groupUserInfoProvider == null) return cached;
        }
        GroupUserInfo info = groupUserInfoProvider.getGroupUserInfo(groupId, userId);
        if (info != null && cacheGroupUserInfo) refreshGroupUserInfo(info);
        return info;
    }

    static synchronized void refreshUserInfo(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    static synchronized void refreshGroupInfo(Group group) {
        groups.put(group.getId(), group);
    }

    static synchronized void refreshGroupUserInfo(GroupUserInfo info) {
        groupUsers.put(info.getGroupId() + "/" + info.getUserId(), info);
    }

    /** The title a conversation shows: the group's or the user's name, else its id. */
    public static String getTitle(Conversation.ConversationType type, String targetId) {
        String name = null;
        if (type == Conversation.ConversationType.GROUP) {
            Group group = getGroupInfo(targetId);
            name = group == null ? null : group.getName();
        } else {
            UserInfo user = getUserInfo(targetId);
            name = user == null ? null : user.getName();
        }
        return name == null || name.isEmpty() ? targetId : name;
    }

    public static Uri getPortrait(Conversation.ConversationType type, String targetId) {
        if (type == Conversation.ConversationType.GROUP) {
            Group group = getGroupInfo(targetId);
            return group == null ? null : group.getPortraitUri();
        }
        UserInfo user = getUserInfo(targetId);
        return user == null ? null : user.getPortraitUri();
    }
}
