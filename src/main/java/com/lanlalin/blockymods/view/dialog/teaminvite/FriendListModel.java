/*
 * Loads the friend list for the team invite dialog. Local friends from the database, minus the
 * signed-in user, take online status from the server, are sorted by status and reach the list with
 * a tribe entry in front. The same pass compares local friends with the server's list, fetching
 * and storing friend info or deleting local entries, and broadcasts a refresh once every fetch
 * succeeds. totalCount, shared with the dialog, receives the final list size, or zero on failure.
 * Each row becomes a FriendInviteViewModel that carries the game message and the team members.
 */
package com.lanlalin.blockymods.view.dialog.teaminvite;

import android.content.Context;
import android.databinding.ObservableField;
import android.net.Uri;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendStatus;
import com.lanlalin.blockymods.entity.StatusBean;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.TeamMember;
import com.lanlalin.team.entity.GameMassage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.ItemView;

public class FriendListModel extends DataListModel {
    /**
     * Counts successful friend info fetches in the current sync; syncFriendStatus resets it to
     * zero, and it is compared with the number of ids requested.
     */
    private int loadedCount = 0;
    ObservableField<Integer> totalCount;
    private GameMassage gameMassage;
    private List<TeamMember> members;

    @Override
    public void onBind(ItemView itemView, int position, ListItemViewModel item) {
        // Every row uses the same binding variable and layout, which matches the single view type
        // reported below.
        itemView.set(BR.TeamInviteItemViewModel, R.layout.item_team_invite);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((Friend) item);
    }

    public ListItemViewModel<Friend> createItemViewModel(Friend item) {
        return new FriendInviteViewModel(context, item, gameMassage, members);
    }

    public FriendListModel(Context context, int empty, ObservableField<Integer> totalCount, GameMassage gameMassage, List<TeamMember> members) {
        super(context, empty);
        this.totalCount = totalCount;
        this.gameMassage = gameMassage;
        this.members = members;
    }

