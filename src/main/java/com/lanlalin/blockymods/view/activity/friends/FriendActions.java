/*
 * Runs the friend actions behind the friend screens: accepting a request, setting or clearing an
 * alias, sending a request, deleting a friend and opening a chat. The alias and request flows
 * first show an EditTextDialog and start the web call only when it is confirmed. Results reach
 * other screens as broadcasts. The friend list broadcast carries friend.id, friend.alias and
 * friend.type, with type 1 for an alias saved, 2 for an alias cleared and 3 for a deleted friend.
 * The only state changed here is the caller's Friend object, whose alias is updated once the
 * server accepts the change.
 */
package com.lanlalin.blockymods.view.activity.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.FriendRequestAdd;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.EditTextDialog;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.greendao.entity.Friend;
import com.tendcloud.tenddata.TCAgent;

/**
 * Friend operations for the UI. Each calls FriendWebApi and reports the result with toasts,
 * broadcasts and analytics events. Callbacks hold the given Activity or Context until the request
 * answers.
 */
public class FriendActions {

    /**
     * Accepts a pending request through FriendWebApi.acceptFriendRequest. On success the accepted id is
     * broadcast to the apply list before the screen closes.
     */
    public void agreeFriendRequest(Activity activity, long friendId) {
        // The listener keeps the activity and friendId until the server answers, so its UI calls
        // can run after the user has moved on.
        FriendWebApi.acceptFriendRequest(activity, friendId, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent("com.fkbl.sandbox.refresh.friend.apply.list");
                intent.putExtra("friend.info.activity.friend.id", friendId);
                activity.sendBroadcast(intent);
                TipToastUtils.showPositiveLongTip(activity, R.string.pass_friend_verify_success);
                activity.finish();
                TCAgent.onEvent(activity, "chat_accept", "APP");
            }

            @Override
            public void onError(int code, String message) {
                // Code 3002 means the friend limit was reached and gets its own warning. Any other
                // code shows the generic failure text.
                switch (code) {
                    case 3002:
                        TipToastUtils.showNegativeTip(activity, R.string.exceed_max_friend_number);
                        break;
                    default:
                        TipToastUtils.showPositiveTip(activity, R.string.agree_add_friend_failed);
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showPositiveTip(activity, R.string.agree_add_friend_failed);
            }
        });
    }

    /**
     * Opens the alias dialog. It is pre-filled with the current alias, or shows a hint when the
     * friend has none (null or empty). Confirming sends the input to clearFriendAlias or
     * saveFriendAlias, and cancelling does nothing.
     */
    public void editFriendAlias(Context context, FriendActivityIntentInfo info, Friend friend) {
        EditTextDialog dialog = new EditTextDialog(context)
                .setTitle(context.getString(R.string.add_friend_alias));
        if (TextUtils.isEmpty(friend.getAlias())) {
            dialog.setHint(context.getString(R.string.input_friend_alias));
        } else {
            dialog.setText(friend.getAlias());
        }
        dialog.setListener(new EditTextDialog.OnInputDialogListener() {
            @Override
            public void onCancel(EditText editText) {

            }

            @Override
            public void onConfirm(String alias) {
                // An empty input removes the alias instead of saving it
                if (TextUtils.isEmpty(alias)) {
                    clearFriendAlias(context, info, friend);
                } else {
                    saveFriendAlias(context, info, friend, alias);
                }
            }
        }).show();
    }

    /**
     * Sends the new alias to the server. Only on success does it write the alias into the local
     * Friend and tell the friend list to show it.
     */
    private void saveFriendAlias(Context context, FriendActivityIntentInfo info, Friend friend, String alias) {
        FriendWebApi.updateFriendRemark(context, info.getFriendId(), alias, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                TipToastUtils.showPositiveLongTip(context, R.string.friend_add_note_success);
                Intent intent = new Intent("com.fkbl.sandbox.refresh.friend.list");
                // editFriendAlias calls this only with a non-empty alias, so this branch runs and
                // the broadcast carries alias, id and type 1. Otherwise the broadcast would carry
                // no extras.
                if (!TextUtils.isEmpty(alias)) {
                    friend.setAlias(alias);
                    intent.putExtra("friend.alias", alias);
                    intent.putExtra("friend.id", info.getFriendId());
                    intent.putExtra("friend.type", 1);
                }
                context.sendBroadcast(intent);
                TCAgent.onEvent(context, "chat_remark");
            }

            @Override
            public void onError(int code, String message) {
                // Code 3003 reports that the target is no longer a friend. Any other code shows
                // the generic alias failure toast.
                switch (code) {
                    case 3003:
                        TipToastUtils.showNegativeTip(context, R.string.no_friend);
                        break;
                    default:
                        TipToastUtils.showNegativeLongTip(context, R.string.friend_add_note_failed);
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeLongTip(context, R.string.friend_add_note_failed);
            }
        });
    }

    /**
     * Clears the alias through FriendWebApi.removeFriendAlias. On success the local alias becomes empty,
     * and the list gets friend.type 2 with an empty alias.
     */
    private void clearFriendAlias(Context context, FriendActivityIntentInfo info, Friend friend) {
        FriendWebApi.removeFriendAlias(context, info.getFriendId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                TipToastUtils.showPositiveLongTip(context, R.string.friend_add_note_success);
                Intent intent = new Intent("com.fkbl.sandbox.refresh.friend.list");
                // Emptying the local alias makes openFriendChat fall back to the nickname for this
                // friend.
                friend.setAlias("");
                intent.putExtra("friend.alias", "");
                intent.putExtra("friend.id", info.getFriendId());
                intent.putExtra("friend.type", 2);
                context.sendBroadcast(intent);
                TCAgent.onEvent(context, "chat_remark");
            }

            @Override
            public void onError(int code, String message) {
                switch (code) {
                    case 3003:
                        TipToastUtils.showNegativeTip(context, R.string.no_friend);
                        break;
                    default:
                        TipToastUtils.showNegativeLongTip(context, R.string.friend_add_note_failed);
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                // Unlike saveFriendAlias, a server error here shows the message HttpUtils builds
                // from the HTTP code, not the fixed failure text.
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Asks for an optional greeting in a dialog and sends it with the target id as a friend
     * request. The activity closes only after the server accepts the request.
     */
    public void sendFriendRequest(Activity activity, FriendActivityIntentInfo info) {
        new EditTextDialog(activity).setTitle(activity.getString(R.string.add_friend))
                .setHint(activity.getString(R.string.send_apply_for_friend_msg))
                .setListener(new EditTextDialog.OnInputDialogListener() {
                    @Override
                    public void onCancel(EditText editText) {

                    }

                    @Override
                    public void onConfirm(String msg) {
                        // The message is sent as typed, with no check for empty input.
                        FriendRequestAdd friendRequestAdd = new FriendRequestAdd();
                        friendRequestAdd.setMsg(msg);
                        friendRequestAdd.setFriendId(info.getFriendId());
                        FriendWebApi.addFriend(activity, friendRequestAdd, new OnResponseListener() {
                            @Override
                            public void onSuccess(Object o) {
                                TipToastUtils.showPositiveLongTip(activity, R.string.send_apply_for_friend_success);
                                activity.finish();
                                TCAgent.onEvent(activity, "chat_add_friend", "APP");
                            }

                            @Override
                            public void onError(int code, String message) {
                                // 3001 (already friends), 3002 (friend limit) and 3004 (invalid
                                // user) each get a toast. Any other error code is ignored and
                                // shows nothing.
                                switch (code) {
                                    case 3001:
                                        TipToastUtils.showNegativeTip(activity, R.string.is_friend_already);
                                        break;
                                    case 3002:
                                        TipToastUtils.showNegativeTip(activity, R.string.exceed_max_friend_number);
                                        break;
                                    case 3004:
                                        TipToastUtils.showNegativeTip(activity, R.string.not_valid_user);
                                        break;
                                    default:
                                        break;
                                }
                            }

                            @Override
                            public void onServerError(int code) {
                                TipToastUtils.showNegativeTip(activity, HttpUtils.getHttpErrorMsg(activity, code));
                            }
                        });
                    }
                }).show();
    }

    /**
     * Removes the friend on the server. On success it broadcasts type 3 with the id and an empty
     * alias so the list drops the entry, then closes the screen. Both failure paths show the same
     * toast.
     */
    public void deleteFriend(Activity activity, long friendId) {
        FriendWebApi.removeFriend(activity, friendId, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent("com.fkbl.sandbox.refresh.friend.list");
                intent.putExtra("friend.type", 3);
                intent.putExtra("friend.id", friendId);
                intent.putExtra("friend.alias", "");
                activity.sendBroadcast(intent);
                // The isFinishing check keeps finish from being called again when the activity is
                // already closing by the time the response arrives.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                TCAgent.onEvent(activity, "chat_delete_friend");
            }

            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeLongTip(activity, R.string.delete_friend_failed);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeLongTip(activity, R.string.delete_friend_failed);
            }
        });
    }

    /**
     * Only an info type of 0 sends the open-chat broadcast with the friend's id and display name.
     * The activity finishes for every type.
     */
    public void openFriendChat(Activity activity, FriendActivityIntentInfo info, Friend friend) {
        if (info.getType() == 0) {
            Intent intent = new Intent("com.fkbl.sandbox.enter.friend.chat");
            intent.putExtra("friend.user.id", info.getFriendId());
            // The alias wins over the nickname when it is non-empty. With alias "" and nickname
            // "Sam", the chat is titled "Sam".
            if (!TextUtils.isEmpty(friend.getAlias())) {
                intent.putExtra("friend.nickname", friend.getAlias());
            } else {
                intent.putExtra("friend.nickname", friend.getNickName());
            }
            activity.sendBroadcast(intent);
            TCAgent.onEvent(activity, "chat_send_click");
        }
        activity.finish();
    }

}
