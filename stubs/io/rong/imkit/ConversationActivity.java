// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imkit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * The chat screen for rong://<package>/conversation/<type>?targetId=&title=: the conversation's
 * messages, each drawn by the provider registered for its content, and the input to send text and
 * use the plugins. While it shows, the conversation's messages count as read.
 */
public class ConversationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        Conversation.ConversationType type = null;
        if (uri != null && uri.getPathSegments().size() > 1) {
            for (Conversation.ConversationType candidate : Conversation.ConversationType.values()) {
                if (candidate.getName().equalsIgnoreCase(uri.getLastPathSegment())) type = candidate;
            }
        }
        String targetId = uri == null ? null : uri.getQueryParameter("targetId");
        if (type == null || targetId == null || RongIM.getInstance() == null) {
            finish();
            return;
        }
        setTitle(uri.getQueryParameter("title"));
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("type", type.name());
            args.putString("targetId", targetId);
            Fragment fragment = new ConversationFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    public static class ConversationFragment extends Fragment {
        private Conversation.ConversationType type;
        private String targetId;
        private ListView list;
        private final List<UIMessage> items = new ArrayList<>();
        private final MessageAdapter adapter = new MessageAdapter();
        private final RongContext.EventBus.Subscriber subscriber = event -> load();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            type = Conversation.ConversationType.valueOf(getArguments().getString("type"));
            targetId = getArguments().getString("targetId");
            View view = inflater.inflate(R.layout.rc_fr_conversation, container, false);
            list = view.findViewById(R.id.rc_list);
            list.setAdapter(adapter);
            RongExtension extension = view.findViewById(R.id.rc_extension);
            extension.setup(this, type, text -> RongIM.getInstance().sendMessage(
                    Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null));
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            RongIM.openConversation = type + ":" + targetId;
            int unread = 0;
            for (Conversation conversation : RongIMClient.getInstance().getConversationList(type)) {
                if (conversation.getTargetId().equals(targetId)) unread = conversation.getUnreadMessageCount();
            }
            RongIM.getInstance().clearMessagesUnreadStatus(type, targetId, null);
            RongContext.getInstance().getEventBus().register(subscriber);
            load();
            // With the unread mark on, the screen opens at the first message not yet read.
            if (RongIM.getInstance().unreadMessageIcon && unread > 0) {
                list.setSelection(Math.max(0, items.size() - unread));
            }
        }

        @Override
        public void onPause() {
            RongContext.getInstance().getEventBus().unregister(subscriber);
            RongIM.openConversation = null;
            super.onPause();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                for (IPluginModule plugin : module.getPluginModules(type)) {
                    plugin.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

        private void load() {
            int before = items.size();
            items.clear();
            // The whole history is read again and the list rebuilt on each event-bus post, while
            // the library's conversation screen appends new messages and pages older history in as
            // the user scrolls up. A message whose content type has no registered provider is left
            // out here.
            for (Message message : RongIMClient.getInstance().getHistoryMessages(type, targetId)) {
                if (RongContext.getMessageTemplate(message.getContent().getClass()) != null) {
                    items.add(new UIMessage(message, senderOf(message)));
                }
            }
            adapter.notifyDataSetChanged();
            // With the new-message mark on, the list follows messages as they come.
            if (before == 0 || RongIM.getInstance().newComingMessageIcon) {
                list.setSelection(items.size() - 1);
            }
        }

        private UserInfo senderOf(Message message) {
            UserInfo info = message.getContent().getUserInfo();
            if (info == null) info = RongContext.getUserInfo(message.getSenderUserId());
            if (type == Conversation.ConversationType.GROUP) {
                GroupUserInfo member = RongContext.getGroupUserInfo(targetId, message.getSenderUserId());
                if (member != null && member.getNickname() != null && !member.getNickname().isEmpty()) {
                    info = new UserInfo(message.getSenderUserId(), member.getNickname(), info == null ? null : info.getPortraitUri());
                }
            }
            return info;
        }

        private class MessageAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public UIMessage getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return getItem(position).getMessageId();
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(final int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView
                        : LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_message, parent, false);
                final UIMessage ui = getItem(position);
                final IContainerItemProvider.MessageProvider provider = RongContext.getMessageTemplate(ui.getContent().getClass());
                ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
                boolean sent = ui.getMessageDirection() == Message.MessageDirection.SEND;
                final UserInfo user = ui.getUserInfo() != null ? ui.getUserInfo() : new UserInfo(ui.getMessage().getSenderUserId(), null, null);
                AsyncImageView left = row.findViewById(R.id.rc_left);
                AsyncImageView right = row.findViewById(R.id.rc_right);
                AsyncImageView portrait = sent ? right : left;
                left.setVisibility(tag.showPortrait() && !sent ? View.VISIBLE : View.GONE);
                right.setVisibility(tag.showPortrait() && sent ? View.VISIBLE : View.GONE);
                portrait.setAvatar(user.getPortraitUri());
                portrait.setOnClickListener(v -> {
                    RongIM.ConversationClickListener listener = RongIM.conversationClickListener;
                    if (listener != null) listener.onUserPortraitClick(v.getContext(), type, user, targetId);
                });
                TextView name = row.findViewById(R.id.rc_title);
                name.setText(user.getName() == null ? user.getUserId() : user.getName());
                name.setVisibility(tag.showPortrait() ? View.VISIBLE : View.GONE);
                ((LinearLayout) row).setGravity(tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);
                ProviderContainerView container = row.findViewById(R.id.rc_content);
                final View content = container.inflate(provider);
                provider.bindView(content, position, ui);
                content.setOnClickListener(v -> {
                    RongIM.ConversationClickListener listener = RongIM.conversationClickListener;
                    if (listener == null || !listener.onMessageClick(v.getContext(), v, ui.getMessage())) {
                        provider.onItemClick(v, position, ui.getContent(), ui);
                    }
                });
                content.setOnLongClickListener(v -> {
                    RongIM.ConversationClickListener listener = RongIM.conversationClickListener;
                    return listener != null && listener.onMessageLongClick(v.getContext(), v, ui.getMessage());
                });
                return row;
            }
        }
    }
}
