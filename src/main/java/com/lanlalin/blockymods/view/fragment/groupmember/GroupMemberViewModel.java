/*
 * Backs the member picker page: it builds the list model, loads the group creation price and, on
 * the start, invite or kick command, sends the ids picked in the rows to the server. selectedIds
 * and the three visibility flags are created here and passed through GroupMemberListModel to every
 * row, so row toggles fill what the commands later read. Each successful request updates group
 * data through GroupManager and GroupUtilsProxy, logs a TCAgent event and finishes the host by
 * casting context to Activity, so the context must be one.
 */
package com.lanlalin.blockymods.view.fragment.groupmember;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.GroupInviteParam;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.blockymods.entity.GroupParam;
import com.lanlalin.blockymods.entity.GroupRemoveParam;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.StringUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.web.GroupRequests;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.GroupUtilsProxy;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberViewModel extends ViewModel {

    public GroupMemberListLayout layout = new GroupMemberListLayout();
    public GroupMemberListModel listModel;
    public ReplyCommand startCommand = new ReplyCommand(this::startGroup);
    public ReplyCommand inviteCommand = new ReplyCommand(this::inviteMembers);
    public ReplyCommand kickCommand = new ReplyCommand(this::kickMembers);
    /**
     * Filled and emptied by the row select commands; the request params are given this same list.
     */
    private List<Long> selectedIds = new ArrayList<>();
    public ObservableField<Boolean> showMultiSelect = new ObservableField<>();
    public ObservableField<Boolean> showStart = new ObservableField<>();
    public ObservableField<Boolean> showSubmit = new ObservableField<>();
    /**
     * costType starts at 0 and both currencies at 1 until GroupPricePresenter's reply overwrites
     * them, so startGroup sends whatever values are present when tapped.
     */
    public ObservableField<Integer> costType = new ObservableField<>(0);
    public ObservableField<Integer> priceCurrency = new ObservableField<>(1);
    private ObservableField<Integer> defaultCurrency = new ObservableField<>(1);
    public int type;
    private Context context;
    private long groupId;
    private String groupName;

    public GroupMemberViewModel(Context context, int type, List<GroupMember> members, long groupId, String groupName) {
        this.context = context;
        this.type = type;
        this.groupId = groupId;
        this.groupName = groupName;
        // Every action starts hidden; the row select commands show them once enough members are
        // picked.
        showMultiSelect.set(false);
        showStart.set(false);
        showSubmit.set(false);
        //0、创建群  1、邀请好友  2、踢人
        int emptyTipId;
        // Create and invite modes list friends and share one empty text; kick and view modes use
        // the other.
        if (this.type == 0 || this.type == 1) {
            emptyTipId = R.string.group_no_friend;
        } else {
            emptyTipId = R.string.group_remove_empty;
        }
        listModel = new GroupMemberListModel(context, emptyTipId, selectedIds, this.type, members, showMultiSelect, showStart, showSubmit);
        // Price loading runs in every mode, not only creation, and fills the three price fields
        // when the reply arrives.
        new GroupPricePresenter().loadCreatePrice(context, priceCurrency, costType, defaultCurrency);
        // Only modes 0 to 2 log a page-entry event; mode 3 logs none.
        if (type == 0) {
            TCAgent.onEvent(context, "enter_start_gchat");
        } else if (type == 1) {
            TCAgent.onEvent(context, "group_invite_page");
        } else if (type == 2) {
            TCAgent.onEvent(context, "group_kick_page");
        }
    }

    final void startGroup() {
        // Nothing happens with no selection; the creator's id goes as userId, apart from
        // memberIds.
        if (selectedIds.size() > 0) {
            TCAgent.onEvent(context, "group_click_start");
            GroupParam groupParam = new GroupParam();
            groupParam.setCost(costType.get());
            // A cost of 0 sends defaultCurrency, any other cost sends the currency loaded with
            // that price; e.g. a loaded price of 50 in currency 2 sends cost 50 and currency 2.
            if (costType.get() == 0) {
                groupParam.setCurrency(defaultCurrency.get());
            } else {
                groupParam.setCurrency(priceCurrency.get());
            }
            groupParam.setUserId(AccountCenter.newInstance().userId.get());
            groupParam.setMemberIds(selectedIds);
            GroupRequests.submitGroup(context, groupParam, new OnResponseListener<GroupInfo>() {

                @Override
                public void onSuccess(GroupInfo groupInfo) {
                    Messenger.getDefault().sendNoMsg("token.refresh.money");
                    // The chat title is the name passed through truncateWithSuffix with 20 and
                    // "..."; the member count and snapshot are stored from groupInfo as received.
                    String name = StringUtils.truncateWithSuffix(20, groupInfo.getGroupName(), "...");
                    GroupManager.getInstance(context).updateMemberCount(groupInfo);
                    GroupManager.getInstance(context).updateGroupSnapshot(groupInfo);
                    GroupUtilsProxy.getInstance().storeUrls(groupInfo.getGroupId(), GroupManager.getInstance(context).collectMemberPics(groupInfo));
                    RongChatUtils.openGroupChat(context, String.valueOf(groupInfo.getGroupId()), name, false, groupInfo.getGroupMembers().size());
                    TCAgent.onEvent(context, "group_start_success");
                    ((Activity) context).finish();
                }

                @Override
                public void onError(int code, String message) {
                    // Code 5006 shows a dialog whose confirm opens the recharge template, 8100
                    // shows the group limit tip, and any other code shows a generic tip with the
                    // code.
                    if (code == 5006) {
                        new TwoButtonDialog(context)
                                .setTitle(context.getString(R.string.group_notice_tip))
                                .setDetails(context.getString(R.string.chest_go_recharge))
                                .setConfirmListener(new TwoButtonDialog.OnTwoButtonDialogClickListener() {
                                    @Override
                                    public void onClick() {
                                        TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge));
                                    }
                                }).show();
                    } else if (code == 8100) {
                        TipToastUtils.showNegativeTip(context, context.getString(R.string.group_limit_tip));
                    } else {
                        TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                    }

                }

                @Override
                public void onServerError(int code) {
                    // HTTP-level failures map the code to a message through HttpUtils, as in
                    // invite, kick and price loading.
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                }
            });
        }
    }

    final void inviteMembers() {
        TCAgent.onEvent(context, "group_invite_click");
        // Membership is checked first, so someone not in the group gets the not-in-group tip even
        // with nothing picked; a member with an empty selection gets no feedback.
        GroupManager.getInstance(context).checkIsMember(groupId, new GroupManager.MemberCheckCallback() {
            @Override
            public void onResult(boolean value) {
                if (value) {
                    if (selectedIds.size() > 0) {
                        GroupInviteParam groupInviteParam = new GroupInviteParam();
                        groupInviteParam.setMemberIds(selectedIds);
                        groupInviteParam.setInviterId(AccountCenter.newInstance().userId.get());
                        // The group id comes from the fragment arguments and is 0 when none were
                        // given.
                        groupInviteParam.setGroupId(groupId);
                        GroupRequests.inviteToGroup(context, groupInviteParam, new OnResponseListener<GroupInfo>() {

                            @Override
                            public void onSuccess(GroupInfo groupInfo) {
                                GroupManager.getInstance(context).updateMemberCount(groupInfo);
                                GroupUtilsProxy.getInstance().storeUrls(groupInfo.getGroupId(), GroupManager.getInstance(context).collectMemberPics(groupInfo));
                                Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.members.list");
                                Messenger.getDefault().send(groupInfo.getGroupMembers().size(), "token.refresh.group.num");
                                // More than 18 members shows view-all, and kicking closes it at
                                // 18 or fewer.
                                if (groupInfo.getGroupMembers().size() > 18)
                                    Messenger.getDefault().sendNoMsg("token.show.view.all");
                                TCAgent.onEvent(context, "group_invite_success");
                                ((Activity) context).finish();
                            }

                            @Override
                            public void onError(int code, String message) {
                                // Unlike startGroup there is no recharge case; only 8100 gets the
                                // group limit tip.
                                if (code == 8100) {
                                    TipToastUtils.showNegativeTip(context, context.getString(R.string.group_limit_tip));
                                } else {
                                    TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                                }

                            }

                            @Override
                            public void onServerError(int code) {
                                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                            }
                        });
                    }
                } else {
                    TipToastUtils.showNegativeTip(context, context.getString(R.string.group_no_in_tip));
                }
            }
        });

    }

    final void kickMembers() {
        // Kicking needs at least one pick and, unlike inviting, skips the membership check; the
        // group name from the arguments travels with the request.
        if (selectedIds.size() > 0) {
            TCAgent.onEvent(context, "group_kick_click");
            GroupRemoveParam groupRemoveParam = new GroupRemoveParam();
            groupRemoveParam.setGroupId(groupId);
            // The signed-in user also fills the inviter field of the remove request.
            groupRemoveParam.setInviterId(AccountCenter.newInstance().userId.get());
            groupRemoveParam.setMemberIds(selectedIds);
            groupRemoveParam.setGroupName(groupName);

            GroupRequests.removeFromGroup(context, groupRemoveParam, new OnResponseListener<GroupInfo>() {
                @Override
                public void onSuccess(GroupInfo groupInfo) {
                    GroupManager.getInstance(context).updateMemberCount(groupInfo);
                    GroupUtilsProxy.getInstance().storeUrls(groupInfo.getGroupId(), GroupManager.getInstance(context).collectMemberPics(groupInfo));
                    Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.members.list");
                    Messenger.getDefault().send(groupInfo.getGroupMembers().size(), "token.refresh.group.num");
                    // Pairs with the invite check above 18: view-all closes once the count drops
                    // to 18 or fewer.
                    if (groupInfo.getGroupMembers().size() <= 18)
                        Messenger.getDefault().sendNoMsg("token.close.view.all");
                    TCAgent.onEvent(context, "group_kick_success");
                    ((Activity) context).finish();
                }

                @Override
                public void onError(int code, String message) {
                    // Every error code, 8100 included, shows the generic tip with the code.
                    TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                }

                @Override
                public void onServerError(int code) {
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
