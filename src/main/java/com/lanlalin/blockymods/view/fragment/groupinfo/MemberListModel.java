/*
 * Loads a group's details and turns its members into the list the member grid shows. onLoad first
 * reports an empty list, then requests the group info. On success it records owner state and the
 * group name and refills the shared members list. It then builds a display list of at most 18
 * members plus invite and remove tiles, marked by user ids -1 and -2. Those ids choose both the
 * item view model and the bound layout, so createItemViewModel and onBind must agree. Refilling
 * the members list in place keeps the tile view models, which hold the same list, current.
 */
package com.lanlalin.blockymods.view.fragment.groupinfo;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.GroupInfo;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.blockymods.utils.GroupManager;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.GroupRequests;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class MemberListModel extends DataListModel {
    /**
     * Set on each successful load before buildMemberList reads it.
     */
    public ObservableField<Boolean> isOwner = new ObservableField<>();
    /**
     * Filled from GroupInfo.getOfficialGroup by updateOwnerState; buildMemberList adds the invite
     * tile for non-owners only when it is 0.
     */
    public ObservableField<Integer> memberCount = new ObservableField<>();
    private long groupId;
    private String groupName;
    /**
     * Reused across loads and handed to the listener; it is cleared and refilled rather than
     * replaced.
     */
    private List<GroupMember> memberItems = new ArrayList<>();
    /**
     * Full member list shared with the tile view models; it must be non-null, since
     * handleGroupInfo adds to it.
     */
    private List<GroupMember> members;

    @Override
    public ListItemViewModel getItemViewModel(Object object) {
        return createItemViewModel((GroupMember) object);
    }

    public MemberListModel(Context context, int mPageSize, long groupId, List<GroupMember> members) {
        super(context, mPageSize);
        this.groupId = groupId;
        this.members = members;
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // Reports an empty list at once, so the list starts empty while the request runs; the
        // built list arrives through a second onSuccess call.
        listener.onSuccess(new ArrayList());
        GroupRequests.loadGroupInfo(context, groupId, new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                handleGroupInfo((GroupInfo) object);
            }

            public void handleGroupInfo(GroupInfo groupInfo) {
                // Must run before buildMemberList, which reads isOwner and memberCount.
                updateOwnerState(groupInfo.getOfficialGroup(), groupInfo.getOwnerId());
                groupName = groupInfo.getGroupName();
                if (members != null && members.size() > 0) {
                    members.clear();
                }
                // A null or empty server list leaves members empty.
                if (groupInfo.getGroupMembers() == null || groupInfo.getGroupMembers().size() == 0) {
                    members.addAll(new ArrayList<>());
                } else {
                    members.addAll(groupInfo.getGroupMembers());
                }
                if (memberItems != null) {
                    if (memberItems.size() > 0) {
                        memberItems.clear();
                    }
                }
                memberItems.addAll(buildMemberList(members, groupInfo.getOwnerId()));
                listener.onSuccess(memberItems);
            }

            @Override
            public void onError(int code, String error) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    @Override
    public void onBind(ItemView itemView, int position, ListItemViewModel listItemViewModel) {
        // Picks the binding variable and layout by user id: -1 gives the invite tile, -2 the
        // remove tile, anything else a normal member cell.
        if (((GroupMember) listItemViewModel.getItem()).getUserId() == -1L) {
            itemView.set(BR.GroupInfoInviteItemViewModel, R.layout.item_invite_member);
        } else if (((GroupMember) listItemViewModel.getItem()).getUserId() == -2L) {
            itemView.set(BR.GroupInfoRemoveItemViewModel, R.layout.item_remove_member);
        } else {
            itemView.set(BR.GroupInfoItemViewModel, R.layout.item_member_list);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three layouts chosen in onBind.
        return 3;
    }

    /**
     * Both tile view models receive the shared members list; only the remove tile also gets the
     * group name from the latest load.
     */
    public ListItemViewModel<GroupMember> createItemViewModel(GroupMember data) {
        if (data.getUserId() == -1L) {
            return new InviteMemberItemViewModel(context, data, members, groupId);
        } else if (data.getUserId() == -2L) {
            return new RemoveMemberItemViewModel(context, data, members, groupId, groupName);
        } else {
            return new MemberItemViewModel(context, data);
        }
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.members.list";
    }

    private void updateOwnerState(int memberCount, String ownerId) {
        this.memberCount.set(memberCount);
        // Compares the owner id string with the signed-in user's id converted to a string.
        isOwner.set(ownerId.equals(String.valueOf(AccountCenter.newInstance().userId.get())));
    }

    private List<GroupMember> buildMemberList(List<GroupMember> members, String ownerId) {
        List<GroupMember> memberList = new ArrayList<>();
        // Example: 25 members give the first 18, then the tiles, so an owner sees 20 entries, a
        // non-owner with memberCount 0 sees 19, and any other non-owner sees 18.
        if (members.size() > 18) {
            memberList.addAll(members.subList(0, 18));
        } else {
            memberList.addAll(members);
        }
        if (isOwner.get()) {
            GroupMember addMember = new GroupMember();
            addMember.setUserName("");
            addMember.setUserId(-1L);
            addMember.setPic("");

            GroupMember removeMember = new GroupMember();
            removeMember.setUserName("");
            removeMember.setUserId(-2L);
            removeMember.setPic("");
            memberList.add(addMember);
            memberList.add(removeMember);
        } else if (memberCount.get() == 0) {
            GroupMember addMember = new GroupMember();
            addMember.setUserName("");
            addMember.setUserId(-1L);
            addMember.setPic("");
            memberList.add(addMember);
        }
        // The list is passed to GroupManager.moveUserToTop with the owner id, and that result is
        // returned.
        return GroupManager.getInstance(context).moveUserToTop(memberList, ownerId);
    }
}
