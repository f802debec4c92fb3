/*
 * Lets the user send a friend request with an editable greeting to a fixed friend id. The
 * constructor inflates the layout with this as the view model and pre-fills the message input.
 * sendRequest posts the trimmed input through FriendWebApi.addFriend and reacts in the
 * asynchronous callbacks. It closes the dialog only on success; on any failure it shows a tip or
 * nothing, and the dialog stays open.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ApplyFriendDialogBinding;
import com.lanlalin.blockymods.entity.FriendRequestAdd;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

public class FriendRequestDialog extends FullScreenDialog {

    private ApplyFriendDialogBinding binding;
    private long friendId;
    public ReplyCommand cancelCommand = new ReplyCommand(FriendRequestCancelAction.create(this));
    public ReplyCommand sendCommand = new ReplyCommand(FriendRequestSendAction.create(this));

    public FriendRequestDialog(@NonNull Context context, long friendId, String greeting) {
        super(context);
        this.friendId = friendId;
        this.inflateLayout();
        // setGreeting writes into binding.messageInput, so it must follow inflateLayout.
        this.setGreeting(greeting);
    }

    protected void inflateLayout(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_apply_friend, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    private void setGreeting(String greeting){
        binding.messageInput.setText(greeting);
    }

    final void sendRequest(){
        if(binding != null){
            FriendRequestAdd friendRequestBean = new FriendRequestAdd();
            // Leading and trailing spaces are trimmed. An empty input is not blocked and goes out
            // as an empty message.
            friendRequestBean.setMsg(binding.messageInput.getText().toString().trim());
            friendRequestBean.setFriendId(friendId);
            FriendWebApi.addFriend(context, friendRequestBean, new OnResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    TipToastUtils.showPositiveTip(context,R.string.send);
                    // The response arrives later, so the dialog may already be closed by then.
                    // cancel runs only if it is still showing.
                    if (isShowing()) {
                        cancel();
                    }

                }

                @Override
                public void onError(int code, String message) {
                    // Known business codes map to specific tips: 3001 to is_friend_already, 3002
                    // to exceed_max_friend_number, 3004 to not_valid_user. Any other code shows
                    // nothing and leaves the dialog open.
                    switch (code) {
                        case 3001: {
                            TipToastUtils.showNegativeTip(context, R.string.is_friend_already);
                            break;
                        }
                        case 3002: {
                            TipToastUtils.showNegativeTip(context, R.string.exceed_max_friend_number);
                            break;
                        }
                        case 3004: {
                            TipToastUtils.showNegativeTip(context, R.string.not_valid_user);
                            break;
                        }
                        default:
                            break;

                    }
                }

                @Override
                public void onServerError(int code) {
                    // Transport-level failures show the message HttpUtils derives from the HTTP
                    // status code.
                    TipToastUtils.showNegativeTip(context,
                            HttpUtils.getHttpErrorMsg(context,code));
                }
            });

        }
        // The TCAgent event is logged on every call, outside the binding check and before any
        // response arrives.
        TCAgent.onEvent(context,"find_click_addfirend_cf");
    }
}
