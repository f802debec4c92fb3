/*
 * Supplies the party hall list from a list of team members handed in at construction, with no
 * fetching of its own. Every row uses the same item layout and is bound to a
 * PartyHallItemViewModel built from its TeamMember.
 */
package com.lanlalin.blockymods.view.fragment.partyhall;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.team.teammgr.TeamMember;

import java.util.List;

public class PartyHallDataListModel extends DataListModel {

    private List<TeamMember> items;

    public PartyHallDataListModel(Context context, int viewType, List<TeamMember> items) {
        super(context, viewType);
        this.items = items;
    }

    @Override
    public void onLoad(OnResponseListener responseListener) {
        // Answers synchronously with the stored list; a null list is passed through unchanged.
        responseListener.onSuccess(items);
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.party.list";
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel listItemViewModel) {
        // The position is ignored because the list has only one view type.
        itemBinding.set(BR.PartyHallItemViewModel, R.layout.item_party_hall);
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((TeamMember) item);
    }

    public ListItemViewModel<TeamMember> createItemViewModel(TeamMember item) {
        return new PartyHallItemViewModel(context, item);
    }
}
