/*
 * View model for the friend list screen. It owns the FriendListModel adapter, the friend-count
 * title, the new-friend counter and a list of friend requests that is persisted as JSON in
 * LocalDataCache under a per-user key. The constructor registers Messenger handlers, each a small
 * Action class in this package, that call back into its package-private methods. onDestroy
 * unregisters them.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendRequests;
import com.lanlalin.blockymods.entity.FriendStatus;
import com.lanlalin.blockymods.utils.LocalDataCache;
import com.lanlalin.blockymods.view.fragment.groupchat.GroupChatFragment;
import com.lanlalin.blockymods.view.fragment.newfriend.NewFriendFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;

import java.util.Iterator;
import java.util.List;

public class FriendListViewModel extends ViewModel {
    /**
     * Fixed badge text; nothing in this class changes it.
     */
    public String newFriendBadge = "999+";
    public FriendListLayout unreadBadge;
    private Context context;
    public ObservableField<String> friendListTitle;
    public FriendListModel friendAdapter;
    /**
     * Starts at zero and is updated by messages on token.chat.new.friend.
     */
    public ObservableField<Integer> newFriendCount = new ObservableField<>(0);
    /**
     * Holds at most five requests, with the oldest at index zero; saveFriendRequest enforces the
     * limit.
     */
    public ObservableArrayList<FriendRequests> friendRequests;
    public ReplyCommand newFriendCommand;
    public ReplyCommand groupChatCommand;

    public FriendListViewModel(Context context) {
        this.unreadBadge = new FriendListLayout();
        this.friendListTitle = new ObservableField<>();
        this.friendRequests = new ObservableArrayList<>();
        this.newFriendCommand = new ReplyCommand<>(OpenNewFriendAction.create(this));
        this.groupChatCommand = new ReplyCommand<>(OpenGroupChatAction.create(this));
        this.context = context;
        // The adapter must exist before registerMessages, which reads its refresh token.
        this.friendAdapter = new FriendListModel(context, R.string.chat_friend_is_empty);
        // The title shows 0/0 until the first total-size message arrives from FriendListModel.
        friendListTitle.set(context.getString(R.string.chat_friend_list, "0", "0"));
        setup();
        registerMessages();
    }

    private void setup() {
    }

    final void openNewFriend() {
        TemplateUtils.startTemplate(this.context, NewFriendFragment.class, this.context.getString(R.string.chat_new_friend));
    }

    final void openGroupChat() {
        TemplateUtils.startTemplate(this.context, GroupChatFragment.class, this.context.getString(R.string.my_group), R.mipmap.ic_add_new_member);
        TCAgent.onEvent(this.context, "click_my_group_chat");
    }

    private void loadFriendRequests() {
        // The list is cleared first, so a missing cache entry leaves it empty rather than stale.
        this.friendRequests.clear();
        Gson gson = new Gson();
        // The key is the user id followed by a fixed suffix; saveFriendRequest and
        // removeFriendRequest write the same key.
        String friendInfo = LocalDataCache.getInstance().getFriendInfo(String.valueOf(AccountCenter.newInstance().userId.get()) + "friend.match.friend.apply.list");
        java.lang.reflect.Type type = (new TypeToken<List<FriendRequests>>() {
        }).getType();
        List<FriendRequests> temp = gson.fromJson(friendInfo, type);
        // fromJson gives null when nothing is stored, and the list then stays empty.
        if ((temp != null)) {
            this.friendRequests.addAll(temp);
        }
    }

    private void registerMessages() {
        /*
        msg for update friend total count
        */
        Messenger.getDefault().register(this, "token.friend.total.size", FriendStatus.class, UpdateFriendCountAction.create(this));
        /*
        msg for update friend status
         */
        Messenger.getDefault().register(this, this.friendAdapter.getRefreshToken(), RefreshFriendListAction.create(this));
        /*
        msg for update new friend count
         */
        Messenger.getDefault().register(this, "token.chat.new.friend", Integer.class, SetNewFriendCountAction.create(this));

        /*
        Save friend request message
         */
        Messenger.getDefault().register(this, "token.chat.new.friend.list", String.class, AddFriendRequestAction.create(this));

        /*
        remove friend request message
         */
        Messenger.getDefault().register(this, "token.chat.new.friend.remove", Long.class, RemoveFriendRequestAction.create(this));

        /*
        reload saved friend requests after login or register
         */
        Messenger.getDefault().register(this, "token.login.register.success", Integer.class, OnRegisterSuccessAction.create(this));
    }

    void updateFriendCountText(FriendStatus friendStatus) {
        friendListTitle.set(context.getString(R.string.chat_friend_list, String.valueOf(friendStatus.getCurFriendCount()), String.valueOf(friendStatus.getMaxFriendCount())));
    }

    final void refreshFriends() {
        Messenger.getDefault().send(RefreshMsg.create(), this.friendAdapter.getRefreshToken());
    }

    final void setNewFriendCount(Integer count) {
        newFriendCount.set((count));
    }

    void saveFriendRequest(String title) {
        try {
            FriendRequests friendRequests = (new Gson()).fromJson(title, FriendRequests.class);
            // Example: with five stored requests a new one drops index zero, so the list stays at
            // five.
            if ((this.friendRequests.size() >= 5)) {
                this.friendRequests.remove(0);
            }
            this.friendRequests.add(friendRequests);

            // The whole list is re-serialized after each change and overwrites the cached value.
            String saveString = new Gson().toJson(this.friendRequests);
            LocalDataCache.getInstance().saveFriendInfo(String.valueOf(AccountCenter.newInstance().userId.get()) + "friend.match.friend.apply.list", saveString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void removeFriendRequest(Long title) {
        try {
            Iterator iterator = this.friendRequests.iterator();

            while (iterator.hasNext()) {
                FriendRequests friendRequests = (FriendRequests) iterator.next();
                // Every entry with the matching user id is removed, not only the first; a null id
                // throws and is caught below.
                if ((friendRequests.getUserId() == title.longValue())) {
                    iterator.remove();
                }
            }

            String saveString = new Gson().toJson(this.friendRequests);
            LocalDataCache.getInstance().saveFriendInfo(String.valueOf(AccountCenter.newInstance().userId.get()) + "friend.match.friend.apply.list", saveString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onNewFriendCountChanged(Integer count) {
        // Only counts 1 and 2 trigger a reload. Sending 0 on token.chat.new.friend comes back
        // through SetNewFriendCountAction and sets newFriendCount to 0 again.
        if ((count == 2 || count == 1)) {
            this.loadFriendRequests();
            newFriendCount.set((0));
            Messenger.getDefault().send(0, "token.chat.new.friend");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every Messenger registration made for this instance in registerMessages.
        Messenger.getDefault().unregister(this);
    }

}
