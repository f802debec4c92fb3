/*
 * One selectable friend row: selectCommand passes a Boolean through SelectChangedAction to
 * onSelectChanged. That method adds or removes the friend's user id, as a string, in the list
 * shared with the screen and mirrors the state in selected.
 */
package com.lanlalin.blockymods.view.fragment.tribeinvite;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.Friend;

public class TribeInviteItemViewModel extends ListItemViewModel {
    public ObservableField<Boolean> selected = new ObservableField<>(false);

    /**
     * Built in a field initializer, so the action holds this row before the constructor body has
     * set selectedIds; it only calls back when the command fires later.
     */
    public ReplyCommand<Boolean> selectCommand = new ReplyCommand<>(SelectChangedAction.create(this));
    public ObservableArrayList<String> selectedIds;

    @Override
    public Object getItem() {
        return getFriend();
    }

    public TribeInviteItemViewModel(Context context, Friend friend, ObservableArrayList<String> selectedIds) {
        super(context, friend);
        this.selectedIds = selectedIds;
    }

    public Friend getFriend() {
        return (Friend) super.getItem();
    }

    final void onSelectChanged(Boolean isSelected) {
        if (isSelected) {
            // add does not check whether the id is already present, so each true event appends one
            // copy, and remove takes out only one copy.
            selectedIds.add(String.valueOf(((Friend) item).getUserId()));
            selected.set(true);
        } else {
            selectedIds.remove(String.valueOf(((Friend) item).getUserId()));
            selected.set(false);
        }
    }

}
