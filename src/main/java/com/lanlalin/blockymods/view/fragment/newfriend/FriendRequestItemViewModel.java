/*
 * Backs one row of the friend-request list by wrapping a FriendRequests item. It exposes three
 * commands, wired through small Action0 adapters, plus observable label, handled and enabled
 * fields for the row layout to bind to. The starting label and handled flag come from the request
 * status. refuseFriend and agreeFriend call the friend web API and disable the row while the call
 * is pending. On success they update the fields, notify other screens through Messenger tokens,
 * show a tip and log an analytics event; on failure they only restore the enabled flag.
 */
package com.lanlalin.blockymods.view.fragment.newfriend;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.FriendRequests;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;


public class FriendRequestItemViewModel extends ListItemViewModel {

    /**
     * Each command forwards to a method below through an adapter that holds this instance; the
     * adapters are built during field initialization, after the superclass constructor has stored
     * the item.
     */
    public ReplyCommand refuseCommand = new ReplyCommand<>(RefuseFriendAction.of(this));
    public ReplyCommand agreeCommand = new ReplyCommand<>(AgreeFriendAction.of(this));
    public ReplyCommand openCommand = new ReplyCommand<>(OpenFriendAction.of(this));

    /**
     * These initializers run right after super(context, item) returns, so getFriendRequest already
     * sees the item; for example, status 1 starts the label as the agree text and handled as true.
     */
    public ObservableField<String> buttonText = new ObservableField<>(getStatusText());
    public ObservableField<Boolean> handled = new ObservableField<>(this.isHandled());
    /**
     * Starts true for every row, including rows already handled; only the two request methods
     * change it.
     */
    public ObservableField<Boolean> enabled = new ObservableField<>(true);

    @Override
    public Object getItem() {
        return getFriendRequest();
    }

    public FriendRequestItemViewModel(Context context, FriendRequests item) {
        super(context, item);
    }

    final void openFriendDetail() {
        // A refused request (status 2) opens nothing; any other status opens the sender's profile.
        if(((FriendRequests) item).getStatus()!=2) {
            FriendOperations.openFriendInfo(context, new FriendActivityIntentInfo(((FriendRequests) item).getUserId(), 1));
        }
    }

    public FriendRequests getFriendRequest() {
        return (FriendRequests) super.getItem();
    }

    // status 1: request accepted, status 2: request refused
    private String getStatusText() {
        // Any status other than 1 or 2 leaves the label empty.
        String text = "";
        switch (getFriendRequest().getStatus()) {
            case 1:
                text = context.getString(R.string.agree_add_friend);
                break;
            case 2:
                text = context.getString(R.string.refuse_add_friend);
                break;
        }
        return text;
    }

    private boolean isHandled() {
        // True only for status 1 or 2; any other value, such as 0, gives false.
        boolean handled = false;
        switch (getFriendRequest().getStatus()) {
            case 1:
                handled = true;
                break;
            case 2:
                handled = true;
                break;
        }
        return handled;
    }


    final void refuseFriend() {
        // Cleared before the request so that bound views can block repeat taps while it is
        // pending; it stays cleared after success, because the request is then handled.
        enabled.set(false);
        FriendWebApi.rejectFriendRequest(context, ((FriendRequests) item).getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                buttonText.set(context.getString(R.string.refuse_add_friend));
                handled.set(true);
                // Posts the sender's user id, boxed as a Long, under the new-friend remove token;
                // receivers must match both that type and the token string.
                Messenger.getDefault().send(Long.valueOf(((FriendRequests) item).getUserId()), "token.chat.new.friend.remove");
                TipToastUtils.showPositiveTip(context, R.string.refuse_add_friend);
                TCAgent.onEvent(context, "chat_refuse");
            }

            @Override
            public void onError(int code, String message) {
                // Re-enables the row so the refusal can be retried; the label and handled flag
                // stay unchanged.
                enabled.set(true);
                TipToastUtils.showPositiveTip(context, R.string.refuse_add_friend_failed);
            }

            @Override
            public void onServerError(int code) {
                enabled.set(true);
                TipToastUtils.showPositiveTip(context, R.string.refuse_add_friend_failed);
            }
        });
    }

    final void agreeFriend() {
        enabled.set(false);
        FriendWebApi.acceptFriendRequest(context, ((FriendRequests) item).getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                buttonText.set(context.getString(R.string.agree_add_friend));
                handled.set(true);
                // After acceptance, a chat message goes to the new friend, the friend list is told
                // to refresh, and the same remove notice as in refuseFriend is posted.
                RongChatUtils.sendFriendAgreeMessage(context, ((FriendRequests) item).getUserId());
                Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.friend.list");
                Messenger.getDefault().send(Long.valueOf(((FriendRequests) item).getUserId()), "token.chat.new.friend.remove");
                TipToastUtils.showPositiveTip(context, R.string.agree_add_friend);
                TCAgent.onEvent(context, "chat_accept", "APP");
            }

            @Override
            public void onError(int code, String message) {
                enabled.set(true);
                // Only one error code gets its own negative tip; every other code falls back to
                // the generic failure tip.
                switch (code) {
                    // friend limit reached
                    case 3002:
                        TipToastUtils.showNegativeTip(context, R.string.exceed_max_friend_number);
                        break;
                    default:
                        TipToastUtils.showPositiveTip(context, R.string.agree_add_friend_failed);
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                // Server errors carry only a code and always show the generic failure tip.
                enabled.set(true);
                TipToastUtils.showPositiveTip(context, R.string.agree_add_friend_failed);
            }
        });
    }


}
