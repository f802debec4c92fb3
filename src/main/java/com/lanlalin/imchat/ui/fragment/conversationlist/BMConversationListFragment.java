/*
 * Replaces the conversation list's adapter with one that draws group avatars through a nine-grid
 * image adapter, which loads each URL with Glide. On create it registers with the shared Messenger
 * for a group-picture refresh token and redraws the whole list when that token arrives. On destroy
 * it unregisters, so the callback no longer holds this fragment.
 */
package com.lanlalin.imchat.ui.fragment.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.adapter.BMConversationListAdapter;
import com.lanlalin.imchat.adapter.NineGridImageViewAdapter;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

import rx.functions.Action0;

public class BMConversationListFragment extends ConversationListFragment {

    private BMConversationListAdapter BMAdapter;
    private NineGridImageViewAdapter<String> adapter;

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        adapter = new NineGridImageViewAdapter<String>() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                // TextUtils.isEmpty treats both null and "" as empty, so a member without a
                // picture gets the default head image instead of a failed Glide load.
                if (TextUtils.isEmpty(url)) {
                    Glide.with(context).load(R.mipmap.ic_head_default).into(imageView);
                } else {
                    Glide.with(context).load(url).into(imageView);
                }
            }
        };
        // Kept in a field because the Messenger callback below needs the same adapter instance
        // that the base fragment uses.
        BMAdapter = new BMConversationListAdapter(context, adapter);
        return BMAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniMessenger();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }

    private void iniMessenger() {
        Messenger.getDefault().register(this, "token.refresh.group.pic", new Action0() {
            @Override
            public void call() {
                // The token carries no payload saying which group changed, so every row is
                // redrawn.
                BMAdapter.notifyDataSetChanged();
            }
        });
    }
}
