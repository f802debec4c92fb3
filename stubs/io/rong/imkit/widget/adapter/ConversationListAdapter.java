// Stands in for the RongCloud IM library (not served by any registry): written from this project's callers.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Rows of the conversation list: the picture, the title, time and summary of the latest message,
 * and the unread count (only a mark for conversations that remind without counting).
 */
public class ConversationListAdapter extends BaseAdapter {

    protected static class ViewHolder {
        public View layout;
        public View leftImageLayout;
        public View rightImageLayout;
        public View leftUnReadView;
        public View rightUnReadView;
        public AsyncImageView leftImageView;
        public AsyncImageView rightImageView;
        public ProviderContainerView contentView;
        public TextView unReadMsgCount;
        public TextView unReadMsgCountRight;
        public ImageView unReadMsgCountIcon;
        public ImageView unReadMsgCountRightIcon;

        protected ViewHolder() {
        }
    }

    /** Draws the middle of a row: title, time, summary. */
    private static final IContainerItemProvider<UIConversation> CONTENT = new IContainerItemProvider<UIConversation>() {
        @Override
        public View newView(Context context, ViewGroup group) {
            return LayoutInflater.from(context).inflate(R.layout.rc_item_base_conversation, group, false);
        }

        @Override
        public void bindView(View view, int position, UIConversation data) {
            ((TextView) view.findViewById(R.id.rc_conversation_title)).setText(data.getUIConversationTitle());
            ((TextView) view.findViewById(R.id.rc_conversation_content)).setText(data.getConversationContent());
            ((TextView) view.findViewById(R.id.rc_conversation_time)).setText(data.getUIConversationTime() == 0 ? ""
                    : DateUtils.getRelativeTimeSpanString(data.getUIConversationTime()));
        }
    };

    private final Context context;
    private final List<UIConversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<UIConversation> conversations) {
        items.clear();
        items.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(View view, int id) {
        return (T) view.findViewById(id);
    }

    protected View newView(Context context, int position, ViewGroup group) {
        View result = LayoutInflater.from(context).inflate(R.layout.rc_item_conversation, group, false);
        ViewHolder holder = new ViewHolder();
        holder.layout = findViewById(result, R.id.rc_item_conversation);
        holder.leftImageLayout = findViewById(result, R.id.rc_item1);
        holder.leftImageView = findViewById(result, R.id.rc_left);
        holder.contentView = findViewById(result, R.id.rc_content);
        holder.unReadMsgCount = findViewById(result, R.id.rc_unread_message);
        holder.unReadMsgCountIcon = findViewById(result, R.id.rc_unread_message_icon);
        result.setTag(holder);
        return result;
    }

    protected void bindView(View view, final int position, final UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.leftImageView.setAvatar(data.getIconUrl());
        holder.leftImageView.setOnClickListener(v -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            if (listener != null) {
                listener.onConversationPortraitClick(v.getContext(), data.getConversationType(), data.getConversationTargetId());
            }
        });
        View content = holder.contentView.inflate(CONTENT);
        CONTENT.bindView(content, position, data);
        int unread = data.getUnReadMessageCount();
        boolean counting = data.getUnReadType() == UIConversation.UnreadRemindType.REMIND_WITH_COUNTING;
        holder.unReadMsgCountIcon.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unReadMsgCount.setVisibility(unread > 0 && counting ? View.VISIBLE : View.GONE);
        holder.unReadMsgCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }
}
