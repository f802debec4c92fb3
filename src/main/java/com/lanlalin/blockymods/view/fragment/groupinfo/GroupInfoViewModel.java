/*
 * Backs a group-info screen. The constructor starts an asynchronous fetch of the group's details,
 * and the success callback fills the observable fields the view binds to, the shared member list,
 * an edit parameter object and the owner's details. Commands from the view read that loaded state
 * to open the edit, notice or member screens, or to show a quit confirmation. Messenger
 * subscriptions made in the constructor let other screens push a new name, notice or view-all
 * flag. onDestroy removes those subscriptions.
 */
package com.lanlalin.blockymods.view.fragment.groupinfo;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.GroupInfoParam;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.StringUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.logic.RongChatUtils;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.groupedit.GroupEditFragment;
import com.lanlalin.blockymods.view.fragment.groupmember.GroupMemberFragment;
import com.lanlalin.blockymods.web.GroupRequests;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.tendcloud.tenddata.TCAgent;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class GroupInfoViewModel extends ViewModel {
    /**
     * Null until the load succeeds; viewAllMembers uses it to put the owner first.
     */
    private String ownerId;
    /**
     * The same list instance is handed to memberAdapter in the constructor, so entries added after
     * the load land in the adapter's list.
     */
    private List<GroupMember> members = new ArrayList<>();
    /**
     * Filled in order with the owner's name, the owner's picture and the release time, then sent
     * to the notice screen for non-owners.
     */
    private List<String> ownerDetails = new ArrayList<>();

    public MemberListLayout memberList = new MemberListLayout();
    public ObservableField<String> groupName = new ObservableField<>();
    public ObservableField<Integer> officialGroup = new ObservableField<>();
    public ObservableField<Boolean> noticeEnabled = new ObservableField<>();
    public ObservableField<Boolean> isOwner = new ObservableField<>();
    /**
     * Set true by the load when the group has more than 18 members, and toggled later by the
     * view-all messages.
     */
    public ObservableField<Boolean> hasManyMembers = new ObservableField<>(false);
    public ObservableField<String> groupNotice = new ObservableField<>();
    public ObservableField<Boolean> notifyEnabled = new ObservableField<>(false);
    public ObservableField<String> groupPic = new ObservableField<>();

    public ReplyCommand editNameCommand = new ReplyCommand<>(() -> editGroupName());
    public ReplyCommand editNoticeCommand = new ReplyCommand<>(() -> editNotice());
    public ReplyCommand viewAllCommand = new ReplyCommand<>(() -> viewAllMembers());
    public ReplyCommand quitCommand = new ReplyCommand<>(() -> quitGroup());
    /**
     * Receives the switch state from the view and passes it on as the group conversation's mute
     * flag.
     */
    public ReplyCommand<Boolean> notifyCommand = new ReplyCommand<>(value -> setConversationNotify(value));

    private Context context;
    private long groupId;
    /**
     * Serialized into every edit bundle; its fields stay unset until the load succeeds.
     */
    private GroupInfoParam groupInfoParam;

    public MemberListModel memberAdapter;

    /**
     * loadGroupInfo only starts a request, so the adapter built below is created with an empty
     * members list that the callback fills later.
     */
    public GroupInfoViewModel(Context context, long groupId) {
        this.context = context;
        this.groupId = groupId;
        groupInfoParam = new GroupInfoParam();

        loadGroupInfo();
        registerMessages();

        memberAdapter = new MemberListModel(context, R.string.no_data, groupId, members);
        // The stored notify flag uses the group id as its key, so group 42 reads key "42" and
        // defaults to false.
        notifyEnabled.set(SharedUtils.getBoolean(context, String.valueOf(groupId), false));
    }

    private void setConversationNotify(Boolean value) {
        RongChatUtils.setConversationMute(Conversation.ConversationType.GROUP, String.valueOf(groupId), value);
    }

    private void loadGroupInfo() {
        GroupRequests.loadGroupInfo(context, groupId, new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                onGroupInfoLoaded((GroupInfo) result);
            }

            public void onGroupInfoLoaded(GroupInfo info) {
                // Adds members only while the list is empty, so a repeated success callback cannot
                // duplicate entries.
                if (members.size() == 0) {
                    members.addAll(info.getGroupMembers());
                }
                // Only the displayed name is cut to 20 characters with "..." added; groupInfoParam
                // below keeps the full name.
                groupName.set(StringUtils.truncateWithSuffix(20, info.getGroupName(), "..."));
                officialGroup.set(info.getOfficialGroup());

                // A group of 19 members sets the flag; 18 leaves it at its initial false, and
                // nothing here sets it back to false.
                if (info.getGroupMembers().size() > 18)
                    hasManyMembers.set(true);

                // A null or empty notice hides the notice.
                if (!TextUtils.isEmpty(info.getGroupNotice())) {
                    noticeEnabled.set(true);
                    groupNotice.set(info.getGroupNotice());
                } else {
                    noticeEnabled.set(false);
                }

                // The current user id is turned into a string before comparing, so owner "1001"
                // matches user id 1001.
                if (info.getOwnerId().equals(String.valueOf(AccountCenter.newInstance().userId.get())))
                    isOwner.set(true);
                else
                    isOwner.set(false);

                ownerId = info.getOwnerId();
                groupInfoParam.setGroupId(groupId);
                groupInfoParam.setGroupName(info.getGroupName());
                groupInfoParam.setGroupNotice(info.getGroupNotice());
                groupInfoParam.setInviterId(AccountCenter.newInstance().userId.get());
                groupInfoParam.setGroupPic(info.getGroupPic());

                // find the group owner and collect their name and picture
                for (GroupMember member : info.getGroupMembers()) {
                    // Long.valueOf throws NumberFormatException on a non-numeric owner id; the
                    // loop stops at the first match. If no member matches, ownerDetails receives
                    // only the release time.
                    if (member.getUserId() == Long.valueOf(info.getOwnerId()).longValue()) {
                        ownerDetails.add(member.getUserName());
                        ownerDetails.add(member.getPic());
                        break;
                    }
                }
                groupPic.set(info.getGroupPic());
                // Added after the name and picture, so it sits at index 2 when the owner was
                // found.
                ownerDetails.add(info.getReleaseTime());

            }

            @Override
            public void onError(int errorCode, String message) {
                // Client-side errors show the numeric code; server errors below are mapped to a
                // message by HttpUtils.
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, errorCode));
            }

            @Override
            public void onServerError(int errorCode) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, errorCode));
            }
        });
    }

    final void editGroupName() {
        // Returns silently until the load has set isOwner, so the edit screen never receives an
        // unfilled groupInfoParam.
        if (isOwner == null || isOwner.get() == null) return;

        if (isOwner.get()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key.group.info", groupInfoParam);
            // Edit type 0 is used here, 1 for the owner's notice edit and 2 for a member opening
            // the notice, so the three entry points can be told apart.
            bundle.putInt("key.group.edit.type", 0);
            TemplateUtils.startTemplate(context, GroupEditFragment.class,
                    context.getString(R.string.group_edit_name_title), bundle);
        } else {
            TipToastUtils.showPositiveLongTip(context,
                    context.getString(R.string.group_notice_tip_content));
        }
        // Logged whether or not the user is the owner.
        TCAgent.onEvent(context, "group_modifyname_page");
    }

    final void editNotice() {

        if (isOwner == null || isOwner.get() == null) return;

        if (isOwner.get()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key.group.info", groupInfoParam);
            bundle.putInt("key.group.edit.type", 1);
            TemplateUtils.startTemplate(context, GroupEditFragment.class,
                    context.getString(R.string.group_info_notice), bundle);
            TCAgent.onEvent(context, "group_ann_page_lord");
        } else {
            // A non-owner tapping a group with no notice gets no screen and no event.
            if (noticeEnabled.get()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("key.group.info", groupInfoParam);
                bundle.putInt("key.group.edit.type", 2);
                // The cast holds because ownerDetails is created as an ArrayList and never
                // reassigned.
                bundle.putStringArrayList("key.group.owner", (ArrayList<String>) ownerDetails);

                TemplateUtils.startTemplate(context, GroupEditFragment.class,
                        context.getString(R.string.group_info_notice), bundle);

                TCAgent.onEvent(context, "group_ann_page");
            }
        }
    }

    @SuppressWarnings("unchecked")
    final void viewAllMembers() {
        Bundle bundle = new Bundle();
        bundle.putInt("groupListType", 3);
        bundle.putParcelableArrayList("key.group.view.all.member",
                (ArrayList<GroupMember>) GroupManager.getInstance(context).moveUserToTop(members, ownerId));

        TemplateUtils.startTemplate(context, GroupMemberFragment.class,
                context.getString(R.string.group_all_members), bundle);
    }

    final void quitGroup() {
        new TwoButtonDialog(context)
                .setTitleRes(R.string.group_notice_tip)
                .setDetails(R.string.group_quit_group_tip)
                .setCancelText(R.string.cancel)
                .setConfirmListener(new TwoButtonDialog.OnTwoButtonDialogClickListener() {
                    @Override
                    public void onClick() {
                        TCAgent.onEvent(context, "group_quit_click");
                        // Runs only after the user confirms. It sends the group id and the name
                        // currently shown, which may be the truncated or message-updated text.
                        GroupRequests.searchGroups(context, groupId, groupName.get(), new OnResponseListener() {
                            @Override
                            public void onSuccess(Object result) {
                                onGroupQuitted((PageData<GroupInfo>) result);
                            }

                            public void onGroupQuitted(PageData<GroupInfo> data) {
                                // On success it refreshes listeners of the group list, clears the
                                // cached member count and closes the screen. The context must be
                                // an Activity, or the cast throws ClassCastException.
                                Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.group.list");
                                GroupManager.getInstance(context).removeMemberCount(groupId);
                                TCAgent.onEvent(context, "group_quit_sucess");
                                ((Activity) context).finish();
                            }

                            @Override
                            public void onError(int errorCode, String message) {
                                TipToastUtils.showNegativeTip(context,
                                        context.getString(R.string.connect_error_code, errorCode));
                            }

                            @Override
                            public void onServerError(int errorCode) {
                                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, errorCode));
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Called through the "token.refresh.group.name" subscription when another screen renames the
     * group.
     */
    final void setGroupName(String name) {
        groupName.set(name);
    }

    @SuppressWarnings("unchecked")
    private void registerMessages() {
        // Each subscription is tied to this instance, so the single unregister call in onDestroy
        // removes all four.
        Messenger.getDefault().register(this, "token.refresh.group.name", String.class, name -> setGroupName((String) name));

        Messenger.getDefault().register(this, "token.refresh.group.notice.state", String.class, notice -> updateNotice((String) notice));

        Messenger.getDefault().register(this, "token.show.view.all", () -> enableAllMembers());

        Messenger.getDefault().register(this, "token.close.view.all", () -> disableAllMembers());
    }

    /**
     * An empty notice hides the notice view but is still stored in groupInfoParam, so the next
     * edit screen opens with the cleared text.
     */
    private void updateNotice(String s) {
        if (TextUtils.isEmpty(s))
            noticeEnabled.set(false);
        else {
            noticeEnabled.set(true);
            groupNotice.set(s);
        }
        groupInfoParam.setGroupNotice(s);
    }

    /**
     * Sets the flag only when it changes.
     */
    final void enableAllMembers() {
        if (!hasManyMembers.get())
            hasManyMembers.set(true);
    }

    /**
     * Clears the flag only when it is set.
     */
    final void disableAllMembers() {
        if (hasManyMembers.get())
            hasManyMembers.set(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the messenger would keep this instance registered and deliver updates
        // after the screen is gone.
        Messenger.getDefault().unregister(this);
    }
}
