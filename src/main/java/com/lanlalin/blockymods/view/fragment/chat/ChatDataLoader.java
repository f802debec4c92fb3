/*
 * Three independent loaders each start a web request and handle the reply in an anonymous
 * listener. loadChatSession reuses a cached chat token while it is recent and otherwise calls
 * fetchToken, which stores a new token with its receipt time and connects. fetchFriends replaces
 * the local friend table with the server's list plus a built-in system entry and the user's own
 * record, then broadcasts a refresh. fetchGroups only sets ids on GroupUtilsProxy and records a
 * group-count event. The loaders share nothing but the context passed to each call.
 */
package com.lanlalin.blockymods.view.fragment.chat;

import android.content.Context;
import android.util.Log;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.constant.ChatConstants;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.blockymods.web.GroupRequests;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.GroupUtilsProxy;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/** 从服务器拉取好友数据,聊天token,群组数据 **/
public class ChatDataLoader {

    /** 获取聊天token **/
    public void loadChatSession(Context context) {
        // The stored long is the time fetchToken saved the token, so this is the token's age.
        // 594720000 ms is about 6.9 days (594720000 / 86400000 ≈ 6.88), and the cache is used only
        // when it is both younger than that and present.
        if (System.currentTimeMillis() - SharedUtils.getLong(context, ChatConstants.rongTokenExpiry()) < 594720000L
                && SharedUtils.getString(context, ChatConstants.rongToken()) != null) {
            // Connects with the cached token without any request to the server.
            RongChatUtils.connect(context, SharedUtils.getString(context, ChatConstants.rongToken()));
        } else {
            fetchToken(context);
        }
    }

    /** 获取token **/
    public void fetchToken(Context context) {
        AccountApi.getRongToken(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                onTokenReceived((String) object);
            }

            public void onTokenReceived(String object) {
                // A null token leaves the cache untouched and does not connect; it is only logged.
                if (object != null) {
                    // The receipt time, not any server-given expiry, is what loadChatSession later
                    // measures age from.
                    SharedUtils.putLong(context, ChatConstants.rongTokenExpiry(), System.currentTimeMillis());
                    SharedUtils.putString(context, ChatConstants.rongToken(), object);
                    RongChatUtils.connect(context, object);
                }
                // Only whether a token arrived is logged, never its value.
                Log.d("RongIM_getToken", object != null ? "token received" : "token empty");
            }

            @Override
            public void onError(int code, String message) {
                Log.d("RongIM_getToken", message);
            }

            @Override
            public void onServerError(int code) {
                Log.d("RongIM_getToken", "error:" + code);
            }
        });
    }

    /** 获取好友数据 **/
    public void fetchFriends(Context context) {
        FriendWebApi.getFriendList(context, 0, 200, new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                onFriendsLoaded((PageData<Friend>) object);
            }

            public void onFriendsLoaded(PageData<Friend> object) {
                // The event fires only for a non-empty list and carries the count as text, e.g. 12
                // friends gives "12".
                if (object != null && object.getData() != null && object.getData().size() != 0) {
                    TCAgent.onEvent(context, "has_friend", String.valueOf(object.getData().size()));
                }

                // The system-message entry is built locally with user id 32 and status 10 and is
                // added on every load, even when the server returns nothing.
                Friend friend = new Friend();
                friend.setNickName(context.getString(R.string.friend_system_message));
                friend.setUserId(32L);
                friend.setPicUrl("http://static.cdn.example/images/ic_custom_service_new.png");
                friend.setStatus(10);
                // When present, the response's own list is used, so the insert at index 0 modifies
                // it. A null page or null data gives a fresh list, and the table still gets the
                // system entry.
                List<Friend> friends = object != null && object.getData() != null ? object.getData() : new ArrayList<>();
                friends.add(0, friend);
                // The table is cleared before inserting, so it holds only this response plus the
                // fixed entries.
                FriendDbManager.getInstance().clearAll();
                for (Friend item : friends) {
                    FriendDbManager.getInstance().insert(item);
                }
                // The user's own record is inserted last, after all friends.
                FriendDbManager.getInstance().insert(AccountCenter.newInstance().getMyInfo());
                // Listeners on this key are notified only after all database writes are done.
                Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.friend.list");
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }


    /** 获取群组数据 **/
    public void fetchGroups(Context context) {
        GroupRequests.loadGroupPage(context, 0, 200, new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                onGroupsLoaded((PageData<GroupInfo>) object);
            }

            public void onGroupsLoaded(PageData<GroupInfo> object) {
                // The tribe and user ids are set before the analytics event; the returned group
                // list itself is not stored here.
                GroupUtilsProxy.getInstance().setTribeId(TribeCenter.newInstance().tribeClanId.get());
                GroupUtilsProxy.getInstance().setUserId(AccountCenter.newInstance().userId.get());
                TCAgent.onEvent(context, "group_has_group", String.valueOf(object.getData().size()));

            }

            @Override
            public void onError(int code, String message) {
                // Unlike fetchFriends, logical errors here show the server code inside
                // connect_error_code.
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

}
