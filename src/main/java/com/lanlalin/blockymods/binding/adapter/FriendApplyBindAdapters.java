/*
 * Rebuilds a RelativeLayout as a right-aligned row of 40dp round avatars, one per friend request.
 * The first avatar sits at the right edge, and each later one is shifted left by a right margin
 * that grows 15dp per step. Because the avatars are 40dp wide, they overlap, and later children
 * are drawn on top of earlier ones.
 */
package com.lanlalin.blockymods.binding.adapter;

import android.databinding.ObservableArrayList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FriendRequests;
import com.lanlalin.common.utils.SizeUtil;

public class FriendApplyBindAdapters {


    public static void setFriendRequests(RelativeLayout relativeLayout, ObservableArrayList<FriendRequests> friendRequestsObservableArrayList){
        // All old avatars are removed first, so repeated binding does not pile up views.
        if (relativeLayout.getChildCount() > 0) {
            relativeLayout.removeAllViews();
        }
        int margin=0;
        for (int i = 0; i < friendRequestsObservableArrayList.size(); i++) {
            View view = LayoutInflater.from(relativeLayout.getContext()).inflate(R.layout.item_friend_apply_data_list, null, false);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) SizeUtil.dp2px(relativeLayout.getContext(), 40f),
                    (int) SizeUtil.dp2px(relativeLayout.getContext(), 40f));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            // The margin before the increment is used: i=1 gets 15dp, i=2 gets 30dp, i=3 gets
            // 45dp.
            if (i != 0) {
                layoutParams.setMargins(0, 0, (int) SizeUtil.dp2px(relativeLayout.getContext(), 15 + margin), 0);
                margin += 15;
            }

            //LayoutParams 相当于给view设置 layout：xxx属性
            view.setLayoutParams(layoutParams);

            // If reading the URL throws, it stays empty; an empty or null URL loads the default
            // round head instead.
            String url = "";
            try {
                url = friendRequestsObservableArrayList.get(i).getPicUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageView imageView = (ImageView) view.findViewById(R.id.ivHead);

            // CircleCrop turns both the remote picture and the default image into a circle.
            Glide.with(relativeLayout.getContext())
                    .load(TextUtils.isEmpty(url) ? R.mipmap.ic_head_default_circle : url)
                    .apply(new RequestOptions().bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                    .into(imageView);

            relativeLayout.addView(view);

        }
    }
}
