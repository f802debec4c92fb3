/*
 * Loads the friend list for a recycler view. It reads every stored friend and drops the signed-in
 * user. It then asks the server for status and merges status, game and party fields into the
 * matching rows. It reconciles the local database with the server's id set by fetching and
 * inserting friends that exist only on the server and deleting ids held only locally, then sends a
 * RefreshMsg on the list's refresh token. It also posts the current and maximum friend counts to
 * FriendListViewModel and returns the list sorted by status.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import android.content.Context;
import android.net.Uri;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendStatus;
import com.lanlalin.blockymods.entity.StatusBean;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.ItemView;

public class FriendListModel extends DataListModel {

    /**
     * Counts successful friend-info fetches in the current update pass; updateFriendStatus resets
     * it to zero before new fetches start.
     */
    private int mSum = 0;
    public FriendListModel(Context context, int noDataImg) {
        super(context, noDataImg);

    }

    @Override
    public int getViewTypeCount() {
        // Every row uses one type, bound to item_friend in onBind.
        return 1;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((Friend) item);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.FriendItemViewModel, R.layout.item_friend);
    }

    public ListItemViewModel<Friend> createItemViewModel(Friend friend) {
        return new FriendItemViewModel(context, friend);
    }

    @Override
    public void onLoad(final OnResponseListener onResponseListener) {
        // Only a logged-in account loads; otherwise onResponseListener is never called.
        if (AccountCenter.newInstance().login.get()) {
            // The rows returned by loadAll are copied into a new list, and the iterator below
            // trims that copy.
            final List<Friend> friends = new ArrayList<>(FriendDbManager.getInstance().loadAll());

            // Remove the current user from the friend list
            Iterator<Friend> iterator = friends.iterator();
            while (iterator.hasNext()){
                Friend friend = iterator.next();
                if(friend.getUserId() == AccountCenter.newInstance().userId.get()){
                    iterator.remove();
                }

            }

            FriendWebApi.getFriendStatus(context, new OnResponseListener<FriendStatus>() {
                @Override
                public void onSuccess(FriendStatus status) {

                    //保存服务器当前时间
                    Context context = FriendListModel.this.context;
                    SharedUtils.putLong(context, "server.time", status.getCurrentTime());

                    List<StatusBean> statusList = status.getStatus();
                    for (Friend friend : friends) {
                        // Each friend is checked against every status bean, so the cost is friends
                        // times statuses; a friend with no matching bean keeps its stored values.
                        for (StatusBean statusBean : statusList) {
                            // User id 32 gets no server status, game or party fields, and
                            // collectIdsToFetch also leaves it out.
                            if (friend.getUserId() != 32L) {
                                if (friend.getUserId() == statusBean.getUserId()) {
                                    friend.setStatus(statusBean.getStatus());

                                    //PartyInfo 信息
                                    friend.setGameId(statusBean.getGameId());
                                    friend.setGameName(statusBean.getGameName());
                                    friend.setFriendPartyStatus(statusBean.getPartyInfo());

                                }
                            }
                        }
                    }

                    // The reconciliation gets its own copy, so sorting and delivery use the merged
                    // list built here.
                    List<Friend> friendList = new ArrayList<>(friends);
                    updateFriendStatus(friendList, statusList);
                    Messenger.getDefault().send(new FriendStatus(status.getCurFriendCount()
                            , status.getMaxFriendCount()), "token.friend.total.size");
                    // resort friend list by status
                    Collections.sort(friendList, FriendStatusComparator.getInstance());
                    onResponseListener.onSuccess(friendList);
                }

                @Override
                public void onError(int code, String message) {
                    // On error the local list is delivered as read, without server status and
                    // unsorted.
                    onResponseListener.onSuccess(friends);
                }

                @Override
                public void onServerError(int code) {
                    // The local list is delivered first, then the HTTP error tip is shown.
                    onResponseListener.onSuccess(friends);
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                }
            });
        }
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.friend.list";
    }

    /**
     * Update friend status from server. When the status doesn't  exist in local db, update it from server.
     */


    private void updateFriendStatus(List<Friend> friends, List<StatusBean> statusList) {
        // Resetting here keeps counts from an earlier pass out of the comparison in
        // fetchFriendInfo.
        mSum = 0;

        // Collect all friendId which need update
        List<Long> needUpdateList = collectIdsToFetch(friends, statusList);

        // An empty list means the local and server id sets already agree, so nothing is changed
        // and no refresh is sent.
        if(needUpdateList.size() > 0){
            //if cache_friend is least than backend status, it means to do adding records in local cache_friend database. Otherwise, it means to do deleting records in local cache_friend
           if(friends.size() <= statusList.size()){
               // Add or update friend information in cache_friend database; ids held only locally are deleted
               List<Long> fetchList = new ArrayList<>();
               for (Long friendId : needUpdateList) {
                   if (hasStatus(statusList, friendId)) {
                       fetchList.add(friendId);
                   } else {
                       FriendDbManager.getInstance().deleteById(friendId);
                   }
               }
               for (Long friendId : fetchList) {
                   // Each request carries the total count, so the success that brings mSum up to
                   // that count sends the single refresh.
                   fetchFriendInfo(friendId, fetchList.size());
               }
               // With nothing to fetch no callback would refresh, so the refresh is sent here.
               if (fetchList.isEmpty()) {
                   Messenger.getDefault().send(RefreshMsg.create(), getRefreshToken());
               }
           }else {
               // Delete friend that is removed from backend
               for (Long friendId : needUpdateList) {

                   FriendDbManager.getInstance().deleteById(friendId);
               }
               Messenger.getDefault().send(RefreshMsg.create(), getRefreshToken());
           }

        }
    }

    private void fetchFriendInfo(long friendId, final int size) {
        FriendWebApi.getFriendInfo(context, friendId, new OnResponseListener<Friend>() {
            @Override
            public void onSuccess(Friend friend) {
                // Only successes increment mSum; an error leaves it unchanged.
                mSum++;
                FriendDbManager.getInstance().insert(friend);
                // refresh user info cache
                RongChatUtils.refreshUserInfoCache2(String.valueOf(friend.getUserId()), friend.getNickName(), Uri.parse(friend.getPicUrl()));
                if (mSum == size) {
                    Messenger.getDefault().send(RefreshMsg.create(), getRefreshToken());
                }
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context,code));
            }
        });
    }

    /**
     * Linear scan; it returns true on the first bean whose user id matches.
     */
    private boolean hasStatus(List<StatusBean> statusList, long friendId) {
        for (StatusBean statusBean : statusList) {
            if (statusBean.getUserId() == friendId) {
                return true;
            }
        }
        return false;
    }

    private List<Long> collectIdsToFetch(List<Friend> friends, List<StatusBean> statuses) {
        // The check runs over a copy, so removing user id 32 here leaves the caller's list
        // unchanged.
        List<Friend> friendsNeedCheck = new ArrayList<>(friends);
        // block from update status
        for (Friend friend : friends) {
            if (friend.getUserId() == 32L) {
                friendsNeedCheck.remove(friend);
            }
        }
        List<Long> friendIds = new ArrayList<>();
        // A value of 1 marks an id seen only in statuses so far, and 2 marks one also matched by a
        // local friend.
        Map<Long, Integer> localMap = new HashMap<>(statuses.size());
        for (StatusBean status : statuses) {
            localMap.put((long) status.getUserId(), 1);
        }

        for (Friend friend : friendsNeedCheck) {
            // A local friend with no status entry is collected.
            if (localMap.get(friend.getUserId()) == null) {
                friendIds.add(friend.getUserId());
            } else {
                localMap.put(friend.getUserId(), 2);
            }
        }
        for (Map.Entry<Long, Integer> entry : localMap.entrySet()) {
            // Entries still marked 1 had no local friend and are collected as well, so the result
            // is the ids present on only one side.
            if (entry.getValue() == 1) {
                friendIds.add(entry.getKey());
            }
        }
        return friendIds;
    }
}
