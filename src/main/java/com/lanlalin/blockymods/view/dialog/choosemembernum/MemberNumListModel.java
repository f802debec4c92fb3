/*
 * Feeds a preloaded list of member-count options to the DataListModel base. onLoad passes the
 * whole list in a single onSuccess call without fetching, getItemViewModel wraps each entry in a
 * MemberNumItemViewModel, and onBind gives every row the same layout and binding variable.
 */
package com.lanlalin.blockymods.view.dialog.choosemembernum;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.PartyCreateMemberNum;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class MemberNumListModel extends DataListModel {

    private List<PartyCreateMemberNum> members;

    public MemberNumListModel(Context context, int emptyViewRes, List<PartyCreateMemberNum> members) {
        super(context, emptyViewRes);
        this.members = members;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        // The cast relies on onLoad supplying only PartyCreateMemberNum entries; anything else
        // throws ClassCastException.
        return createItemViewModel((PartyCreateMemberNum) item);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // Position and item are unused; with a single view type, all rows share this layout.
        itemBinding.set(BR.PartyChooseMemberNumItemViewModel, R.layout.item_party_choose_member_num);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<PartyCreateMemberNum> createItemViewModel(PartyCreateMemberNum memberNum) {
        return new MemberNumItemViewModel(context, memberNum);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        listener.onSuccess(members);
    }
}
