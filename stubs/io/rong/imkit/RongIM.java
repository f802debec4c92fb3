// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imkit.model.Event;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * The IM kit: the app's entry to the IM client, with its screens (the conversation list, the chat
 * screen), message providers, user and group info, unread observers and message notifications.
 */
public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    /** Taps in the chat screen; true means handled, so the kit does nothing more. */
    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    /** Taps in the conversation list; false lets the kit open the chat screen on a click. */
    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public enum SentMessageErrorCode {NOT_CONNECTED, PARAMETER_ERROR, NOT_IN_GROUP, UNKNOWN_MESSAGE_TYPE}

    /** onSend may change the message or return null to drop it; onSent gets null on success. */
    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    private static RongIM instance;
    private static RongIMClient.OnReceiveMessageListener receiveListener;
    static ConversationClickListener conversationClickListener;
    static ConversationListBehaviorListener conversationListBehaviorListener;
    /** The conversation the chat screen shows, which gets no notifications. */
    static String openConversation;

    private final Context context;
    private OnSendMessageListener sendMessageListener;
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> lastCounts = new LinkedHashMap<>();
    boolean newComingMessageIcon;
    boolean unreadMessageIcon;

    private RongIM(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        init(context, null);
    }

    /** The app key names the app on the real service; the in-process cloud needs none. */
    public static synchronized void init(Context context, String appKey) {
        if (instance != null) {
            return;
        }
        RongContext.init();
        instance = new RongIM(context);
        registerMessageTemplate(new TextMessageItemProvider());
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
        RongIMClient.setMessageDispatcher(instance::onReceived);
        RongContext.getInstance().getEventBus().register(event -> instance.notifyUnreadObservers());
    }

    /** Null until init. */
    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
        post(new Event.ConversationChangedEvent());
    }

    private static void post(Object event) {
        if (RongContext.getInstance() != null) {
            RongContext.getInstance().getEventBus().post(event);
        }
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        RongContext.userInfoProvider = provider;
        RongContext.cacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        RongContext.groupInfoProvider = provider;
        RongContext.cacheGroupInfo = isCacheGroupInfo;
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        RongContext.groupUserInfoProvider = provider;
        RongContext.cacheGroupUserInfo = isCacheGroupUserInfo;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.registerMessageTemplate(provider);
    }

    /**
     * A message handed to this client: to the app's listener, then to the screens, then, for a
     * stored message that is the last of its batch, to a notification unless its conversation is
     * muted or open, or the quiet hours hold.
     */
    private void onReceived(Message message, int left, String pushContent, String pushData) {
        if (receiveListener != null) {
            receiveListener.onReceived(message, left);
        }
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        String key = message.getConversationType() + ":" + message.getTargetId();
        RongIMClient client = RongIMClient.getInstance();
        if (key.equals(openConversation)) {
            client.clearMessagesUnreadStatus(message.getConversationType(), message.getTargetId(), null);
        }
        post(new Event.ConversationChangedEvent());
        if (left > 0 || (tag.flag() & MessageTag.ISPERSISTED) == 0 || key.equals(openConversation)
                || client.getConversationNotificationStatus(message.getConversationType(), message.getTargetId())
                == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                || client.isInQuietHours(System.currentTimeMillis())) {
            return;
        }
        String content = pushContent;
        if (content == null || content.isEmpty()) {
            content = summaryOf(message.getContent()).toString();
        }
        PushNotificationMessage push = new PushNotificationMessage(message.getConversationType(), message.getTargetId(),
                RongContext.getTitle(message.getConversationType(), message.getTargetId()), content, pushData);
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_ARRIVED).setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, push));
    }

    /** The registered provider's summary of the content, or "" where no provider draws it. */
    @SuppressWarnings("unchecked")
    public static CharSequence summaryOf(MessageContent content) {
        IContainerItemProvider.MessageProvider provider = content == null ? null : RongContext.getMessageTemplate(content.getClass());
        Spannable summary = provider == null ? null : provider.getContentSummary(content);
        return summary == null ? "" : summary;
    }

    private synchronized void notifyUnreadObservers() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : observers.entrySet()) {
            int count = RongIMClient.getInstance().getUnreadCount(entry.getValue());
            Integer last = lastCounts.put(entry.getKey(), count);
            if (last == null || last != count) {
                entry.getKey().onCountChanged(count);
            }
        }
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        synchronized (this) {
            observers.put(observer, types);
            lastCounts.remove(observer);
        }
        notifyUnreadObservers();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext.refreshUserInfo(userInfo);
        post(new Event.ConversationChangedEvent());
    }

    public void refreshGroupInfoCache(Group group) {
        RongContext.refreshGroupInfo(group);
        post(new Event.ConversationChangedEvent());
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        RongContext.refreshGroupUserInfo(groupUserInfo);
        post(new Event.ConversationChangedEvent());
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        refreshUserInfoCache(userInfo);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIcon = enable;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
        post(new Event.ConversationChangedEvent());
    }

    public void startPrivateChat(Context context, String userId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, userId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    /** Opens the chat screen: rong://<package>/conversation/<type>?targetId=&title=. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final RongIMClient.SendMessageCallback callback,
                            final RongIMClient.ResultCallback<Message> resultCallback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (resultCallback != null) resultCallback.onSuccess(message);
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) callback.onSuccess(message.getMessageId());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(message.getMessageId(), errorCode);
                if (resultCallback != null) resultCallback.onError(errorCode);
            }
        });
    }

    /** Through the send listener first, which may change or drop the message. */
    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                post(new Event.ConversationChangedEvent());
                if (callback != null) callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                if (listener != null) listener.onSent(message, null);
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (listener != null) listener.onSent(message, SentMessageErrorCode.valueOf(errorCode.name()));
                if (callback != null) callback.onError(message, errorCode);
            }
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
        post(new Event.ConversationChangedEvent());
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
        post(new Event.ConversationChangedEvent());
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
        post(new Event.ConversationUnreadEvent(type, targetId));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
        post(new Event.ConversationChangedEvent());
    }

    public void setNotificationQuietHours(String startTime, int spanMinutes, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, callback);
    }

    public void removeNotificationQuietHours(RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().removeNotificationQuietHours(callback);
    }
}
