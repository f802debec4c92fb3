/*
 * A paged list model for team position entries. Each TeamPositionInfo is wrapped in a
 * TeamPositionItemViewModel and bound through the TeamPositionItemViewModel binding variable to
 * the item_team_position layout, so the list has a single row type.
 */
package com.lanlalin.imchat.ui.fragment.team;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.imchat.BR;
import com.lanlalin.imchat.R;
import com.lanlalin.imchat.entity.TeamPositionInfo;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class TeamPositionListModel extends DataListModel<TeamPositionInfo> {
    private int teamMembers;
    private int teamMaxMemberNum;

    /**
     * pageSize goes to DataListModel, and the two counts are kept for this model's own loading.
     */
    public TeamPositionListModel(Context context, int pageSize, int teamMembers, int teamMaxMemberNum) {
        super(context, pageSize);
        this.teamMembers = teamMembers;
        this.teamMaxMemberNum = teamMaxMemberNum;
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel<TeamPositionInfo> model) {
        // Every position gets the same variable and layout, which matches the single view type
        // reported below.
        itemBinding.set(BR.TeamPositionItemViewModel, R.layout.item_team_position);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel<TeamPositionInfo> getItemViewModel(TeamPositionInfo item) {
        return new TeamPositionItemViewModel(context, item);
    }

    @Override
    public void onLoad(OnResponseListener<List<TeamPositionInfo>> listener) {

        for (int i = 0; i < teamMembers; i++) {
        }
    }

}
