/*
 * Asks the user for a friend-request message in an input dialog and, on confirm, sends it for the
 * given user id through FriendWebApi.addFriend. Results come back through the caller's observable
 * fields: a success sets isFriend to true and, when a status field is supplied, puts the send
 * string into it. The fromSearch flag picks the analytics labels and whether a success toast
 * appears, and error codes become negative tips. Both item view models in this package call it,
 * the search item with fromSearch true and the recommend item with false.
 */
package com.lanlalin.blockymods.view.activity.searchfriend;

import android.content.Context;
import android.databinding.ObservableField;
import android.widget.EditText;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FriendRequestAdd;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.EditTextDialog;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

public class FriendRequestSender {
    /**
     * Convenience form that passes no status field, so a success only flips isFriend.
     */
    public void sendFriendRequest(final Context context, final long userId,
                                  final ObservableField<Boolean> isFriend,
                                  final boolean fromSearch) {

        sendFriendRequest(context, userId, isFriend, fromSearch, null);
    }

    public void sendFriendRequest(final Context context, final long userId,
                                  final ObservableField<Boolean> isFriend,
                                  final boolean fromSearch,
                                  final ObservableField<String> statusText) {

        // 请求添加好友
        EditTextDialog dialog = new EditTextDialog(context);

        dialog.setTitle(context.getString(R.string.send_apply_for_friend))
                .setHint(context.getString(R.string.send_apply_for_friend_msg))
                .setListener(new EditTextDialog.OnInputDialogListener() {
                    @Override
                    public void onConfirm(String msg) {
                        // The message goes into the request exactly as the dialog returned it,
                        // together with the target user id.
                        FriendRequestAdd request = new FriendRequestAdd();
                        request.setMsg(msg);
                        request.setFriendId(userId);

                        FriendWebApi.addFriend(context, request, new OnResponseListener() {
                            @Override
                            public void onSuccess(Object o) {
                                // statusText is optional, hence the null check; isFriend has no
                                // such check and is required.
                                if (statusText != null)
                                    statusText.set(context.getString(R.string.send));

                                isFriend.set(true);

                                // 不是搜索的话才提示
                                if (!fromSearch)
                                    TipToastUtils.showPositiveTip(context, R.string.send);

                                // Logged only after the server accepts the request, unlike the
                                // event at the end of the outer method.
                                TCAgent.onEvent(context, "chat_add_friend", fromSearch ? "App" : "Recommend");
                            }

                            @Override
                            public void onError(int code, String message) {
                                // Only the three listed codes show a tip; any other code ends
                                // silently, and isFriend stays unchanged on every error path.
                                switch (code) {
                                    case 3001:
                                        // 已经是好友了
                                        TipToastUtils.showNegativeTip(context, R.string.is_friend_already);
                                        break;
                                    case 3002:
                                        // 好友已满
                                        TipToastUtils.showNegativeTip(context, R.string.exceed_max_friend_number);
                                        break;

                                    case 3004:
                                        // 不存在的用户
                                        TipToastUtils.showNegativeTip(context, R.string.not_valid_user);
                                        break;

                                    default:

                                        break;
                                }
                            }

                            @Override
                            public void onServerError(int code) {
                                // Transport-level failures turn the HTTP code into a message
                                // through HttpUtils.
                                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                            }
                        });
                    }

                    // Cancelling sends nothing and leaves isFriend and statusText as they were.
                    @Override
                    public void onCancel(EditText editText) {

                    }
                })
                .show();

        // Fires on every call as the dialog is opened, whether the user then confirms or cancels.
        TCAgent.onEvent(context, "chat_search_add_friend", fromSearch ? "Search" : "Recommend");
    }
}
