/*
 * Renders HelpMessage items in a conversation list and reports taps on them. The layout is
 * inflated per view and bindView changes nothing, so every help item looks the same whatever its
 * content. A tap is forwarded to the listener given at construction.
 */
package com.lanlalin.imchat.message.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.message.entity.HelpMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Items show no send progress and no avatar, and sit centred across the list.
 */
@ProviderTag(messageContent = HelpMessage.class, showProgress = false, showPortrait = false, centerInHorizontal = true)
public class HelpMessageProvider extends IContainerItemProvider.MessageProvider<HelpMessage> {

    private onClickListener listener;

    /**
     * A null listener is allowed; taps are then ignored.
     */
    public HelpMessageProvider(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_help, null);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public void bindView(View v, int i, HelpMessage helpMessage, UIMessage uiMessage) {

    }

    @Override
    public Spannable getContentSummary(HelpMessage helpMessage) {
        // The list preview is a fixed string resource, independent of the message.
        return new SpannableString(BaseApplication.getContext().getString(R.string.help_read));
    }

    @Override
    public void onItemClick(View view, int i, HelpMessage helpMessage, UIMessage uiMessage) {
        if (listener != null) {
            listener.onClick();
        }
    }

    private class ViewHolder {
        public RelativeLayout rlParent;

        public ViewHolder(View view) {
            rlParent = view.findViewById(R.id.rlParent);
        }
    }

    public interface onClickListener {
        public void onClick();
    }
}
