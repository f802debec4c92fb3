/*
 * Row model for one selectable member: tapping the row opens that user's profile, and toggling its
 * checkbox adds or removes the user id in a list that every row shares with GroupMemberViewModel.
 * The three visibility flags are shared objects too, so whichever row changes the selection count
 * updates the page's action buttons.
 */
package com.lanlalin.blockymods.view.fragment.groupmember;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.FriendActivityIntentInfo;
import com.lanlalin.blockymods.entity.GroupMember;
import com.lanlalin.blockymods.view.fragment.friend.FriendOperations;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;

import java.util.List;

public class GroupMemberItemViewModel extends ListItemViewModel {

    public ObservableField<Boolean> showMultiSelect;
    public ObservableField<Boolean> showStart;
    public ObservableField<Boolean> showSubmit;
    /**
     * Same list instance the page submits; rows only add or remove ids, never replace it.
     */
    private List<Long> selectedIds;
    private int type;

    public ObservableField<Boolean> selected = new ObservableField<>(false);
    public ObservableField<Boolean> selectable = new ObservableField<>(true);


    public GroupMemberItemViewModel(Context context, GroupMember groupMember, List<Long> selectedIds, boolean canSelected, ObservableField<Boolean> showMultiSelect, ObservableField<Boolean> showStart, ObservableField<Boolean> showSubmit, int type) {
        super(context, groupMember);
        this.selectedIds = selectedIds;
        selectable.set(canSelected);
        this.showMultiSelect = showMultiSelect;
        this.showStart = showStart;
        this.showSubmit = showSubmit;
        this.type = type;
    }

    public GroupMember getMember() {
        return (GroupMember) super.getItem();
    }

    @Override
    public Object getItem() {
        return getMember();
    }

    public ReplyCommand clickCommand = new ReplyCommand(() -> {
        // Taps on user id 32 or on the signed-in user do nothing; any other member opens the
        // friend info screen.
        if (getMember().getUserId() == 32 || getMember().getUserId() == AccountCenter.newInstance().userId.get())
            return;
        Long userId = 0L;
        try {
            userId = getMember().getUserId();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        FriendOperations.openFriendInfo(context, new FriendActivityIntentInfo(userId, 0));
    });

    public ReplyCommand<Boolean> selectCommand = new ReplyCommand<>(isSelected -> {
        if (isSelected) {
            //选中
            if (!selectedIds.contains(getMember().getUserId())) {
                selected.set(true);
                selectedIds.add(getMember().getUserId());
                //type=0、创建群   1、邀请群成员    2、踢出群成员
                if (type == 0) {
                    // Create mode shows multi-select only from the second pick: picking A changes
                    // nothing, picking B makes size 2 and sets it. Other modes show start and
                    // submit from the first pick.
                    if (selectedIds.size() > 1)
                        showMultiSelect.set(true);
                } else {
                    if (selectedIds.size() > 0) {
                        showStart.set(true);
                        showSubmit.set(true);
                    }
                }
            }
        } else if (selectedIds.contains(getMember().getUserId())) {
            //删除
            selectedIds.remove(getMember().getUserId());
            selected.set(false);
            // Mirrors the add thresholds: going from 2 picks to 1 hides multi-select in create
            // mode, going to 0 hides start and submit otherwise. The removal just before is by
            // value, because the id boxes to Long rather than matching remove(int).
            if (type == 0) {
                if (selectedIds.size() < 2)
                    showMultiSelect.set(false);
            } else {
                if (selectedIds.size() < 1) {
                    showStart.set(false);
                    showSubmit.set(false);
                }
            }
        }
    });
}
