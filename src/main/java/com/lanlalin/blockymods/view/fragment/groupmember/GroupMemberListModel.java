/*
 * Builds the rows for the member picker according to type: local-database friends for creating,
 * friends not yet in the group for inviting, the group minus the signed-in user for kicking, or
 * the given members for viewing. Every non-empty list ends with a GroupMember of user id -1, which
 * onBind and createItemViewModel turn into a blank row. Item rows share the selection list and the
 * three visibility flags passed in by GroupMemberViewModel.
 */
package com.lanlalin.blockymods.view.fragment.groupmember;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.greendao.database.FriendDbManager;
import com.lanlalin.greendao.entity.Friend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class GroupMemberListModel extends DataListModel {

    /**
     * Shared selection list; createItemViewModel hands this same instance to each row as its
     * selectedIds.
     */
    private List<Long> excludedIds;
    public ObservableField<Boolean> showMultiSelect;
    public ObservableField<Boolean> showStart;
    public ObservableField<Boolean> showSubmit;
    private int type;
    private List<GroupMember> members;

    public GroupMemberListModel(Context context, int emptyTipId, List<Long> excludedIds, int type, List<GroupMember> members, ObservableField<Boolean> showMultiSelect, ObservableField<Boolean> showStart, ObservableField<Boolean> showSubmit) {
        super(context, emptyTipId);
        this.excludedIds = excludedIds;
        this.type = type;
        this.members = members;
        this.showMultiSelect = showMultiSelect;
        this.showStart = showStart;
        this.showSubmit = showSubmit;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((GroupMember) item);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        //0、创建群  1、邀请加人 2、踢人 3、查看邀请成员
        switch (type) {
            case 0: {
                List<Friend> list = loadFriends();
                List<GroupMember> members = toGroupMembers(list);
                // The blank row is appended only after at least one real row, so an empty result
                // reaches the listener as an empty list.
                if (members.size() > 0)
                    members.add(new GroupMember(-1));
                listener.onSuccess(members);
                break;
            }
            case 1:
                // Cases 2 and 3 change the members list from the fragment arguments in place, not
                // a copy; a type outside 0 to 3 never calls the listener.
                listener.onSuccess(excludeExistingMembers(members));
                break;
            case 2:
                listener.onSuccess(removeSelfAndAddBlank(members));
                break;
            case 3:
                if (members.size() > 0)
                    members.add(new GroupMember(-1));
                listener.onSuccess(members);
                break;
        }

    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // Rows are told apart by the -1 id: the blank row binds item_for_blank, every other row
        // item_group_member, matching the two view types reported below.
        if (((GroupMember) item.getItem()).getUserId() == -1) {
            itemBinding.set(BR.GroupMemberItemBlankViewModel, R.layout.item_for_blank);
        } else {
            itemBinding.set(BR.GroupMemberItemViewModel, R.layout.item_group_member);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public ListItemViewModel<GroupMember> createItemViewModel(GroupMember item) {
        // Only view mode 3 makes rows unselectable; the blank row, checked next, ignores the flag.
        boolean canSelected;
        if (type == 3)
            canSelected = false;
        else
            canSelected = true;
        if (item.getUserId() == -1) {
            return new GroupMemberBlankViewModel(context, item);
        }
        return new GroupMemberItemViewModel(context, item, excludedIds, canSelected, showMultiSelect, showStart, showSubmit, type);
    }

    private List<GroupMember> removeSelfAndAddBlank(List<GroupMember> list) {
        // Removes only the first entry matching the signed-in user; the break ends the loop right
        // after the removal, before the iterator is used again.
        for (GroupMember member : list) {
            if (member.getUserId() == AccountCenter.newInstance().userId.get()) {
                list.remove(member);
                break;
            }
        }
        if (list.size() > 0)
            list.add(new GroupMember(-1));
        return list;
    }

    private List<GroupMember> excludeExistingMembers(List<GroupMember> existingMembers) {
        // For each existing member, drops the first friend with the same id; e.g. friends 5, 7, 9
        // and members 7, 11 leave 5, 9, then the blank row.
        List<Friend> list = loadFriends();
        List<GroupMember> friends = toGroupMembers(list);
        GroupMember temp;
        for (GroupMember member : existingMembers) {
            for (GroupMember existingMember : friends) {
                if (existingMember.getUserId() == member.getUserId()) {
                    temp = existingMember;
                    friends.remove(temp);
                    break;
                }
            }
        }
        if (friends.size() > 0)
            friends.add(new GroupMember(-1));
        return friends;
    }

    private List<Friend> loadFriends() {
        // The DAO result goes into a new ArrayList so the removals below leave the list loadAll
        // returned untouched; the scan keeps the last index of the signed-in user and of id 32.
        List<Friend> list = new ArrayList<>(FriendDbManager.getInstance().loadAll());
        int pos = -1;
        int pos1 = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUserId() == AccountCenter.newInstance().userId.get()) {
                pos = i;
            }
            if (list.get(i).getUserId() == 32) {
                pos1 = i;
            }
        }
        // remove the higher index first so the lower one stays valid
        if (pos != -1 && pos1 > pos) {
            list.remove(pos1);
            list.remove(pos);
        } else {
            // Here id 32 is absent or sits before the user, or the user is absent, so removing the
            // user's higher index first keeps id 32's index valid.
            if (pos != -1) {
                list.remove(pos);
            }
            if (pos1 != -1) {
                list.remove(pos1);
            }
        }
        // Lists of 0 or 1 need no sort; Collections.sort is stable, so friends with equal status
        // keep database order.
        if (list.size() > 1) {
            Collections.sort(list, FriendStatusComparator.getInstance());
        }
        return list;
    }

    static int compareByStatus(Friend item1, Friend item2) {
        // Negative when item1's status is lower, e.g. 1 against 3 gives -2, so lower status values
        // sort first.
        return item1.getStatus() - item2.getStatus();
    }

    private List<GroupMember> toGroupMembers(List<Friend> list) {
        List<GroupMember> groupMembers = new ArrayList<>();
        for (Friend friend : list) {

            // Copies only id, nickname and picture URL per friend, keeping the sorted order.
            GroupMember member = new GroupMember();
            member.setUserId(friend.getUserId());
            member.setUserName(friend.getNickName());
            member.setPic(friend.getPicUrl());
            groupMembers.add(member);
        }
        return groupMembers;
    }

}
