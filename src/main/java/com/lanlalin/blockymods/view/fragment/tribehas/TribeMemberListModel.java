/*
 * List model for tribe members. Each load passes the number of members already held to the request
 * and routes the response through TribeMemberLoadListener. Items are wrapped as
 * TribeMemberItemViewModel rows that share this list's canManage flag, and every row uses one
 * layout.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.greendao.entity.TribeMember;

public class TribeMemberListModel extends DataListModel {

    /**
     * Passed unchanged to every row, where it gates the operate menu.
     */
    private boolean canManage;

    public TribeMemberListModel(Context context, int tribeId, boolean canManage) {
        super(context, tribeId);
        this.canManage = canManage;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((TribeMember) item);
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel listItemViewModel) {
        // Every position binds the same variable and layout, matching the single view type.
        itemBinding.set(BR.TribeHasItemViewModel, R.layout.item_tribe_member_list);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<TribeMember> createItemViewModel(TribeMember member) {
        return new TribeMemberItemViewModel(context, member, canManage);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // The current item count goes to the request, so a load with an empty list passes 0. The
        // listener sorts and processes the members before handing them to the given listener.
        TribeRequests.getTribeMembers(context, getData().size(), new TribeMemberLoadListener(this, listener));
    }

    @Override
    public String getRefreshToken() {
        // The same token that member rows send after a role change or removal.
        return "token.tribe.member";
    }
}
