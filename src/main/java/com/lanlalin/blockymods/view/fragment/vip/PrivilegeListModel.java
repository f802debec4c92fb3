/*
 * Serves a fixed list of privileges to a generic data list. onLoad passes the list given to the
 * constructor straight to the listener as a success, without any request. getItemViewModel wraps
 * each element in a PrivilegeItemViewModel. onBind gives every row the same binding variable and
 * layout, which matches the single view type reported.
 */
package com.lanlalin.blockymods.view.fragment.vip;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.Privilege;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class PrivilegeListModel extends DataListModel {

    private List<Privilege> privileges;

    public PrivilegeListModel(Context context, int emptyTextId, List<Privilege> privileges) {
        super(context, emptyTextId);
        this.privileges = privileges;
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.VipPrivilegeItemViewModel, R.layout.item_vip_privilege);
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((Privilege) item);
    }

    public ListItemViewModel<Privilege> createItemViewModel(Privilege privilege) {
        return new PrivilegeItemViewModel(context, privilege);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // The result reaches the listener at once, before onLoad returns, and a null list is
        // passed on unchanged.
        listener.onSuccess(privileges);
    }
}
