/*
 * Item view model for one search hit; its two commands go through small Action0 adapters to
 * addFriend and openUserInfo, and its isFriend field is handed to FriendRequestSender to update.
 */
package com.lanlalin.blockymods.view.activity.searchfriend;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.Friend;
import com.tendcloud.tenddata.TCAgent;

/**
 * 用于搜索好友的item
 */
public class SearchFriendItemViewModel extends ListItemViewModel<Friend> {
    public ReplyCommand addFriendCommand = new ReplyCommand(ItemAddFriendAction.create(this));

    public ReplyCommand infoCommand = new ReplyCommand(ItemOpenInfoAction.create(this));

    public ObservableField<Boolean> isFriend = new ObservableField<>();

    public SearchFriendItemViewModel(Context context, Friend friend) {
        super(context, friend);

        // Seeded from the Friend entity, so an existing friend starts as one; a successful request
        // later sets it true.
        this.isFriend.set(friend.getFriend());
    }


    public Friend getFriend() {
        return super.getItem();
    }

    final void addFriend() {
        // 请求添加好友
        FriendRequestSender requestSender = new FriendRequestSender();
        // fromSearch is true: no success toast, and analytics use the search labels.
        requestSender.sendFriendRequest(context, item.getUserId(), isFriend, true);

    }

    final void openUserInfo() {

        // 打开用户信息
        FriendActivityIntentInfo info =
                new FriendActivityIntentInfo(item.getUserId(),
                        2);

        FriendOperations.openFriendInfo(context, info);

        // Unlike the recommend item, the search item logs an event when the profile is opened.
        TCAgent.onEvent(context, "chat_search_user_info");
    }
}
