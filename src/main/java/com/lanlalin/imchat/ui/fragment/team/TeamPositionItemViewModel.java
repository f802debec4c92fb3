/*
 * List item view model holding one TeamPositionInfo. Its getItem simply delegates to the base
 * class.
 */
package com.lanlalin.imchat.ui.fragment.team;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.imchat.entity.TeamPositionInfo;

public class TeamPositionItemViewModel extends ListItemViewModel<TeamPositionInfo> {
    public TeamPositionItemViewModel(Context context, TeamPositionInfo item) {
        super(context, item);
    }

    @Override
    public TeamPositionInfo getItem() {
        return super.getItem();
    }
}
