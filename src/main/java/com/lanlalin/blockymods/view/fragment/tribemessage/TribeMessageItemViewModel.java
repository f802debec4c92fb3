package com.lanlalin.blockymods.view.fragment.tribemessage;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeMessage;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;

/**
 * One tribe message row. Each action turns actionEnabled off while its request runs, so a second
 * tap cannot send the request again.
 */
public class TribeMessageItemViewModel extends ListItemViewModel {
    /**
     * Field initializers run after the super constructor, so these read the message it stored. Any
     * status other than 1, 2 or 3 gives empty text and leaves the row open.
     */
    public ObservableField<String> statusText = new ObservableField<>(resolveStatusText());
    public ObservableField<Boolean> isDone = new ObservableField<>(resolveIsDone());
    public ObservableField<Boolean> actionEnabled = new ObservableField<>(true);
    public ReplyCommand profileCommand = new ReplyCommand(ProfileClickAction.create(this));
    public ReplyCommand approveCommand = new ReplyCommand(ApproveAction.create(this));
    public ReplyCommand joinCommand = new ReplyCommand(JoinAction.create(this));

    @Override
    public Object getItem() {
        return getTribeMessage();
    }

    public TribeMessageItemViewModel(Context context, TribeMessage tribeMessage) {
        super(context, tribeMessage);
    }

    public TribeMessage getTribeMessage() {
        return (TribeMessage) super.getItem();
    }

    private String resolveStatusText() {
        String msg = "";
        switch (getTribeMessage().getStatus()) {
            case 1:
                msg = context.getString(R.string.agree_add_friend);
                break;
            case 2:
                msg = context.getString(R.string.refuse_add_friend);
                break;
            case 3:
                msg = context.getString(R.string.tribe_joined);
                break;
        }
        return msg;
    }

    private boolean resolveIsDone() {
        boolean done = false;
        switch (getTribeMessage().getStatus()) {
            case 1:
                done = true;
                break;
            case 2:
                done = true;
                break;
            case 3:
                done = true;
                break;
        }
        return done;
    }

    // roles 20 and 10 answer by user id, other members by message id
    final void onApprove() {
        if (TribeCenter.newInstance().tribeRole.get() == 20 || TribeCenter.newInstance().tribeRole.get() == 10) {
            acceptRequest();
        } else {
            refuseRequest();
        }
    }

    /**
     * Uses the same role split as onApprove.
     */
    final void onJoin() {
        if (TribeCenter.newInstance().tribeRole.get() == 20 || TribeCenter.newInstance().tribeRole.get() == 10) {
            acceptInvite();
        } else {
            joinTribe();
        }
    }

    public void acceptRequest() {
        actionEnabled.set(false);
        TribeRequests.getTribeApplications(context, ((TribeMessage) item).getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                markRefused();
            }

            // Any coded error still closes the row. Only a server failure re-enables it for
            // another try.
            @Override
            public void onError(int code, String message) {
                markRefused();
                switch (code) {
                    case 7004:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_not_elder);
                        break;
                }
            }

            @Override
            public void onServerError(int responseCode) {
                actionEnabled.set(true);
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, responseCode));
            }
        });
    }

    public void acceptInvite() {
        actionEnabled.set(false);
        TribeRequests.getTribeStatus(context, ((TribeMessage) item).getUserId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                markJoined();
                Messenger.getDefault().send(RefreshMsg.create(), "token.tribe.member");
                TipToastUtils.showPositiveTip(context, R.string.tribe_join_success);
            }

            @Override
            public void onError(int code, String message) {
                // Codes not listed re-enable the row without showing a tip.
                actionEnabled.set(true);
                switch (code) {
                    case 7001:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_joined);
                        break;
                    case 7004:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_not_elder);
                        break;
                    case 7005:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_full);
                        break;
                    case 7015:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_member_to_limit);
                        break;
                    case 7014:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_no_enough_24_hour);
                        break;
                }
            }

            @Override
            public void onServerError(int responseCode) {
                actionEnabled.set(true);
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, responseCode));
            }
        });
    }

    /**
     * Answers by message id. A coded error leaves the row open for another try.
     */
    private void refuseRequest() {
        actionEnabled.set(false);
        TribeRequests.getTribeInvites(context, ((TribeMessage) item).getId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                markRefused();
            }

            @Override
            public void onError(int code, String message) {
                actionEnabled.set(true);
                switch (code) {
                    case 7004:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_not_elder);
                        break;
                }
            }

            @Override
            public void onServerError(int responseCode) {
                actionEnabled.set(true);
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, responseCode));
            }
        });
    }

    private void joinTribe() {
        actionEnabled.set(false);
        // Tribe mode is switched on before the request and back off on both failure paths, so it
        // stays on only after a successful join.
        GroupManager.getInstance(context).setTribeMode(true);
        TribeRequests.getTribeBlacklist(context, ((TribeMessage) item).getId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                markJoined();
                Messenger.getDefault().send(true, "token.tribe.join.or.exit");
                TipToastUtils.showPositiveTip(context, R.string.tribe_join_success);
            }

            @Override
            public void onError(int code, String message) {
                actionEnabled.set(true);
                GroupManager.getInstance(context).setTribeMode(false);
                switch (code) {
                    case 7004:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_not_elder);
                        break;
                    case 7005:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_full);
                        break;
                    case 7014:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_no_enough_24_hour);
                        break;
                    case 7015:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_member_to_limit);
                        break;
                }
            }

            @Override
            public void onServerError(int responseCode) {
                actionEnabled.set(true);
                GroupManager.getInstance(context).setTribeMode(false);
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, responseCode));
            }
        });
    }

    final void openProfile() {
        FriendActivityIntentInfo intentInfo = new FriendActivityIntentInfo(((TribeMessage) item).getUserId(), 2);
        FriendOperations.openFriendInfo(context, intentInfo);
    }

    /**
     * Terminal state: the row counts as done and shows the status-1 text, matching what
     * resolveStatusText gives for a stored status 1.
     */
    private void markJoined() {
        actionEnabled.set(true);
        isDone.set(true);
        statusText.set(context.getString(R.string.agree_add_friend));
    }

    /**
     * Same terminal state as markJoined, but with the status-2 text.
     */
    private void markRefused() {
        isDone.set(true);
        actionEnabled.set(true);
        statusText.set(context.getString(R.string.refuse_add_friend));
    }
}
