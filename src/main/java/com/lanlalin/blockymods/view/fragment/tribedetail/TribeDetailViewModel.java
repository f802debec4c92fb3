/*
 * Drives the tribe detail screen: on construction it requests the clan's detail, then fills the
 * tag labels, join button text and leader list, and registers for join or exit messages. The join
 * button goes through onJoinOrExitClick to either a join dialog or a dissolve or exit
 * confirmation, chosen by whether TribeCenter records this clan as the user's own. TribeCenter's
 * clan id and role are shared global state; sortMembers writes the user's role there while the
 * detail loads. Join, dissolve and exit results are posted on "token.tribe.join.or.exit", and a
 * true value finishes this activity.
 */
package com.lanlalin.blockymods.view.fragment.tribedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.widget.EditText;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.adapter.TribeDetailLabelsAdapter;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.RequestJoinTribe;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeClanMembersBean;
import com.lanlalin.blockymods.entity.TribeDetail;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.EditTextDialog;
import com.lanlalin.blockymods.view.dialog.OneButtonLoginDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.common.widget.rv.msg.ReplaceMsg;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TribeDetailViewModel extends ViewModel {

    /**
     * Backing list handed to labelsAdapter in the constructor; loaded tags are appended to it
     * rather than replacing it.
     */
    private List<String> labels = new ArrayList<>();
    /**
     * Compared with TribeCenter's clan id to decide whether the user belongs to the shown clan,
     * and narrowed to int for the join request.
     */
    private long clanId;
    private Activity activity;
    /**
     * Sent as the parameter of both join analytics events.
     */
    private String enterType;

    public ObservableField<TribeDetail> tribeDetail = new ObservableField<>();
    public ObservableField<String> joinButtonText = new ObservableField<>("");
    public TribeDetailLabelsAdapter labelsAdapter;
    public TribeLeaderListModel leaderModel;
    public ReplyCommand joinCommand = new ReplyCommand(this::onJoinOrExitClick);
    public RecommendGameListLayout recommendModel = new RecommendGameListLayout();

    public TribeDetailViewModel(Activity activity, long clanId, String enterType) {
        this.activity = activity;
        this.clanId = clanId;
        this.enterType = enterType;
        // The adapter and leader model must exist before loadTribeDetail, because its success
        // callback fills labelsAdapter and posts the member list that the leader model receives.
        this.labelsAdapter = new TribeDetailLabelsAdapter(activity, labels);
        // Mode 0 gives the leader model the "token.replace.tribe.detail.leader" replace token, the
        // same token onDetailLoaded sends the sorted members on.
        this.leaderModel = new TribeLeaderListModel(activity, R.string.no_data, 0);
        loadTribeDetail(activity);
        registerJoinOrExitMessage();
    }


    private void registerJoinOrExitMessage() {
        // Only a true payload finishes the activity; dissolve and exit post false and finish the
        // activity themselves.
        Messenger.getDefault().register(this, "token.tribe.join.or.exit", Boolean.class, (o) -> {
            finishActivity((Boolean) o);
        });
    }

    private void finishActivity(Boolean finish) {
        // finish is unboxed first, so the message must carry a non-null Boolean.
        if (finish && activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    private void loadTribeDetail(Context context) {
        TribeRequests.getTribeDetail(context, clanId, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                onDetailLoaded((TribeDetail) o);

            }
            // tribeDetail is set before the button text is computed, and the text reads
            // TribeCenter's role before sortMembers records the user's role from this member list,
            // so it reflects the role already stored there.
            public void onDetailLoaded(TribeDetail tribeDetail) {
                TribeDetailViewModel.this.tribeDetail.set(tribeDetail);
                labels.addAll(tribeDetail.getTags());
                labelsAdapter.setData(labels);

                TribeDetailViewModel.this.joinButtonText.set(getJoinButtonText());

                // sortMembers removes and reorders entries in the list returned by getClanMembers
                // itself.
                List<TribeClanMembersBean> members = sortMembers(tribeDetail.getClanMembers());

                Messenger.getDefault().send(ReplaceMsg.create(members), "token.replace.tribe.detail.leader");

                // Sent only after the members have been posted, so the loading dialog stays up
                // until the list data is in place.
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
            }

            @Override
            public void onError(int code, String message) {
                // The error path also sends the close broadcast before showing the server's
                // message.
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                ToastUtils.showShortToast(context, message);
            }

            @Override
            public void onServerError(int code) {
                // Converts the HTTP status code into a readable message through HttpUtils.
                ToastUtils.showShortToast(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * Walks the list with an iterator so entries can be removed mid-loop; the user's role is
     * copied into TribeCenter before the role-0 check, so even a role of 0 is stored. The rest is
     * then sorted by descending role; for example roles [10, 0, 20] become [20, 10].
     */
    private List<TribeClanMembersBean> sortMembers(List<TribeClanMembersBean> members) {
        Iterator iterator = members.iterator();
        while (iterator.hasNext()) {
            TribeClanMembersBean member = (TribeClanMembersBean) iterator.next();
            if (member.getUserId() == AccountCenter.newInstance().userId.get()) {
                //set its role into TribeCenter if the user is the clan member;
                TribeCenter.newInstance().setTribeRole(member.getRole());
            }
            if (member.getRole() == 0) {
                // Removing through the iterator keeps the loop from failing with a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
        Collections.sort(members, RoleComparator.getInstance());
        return members;
    }

    // Higher roles come first
    static int compareByRole(TribeClanMembersBean first, TribeClanMembersBean second) {
        // Example: first role 10 and second role 20 gives 20 - 10 = 10, positive, so the role-20
        // member sorts ahead.
        return second.getRole() - first.getRole();
    }


    final void onJoinOrExitClick() {
        // A matching clan id means the user is in this clan: role 20 gets the dissolve title and
        // prompt, any other role gets exit, and confirming runs confirmLeaveTribe; any other clan
        // id leads to the join request.
        if (TribeCenter.newInstance().tribeClanId.get() == clanId) {
            new TwoButtonDialog(activity).setTitle(TribeCenter.newInstance().tribeRole.get() == 20
                    ? activity.getString(R.string.tribe_dissolve)
                    : activity.getString(R.string.tribe_exit))
                    .setDetails(TribeCenter.newInstance().tribeRole.get() == 20
                            ? activity.getString(R.string.tribe_sure_dissolve)
                            : activity.getString(R.string.tribe_sure_exit))
                    .setConfirmListener(new TwoButtonDialog.OnTwoButtonDialogClickListener() {
                        @Override
                        public void onClick() {
                            confirmLeaveTribe();
                        }
                    }).show();
        } else {
            requestJoinTribe();
        }
    }

    final void confirmLeaveTribe() {
        // Tribe mode is switched off only once the request succeeds.
        if (TribeCenter.newInstance().tribeRole.get() == 20) {
            //The user with leader role click the button ,it means  to dissolve the tribe
            dissolveTribe();
        } else {
            //Any other role click the button,it means exit the tribe
            exitTribe();
        }
    }

    private void requestJoinTribe() {
        // A signed-out user gets a login dialog whose button opens the account screen, in place of
        // the join input dialog.
        if (AccountCenter.newInstance().login.get()) {
            new EditTextDialog(activity).setTitle(activity.getString(R.string.tribe_request_join))
                    .setListener(new EditTextDialog.OnInputDialogListener() {
                        @Override
                        public void onCancel(EditText et) {

                        }

                        @Override
                        public void onConfirm(String text) {
                            // Logged as soon as the dialog is confirmed, before the request's
                            // outcome is known.
                            TCAgent.onEvent(activity,"clan_detail_page_click_enter",enterType);
                            // The dialog's text is sent as the request message alongside the clan
                            // id cast to int.
                            TribeRequests.joinTribe(activity, new RequestJoinTribe((int) clanId, text), new OnResponseListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    // A free-verify value of 1 means the user is in at once, and
                                    // posting true finishes this activity through
                                    // registerJoinOrExitMessage; any other value means the request
                                    // awaits approval. tribeDetail must already be loaded here or
                                    // get() returns null.
                                    if (tribeDetail.get().getFreeVerify() == 1) {
                                        Messenger.getDefault().send(true, "token.tribe.join.or.exit");
                                        TipToastUtils.showPositiveTip(activity, R.string.tribe_joined);
                                    } else {
                                        TipToastUtils.showPositiveTip(activity, R.string.tribe_request_join_success);
                                    }
                                    TCAgent.onEvent(activity,"clan_detail_page_click_enter_suc",enterType);
                                }

                                @Override
                                public void onError(int code, String message) {
                                    // Codes not listed fall to default and show nothing; the
                                    // message text is not used.
                                    switch (code) {
                                        case 7:
                                            TipToastUtils.showNegativeTip(activity, R.string.not_login);
                                            break;
                                        case 7001:
                                            //if the user had joined a tribe,it will tip.
                                            TipToastUtils.showNegativeTip(activity, R.string.tribe_joined);
                                            break;
                                        case 7005:
                                            //if the tribe had been full
                                            TipToastUtils.showNegativeTip(activity, R.string.tribe_full);
                                            break;
                                        case 7014:
                                            TipToastUtils.showNegativeTip(activity, R.string.tribe_no_enough_24_hour);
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
        } else {
            new OneButtonLoginDialog(activity).setTitle(activity.getString(R.string.tip))
                    .setDetailsText(R.string.not_login)
                    .setSureButtonText(R.string.account_login)
                    .setListener(new OneButtonLoginDialog.onClickListener() {
                        @Override
                        public void onClick() {
                            loginAccount();
                        }
                    }).show();
        }
    }

    final void loginAccount() {
        ActivityNavigator.startAccountActivity(activity);
    }

    private void dissolveTribe() {
        TribeRequests.getMemberInfo(activity, clanId, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The same four steps follow a successful exit: turn tribe mode off, confirm with
                // a tip, clear the stored "tribe.notice.content", and post false.
                GroupManager.getInstance(activity).setTribeMode(false);
                TipToastUtils.showPositiveTip(activity, R.string.tribe_dissolve_success);
                SharedUtils.remove(activity, "tribe.notice.content");
                // False lets other listeners react to leaving the tribe without the registered
                // listener finishing the activity, which the guarded finish below does once.
                Messenger.getDefault().send(false, "token.tribe.join.or.exit");
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Only 7003 and 7006 get tips; other codes show nothing.
                switch (code) {
                    case 7003:
                        //only the leader can dissolve the tribe
                        TipToastUtils.showNegativeTip(activity, R.string.tribe_not_chief);
                        break;

                    case 7006:
                        //the user is not in the tribe
                        TipToastUtils.showNegativeTip(activity, R.string.tribe_not_joined);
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

    private void exitTribe() {
        // Mirrors dissolveTribe apart from the request, the success tip and handling only code
        // 7006 on error.
        TribeRequests.getTribeMemberDetail(activity, clanId, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                GroupManager.getInstance(activity).setTribeMode(false);
                TipToastUtils.showPositiveTip(activity, R.string.tribe_removed_myself_success);
                SharedUtils.remove(activity, "tribe.notice.content");
                Messenger.getDefault().send(false, "token.tribe.join.or.exit");
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }

            @Override
            public void onError(int code, String message) {
                switch (code) {
                    case 7006:
                        //the user is not in the tribe
                        TipToastUtils.showNegativeTip(activity, R.string.tribe_not_joined);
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

    public String getJoinButtonText() {
        // Trace: matching clan with role 20 shows dissolve; matching clan with role 0 or 10 shows
        // exit, e.g. role 10 gives tribe_exit; matching clan with any other nonzero role, or a
        // different clan, shows the join label.
        return TribeCenter.newInstance().tribeClanId.get() == clanId
                ? (TribeCenter.newInstance().tribeRole.get() != 0
                && TribeCenter.newInstance().tribeRole.get() != 10)
                ? (TribeCenter.newInstance().tribeRole.get() == 20
                ? activity.getString(R.string.tribe_dissolve)
                : activity.getString(R.string.tribe_detail_join))
                : activity.getString(R.string.tribe_exit)
                : activity.getString(R.string.tribe_detail_join);
    }

    public boolean isJoinable() {
        // True when the user has no clan (id 0) or already belongs to this one; for example a
        // stored clan id of 5 on a screen for clan 9 gives false.
        return TribeCenter.newInstance().tribeClanId.get() == 0 || TribeCenter.newInstance().tribeClanId.get() == clanId;

    }
}
