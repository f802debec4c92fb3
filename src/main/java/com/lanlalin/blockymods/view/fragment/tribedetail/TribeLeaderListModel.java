/*
 * Supplies the clan member rows of the detail screen: each item becomes a TribeClanMemberViewModel
 * bound to the item_tribe_leader layout with a single view type. Its own load yields an empty
 * list, and the rows arrive as replace messages on the token from getReplaceToken, which
 * TribeDetailViewModel sends sorted members on under mode 0.
 */
package com.lanlalin.blockymods.view.fragment.tribedetail;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeClanMembersBean;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter.ItemView;

public class TribeLeaderListModel extends DataListModel {
    private int mode;

    @Override
    public ListItemViewModel getItemViewModel(Object o) {
        return createItemViewModel((TribeClanMembersBean) o);
    }

    public TribeLeaderListModel(Context context, int emptyText, int mode) {
        super(context, emptyText);
        this.mode = mode;
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // Reports an empty list immediately, so the list stays empty until a replace message
        // arrives.
        listener.onSuccess(new ArrayList<TribeClanMembersBean>());
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.TribeDetailLeaderItemViewModel, R.layout.item_tribe_leader);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<TribeClanMembersBean> createItemViewModel(TribeClanMembersBean item) {
        return new TribeClanMemberViewModel(context, item);
    }

    @Override
    public String getReplaceToken() {
        // Mode 1 selects the make-friend token; any other mode, including the 0 passed by
        // TribeDetailViewModel, selects the detail leader token.
        return mode == 1 ? "token.replace.tribe.detail.leader.make.friend" : "token.replace.tribe.detail.leader";
    }
}
