/*
 * Shows the RongCloud conversation list with a custom row layout, an official badge and a
 * nine-grid image view that only group rows show. newView inflates a row, keeps its child views in
 * a ViewHolder stored as the row's tag, and hands every grid the adapter given to the constructor.
 * bindView lets the base adapter fill the row first, then sets the unread remind type, then reads
 * the holder back and shows or hides the group views using GroupUtilsProxy lookups on the target
 * id parsed as a long.
 */
package com.lanlalin.imchat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.common.utils.GroupUtilsProxy;
import com.lanlalin.imchat.R;
import com.lanlalin.blockymods.view.widget.NineGirdImageView;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class BMConversationListAdapter extends ConversationListAdapter {

    LayoutInflater mInflater;
    /**
     * The same instance is set on every row's grid in newView.
     */
    NineGridImageViewAdapter<String> adapter;

    public BMConversationListAdapter(Context context, NineGridImageViewAdapter adapter) {
        super(context);
        mInflater = LayoutInflater.from(context);
        this.adapter = adapter;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        View result = mInflater.inflate(R.layout.bm_item_conversation, (ViewGroup) null);
        // The holder must be filled and set as the tag before bindView runs, because bindView
        // reads these views back through getTag.
        ViewHolder holder = new ViewHolder();
        holder.layout = this.findViewById(result, R.id.rc_item_conversation);
        holder.leftImageLayout = this.findViewById(result, R.id.rc_item1);
        holder.rightImageLayout = this.findViewById(result, R.id.rc_item2);
        holder.leftUnReadView = this.findViewById(result, R.id.rc_unread_view_left);
        holder.rightUnReadView = this.findViewById(result, R.id.rc_unread_view_right);
        holder.leftImageView = (AsyncImageView) findViewById(result, R.id.rc_left);
        holder.rightImageView = (AsyncImageView) findViewById(result, R.id.rc_right);
        holder.contentView = (ProviderContainerView) findViewById(result, R.id.rc_content);
        holder.unReadMsgCount = (TextView) findViewById(result, R.id.rc_unread_message);
        holder.unReadMsgCountRight =
            (TextView) findViewById(result, R.id.rc_unread_message_right);

        holder.unReadMsgCountIcon = (ImageView) findViewById(result, R.id.rc_unread_message_icon);
        holder.unReadMsgCountRightIcon = (ImageView) findViewById(result, R.id.rc_unread_message_icon_right);
        holder.ivGroup = (ImageView) findViewById(result, R.id.ivGroup);
        holder.ivNineGird = (NineGirdImageView) findViewById(result, R.id.ivNineGird);
        holder.ivNineGird.setAdapter(adapter);

        result.setTag(holder);
        return result;
    }

    @Override
    protected void bindView(View view, int position, UIConversation data) {
        //内容提供者操作
        super.bindView(view, position, data);
        // 免打扰的会话只提醒不计数
        if (!data.getNotificationStatus().equals(Conversation.ConversationNotificationStatus.NOTIFY)) {
            // Any status other than NOTIFY takes this branch. The type is set again on every bind,
            // so a conversation switched back to NOTIFY counts again.
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
        } else {
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING);
        }
        // Works only for rows built by newView; a view whose tag is not this subclass's holder
        // throws ClassCastException here.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // 解决复用问题
        viewHolder.ivGroup.setVisibility(View.GONE);
        // The type test runs first, so Long.valueOf parses only group target ids, and a
        // non-numeric one throws NumberFormatException. A GROUP conversation that the proxy does
        // not report as a group hides both the badge and the grid.
        boolean isGroup = data.getConversationType() == Conversation.ConversationType.GROUP
                && GroupUtilsProxy.getInstance().isGroup(Long.valueOf(data.getConversationTargetId()));
        if (isGroup) {
            viewHolder.ivGroup.setVisibility(GroupUtilsProxy.getInstance().isOfficial(Long.valueOf(data.getConversationTargetId())) ? View.VISIBLE : View.GONE);
        }

        // This is set on every bind, so a recycled row that showed a grid hides it for a non-group
        // conversation.
        viewHolder.ivNineGird.setVisibility(isGroup ? View.VISIBLE : View.GONE);

        // This runs only for group rows, where the grid is shown and the target id parses as a
        // long.
        if (isGroup) {
            viewHolder.ivNineGird.setImagesData(GroupUtilsProxy.getInstance().getUrls(Long.valueOf(data.getConversationTargetId())));
        }
    }

    /**
     * Adds the badge and grid views to the base holder. newView fills them.
     */
    protected class ViewHolder extends ConversationListAdapter.ViewHolder {
        public ImageView ivGroup;
        public NineGirdImageView<String> ivNineGird;

        protected ViewHolder() {
            super();
        }
    }
}
