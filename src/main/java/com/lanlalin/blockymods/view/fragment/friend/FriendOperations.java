/*
 * Friend actions that call FriendWebApi and report the outcome through the local database, screen
 * navigation, toasts, analytics events and broadcast intents keyed by the friend's user id.
 * openFriendInfo syncs the friend row with the server's answer before it opens the info screen.
 * The other methods broadcast a matching success or error action after each server reply, so a
 * listener hears the result of a friend check, accept or add request.
 */
package com.lanlalin.blockymods.view.fragment.friend;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.FriendRequestAdd;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;
import com.tendcloud.tenddata.TCAgent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class FriendOperations {


    public static void openFriendInfo(final Context context, final FriendActivityIntentInfo mIntentInfo) {
        // The dialog is shown before the request starts; the error paths dismiss it.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        FriendWebApi.getFriendInfo(context, mIntentInfo.getFriendId(), new OnResponseListener<Friend>() {
            @Override
            public void onSuccess(Friend friend) {
                // The server's answer decides the local row: friends are inserted, and non-friends
                // other than the signed-in user are deleted.
                if (friend.isFriend()) {
                    FriendDbManager.getInstance().insert(friend);
                    // Types 1 and 2 become 0 for a confirmed friend; the intent info object is
                    // changed in place before it is passed on.
                    if (mIntentInfo.getType() == 2 || mIntentInfo.getType() == 1) {
                        mIntentInfo.setType(0);
                    }
                } else {
                    // The signed-in user's own row is never deleted here.
                    if (friend.getUserId() != AccountCenter.newInstance().userId.get()) {
                        FriendDbManager.getInstance().deleteById(friend.getUserId());
                        // Types 0 and 3 become 2 once the user is no longer a friend.
                        if (mIntentInfo.getType() == 0 || mIntentInfo.getType() == 3) {
                            mIntentInfo.setType(2);
                        }
                    }
                }

                // If the named process is running, a close broadcast goes out first and the screen
                // is opened 500 ms later on the main thread through FriendInfoAction.
                if (CommonUtils.isProcessRunning(context, "com.lanlalin.blockymods.friend")) {
                    context.sendBroadcast(new Intent("com.fkbl.sandbox.close.friend.info.activity"));
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(FriendInfoAction.create(context, mIntentInfo, friend));
                } else {
                    // Otherwise the info screen opens at once with the updated intent info.
                    ActivityNavigator.startFriendInfo(context, mIntentInfo, friend);
                }

            }

            @Override
            public void onError(int code, String message) {
                loadingDialog.dismiss();
            }

            @Override
            public void onServerError(int code) {
                loadingDialog.dismiss();
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Broadcasts whether userId is a friend. Errors are only logged, so no broadcast goes out and
     * a listener waiting for the reply gets none.
     */
    public void checkFriend(final Context context, final long userId) {
        FriendWebApi.getFriendInfo(context, userId, new OnResponseListener<Friend>() {
            @Override
            public void onSuccess(Friend friend) {
                Intent intent = new Intent("com.lanlalin.game.enter.game.check.back");
                intent.putExtra("game.friend.id.back", userId);
                intent.putExtra("game.is.friend.back", friend.isFriend());
                context.sendBroadcast(intent);
            }

            @Override
            public void onError(int code, String message) {
                Log.e("EchoesGLSurfaceView", code + message);
            }

            @Override
            public void onServerError(int code) {
                Log.e("EchoesGLSurfaceView", String.valueOf(code));
            }
        });
    }

    /**
     * Accepting a request calls acceptFriendRequest. Success broadcasts back, sends the agree chat
     * message, refreshes the friend list and logs an analytics event.
     */
    public void agreeAddFriend(final Context context, final long userId) {
        FriendWebApi.acceptFriendRequest(context, userId, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent("com.lanlalin.game.agree.add.friend.back");
                intent.putExtra("game.friend.id.back", userId);
                context.sendBroadcast(intent);
                // send message
                RongChatUtils.sendFriendAgreeMessage(context, userId);
                Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.friend.list");
                TCAgent.onEvent(context, "chat_accept", "GAME");
            }

            @Override
            public void onError(int code, String message) {
                // The error broadcast is always sent before the tip chosen below.
                Intent intent = new Intent("com.lanlalin.game.agree.add.friend.error.back");
                intent.putExtra("game.friend.id.back", userId);
                context.sendBroadcast(intent);
                // Code 3002 shows the exceed_max_friend_number tip; any other code shows the
                // generic agree-failed tip.
                switch (code) {
                    case 3002:
                        TipToastUtils.showNegativeTip(context, R.string.exceed_max_friend_number);
                        break;
                    default:
                        TipToastUtils.showNegativeTip(context, R.string.agree_add_friend_failed);
                }
            }

            @Override
            public void onServerError(int code) {
                Intent intent = new Intent("com.lanlalin.game.agree.add.friend.error.back");
                intent.putExtra("game.friend.id.back", userId);
                context.sendBroadcast(intent);
                TipToastUtils.showNegativeTip(context, R.string.agree_add_friend_failed);
            }
        });
    }

    public void requestAddFriend(final Context context, final long userId) {
        FriendRequestAdd request = new FriendRequestAdd();
        // Add requests are sent with an empty message.
        request.setMsg("");
        request.setFriendId(userId);


        FriendWebApi.addFriend(context, request, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent("com.lanlalin.game.request.add.friend.back");
                intent.putExtra("game.friend.id.back", userId);
                context.sendBroadcast(intent);
                TCAgent.onEvent(context, "chat_add_friend", "GAME");
            }

            @Override
            public void onError(int code, String message) {
                Intent intent = new Intent("com.lanlalin.game.request.add.friend.error.back");
                intent.putExtra("game.friend.id.back", userId);
                context.sendBroadcast(intent);
                // Codes 3001, 3002 and 3004 each map to their own tip; any other code shows no
                // tip, but the error broadcast above has already gone out.
                switch (code) {
                    case 3001:
                        TipToastUtils.showNegativeTip(context, R.string.is_friend_already);
                        break;
                    case 3002:
                        TipToastUtils.showNegativeTip(context, R.string.exceed_max_friend_number);
                        break;
                    case 3004:
                        TipToastUtils.showNegativeTip(context, R.string.not_valid_user);
                        break;
                    default:
                }
            }

            @Override
            public void onServerError(int code) {
                // Server errors show the HTTP error text first and then send the same error
                // broadcast as onError.
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                Intent intent = new Intent("com.lanlalin.game.request.add.friend.error.back");
                intent.putExtra("game.friend.id.back", userId);
                context.sendBroadcast(intent);
            }
        });
    }
}