    @Override
    public void onLoad(final OnResponseListener listener) {
        // Without a login it returns without calling the listener, so the list receives no result
        // at all.
        if (!AccountCenter.newInstance().login.get()) return;
        List<Friend> friends = new ArrayList<>();
        // Entries are removed from this copy, not from the list that loadAll returned.
        friends.addAll(FriendDbManager.getInstance().loadAll());
        Iterator iterator = friends.iterator();
        while (iterator.hasNext()) {
            Friend friend = (Friend) iterator.next();
            // Drops the signed-in user's own record, so it never appears as an invite target.
            if (friend.getUserId() == AccountCenter.newInstance().userId.get())  {
                iterator.remove();
            }
        }
        FriendWebApi.getFriendStatus(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                onStatusLoaded((FriendStatus) result);
            }

            private void onStatusLoaded(FriendStatus friendResult) {
                List<StatusBean> statusBeans = friendResult.getStatus();
                // Each friend takes status, game id, party info and game name from every status
                // bean with a matching user id; friends with user id 32 are never updated here.
                for (Friend friend : friends) {
                    for (StatusBean status : statusBeans) {
                        if (friend.getUserId() != 32 && friend.getUserId() == status.getUserId()) {
                            friend.setStatus(status.getStatus());
                            friend.setGameId(status.getGameId());
                            friend.setFriendPartyStatus(status.getPartyInfo());
                            friend.setGameName(status.getGameName());
                        }
                    }
                }
                List<Friend> tempFriends = new ArrayList<>();
                // The work below runs on a copy, so sorting and the tribe edit leave the order of
                // friends untouched.
                tempFriends.addAll(friends);
                syncFriendStatus(tempFriends, statusBeans);
                // The server's current and maximum friend counts are broadcast under this token
                // for other listeners.
                Messenger.getDefault().send(new FriendStatus(friendResult.getCurFriendCount(), friendResult.getMaxFriendCount()), "token.friend.total.size");
                // Sorting happens before the tribe entry is added, so that entry stays at index 0
                // whatever its status.
                Collections.sort(tempFriends, FriendStatusComparator.getInstance());
                insertTribeFirst(tempFriends);
                totalCount.set(tempFriends.size());
                listener.onSuccess(tempFriends);
            }

            @Override
            public void onError(int code, String message) {
                // On failure the local list is delivered unsorted and without server status, and
                // the count is reset to zero.
                insertTribeFirst(friends);
                listener.onSuccess(friends);
                totalCount.set(0);
            }

            @Override
            public void onServerError(int code) {
                insertTribeFirst(friends);
                listener.onSuccess(friends);
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                totalCount.set(0);
            }
        });
    }

    private void insertTribeFirst(List<Friend> friends) {
        // An empty list is returned unchanged and gets no tribe entry.
        if (friends.size() == 0) return;
        friends.remove(0);
        // A tribe clan id of 0 adds nothing. Any other id puts a synthetic friend at index 0 with
        // the tribe head, the tribe name plus a tribe label, the clan id as user id, and status
        // 10.
        if (TribeCenter.newInstance().tribeClanId.get() != 0) {
            Friend friend = new Friend();
            friend.setPicUrl(TribeCenter.newInstance().tribeHead.get());
            friend.setNickName(TribeCenter.newInstance().tribeName.get()+"("+context.getString(R.string.main_tribe)+")");
            friend.setUserId(TribeCenter.newInstance().tribeClanId.get());
            friend.setStatus(10);
            friends.add(0, friend);
        }
    }

    private void syncFriendStatus(List<Friend> friends, List<StatusBean> status) {
        loadedCount = 0;
        List<Long> userIds = collectUserIdsToSync(friends, status);
        if (userIds.size() > 0) {
            // When the local list is no longer than the server's, each differing id is fetched and
            // stored; otherwise each one is deleted from the database. Example: 3 local and 4
            // server entries fetch, while 5 local and 4 server entries delete.
            if (friends.size() <= status.size()) {
                for (Long userId : userIds) {
                    loadFriendInfo(userId, userIds.size());
                }
            } else {
                for (Long userId : userIds) {
                    FriendDbManager.getInstance().deleteById(userId);
                }
            }
        }
    }

    static int compareByStatus(Friend friend, Friend friend2) {
        // Sorts ascending by status: statuses 1 and 10 give -9, so status 1 comes first.
        return friend.getStatus() - friend2.getStatus();
    }

    private void loadFriendInfo(final long userId, final int total) {
        FriendWebApi.getFriendInfo(context, userId, new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                onFriendLoaded((Friend) result);
            }

            private void onFriendLoaded(Friend result) {
                // A failed fetch never increments this count, so the refresh below is sent only
                // when all total fetches succeed.
                loadedCount+=1;
                FriendDbManager.getInstance().insert(result);
                RongChatUtils.refreshUserInfoCache2(String.valueOf(result.getUserId()), result.getNickName(), Uri.parse(result.getPicUrl()));
                if (loadedCount == total) {
                    Messenger.getDefault().send(RefreshMsg.create(), getRefreshToken());
                }
            }

            @Override
            public void onError(int code, String message) {}

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }


    private List<Long> collectUserIdsToSync(List<Friend> dbFriends, List<StatusBean> serverFriends) {
        // Friends with user id 32 are left out of the copy, so they are neither fetched nor
        // deleted.
        List<Friend> tempDbFriends = new ArrayList<>();
        tempDbFriends.addAll(dbFriends);
        for (Friend friend : dbFriends) {
            if (friend.getUserId() == 32) {
                tempDbFriends.remove(friend);
            }
        }

        List<Long> userIds = new ArrayList<>();
        // Marks each server id: 1 means it is on the server only so far, and 2 means a local
        // friend has the same id.
        Map<Long, Integer> friendsMap = new HashMap<>(serverFriends.size());

        for (StatusBean bean : serverFriends) {
            friendsMap.put((long) bean.getUserId(), 1);
        }

        // Local friends missing from the map are collected directly. Example: local A and B with
        // server B and C gives A from this loop and marks B as 2; C comes from the next loop, so
        // the result is A then C.
        for (Friend friend : tempDbFriends) {
            if (friendsMap.get(friend.getUserId()) != null) {
                friendsMap.put(friend.getUserId(), 2);
                continue;
            }
            userIds.add(friend.getUserId());
        }

        // Server-only ids follow HashMap iteration order, which is not defined.
        for (Map.Entry<Long, Integer> entry : friendsMap.entrySet()) {
            if (entry.getValue() == 1) {
                userIds.add(entry.getKey());
            }
        }
        return userIds;
    }

}
