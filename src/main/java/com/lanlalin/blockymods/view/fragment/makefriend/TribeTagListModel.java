/*
 * List model for the tribe tags: each item is a String wrapped in TribeTagItemViewModel and bound
 * to a single label layout. Its own load gives an empty list, so the tags come from replace
 * messages on the token that getReplaceToken returns, which MakeFriendHelper sends after the clan
 * detail loads.
 */
package com.lanlalin.blockymods.view.fragment.makefriend;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.ArrayList;

public class TribeTagListModel extends DataListModel {
    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((String) item);
    }

    public TribeTagListModel(Context context, int emptyTextId) {
        super(context, emptyTextId);
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.MakeFriendTagItemViewModel, R.layout.item_make_friend_tribe_detail_label);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<String> createItemViewModel(String item) {
        return new TribeTagItemViewModel(context, item);
    }

    @Override
    public void onLoad(final OnResponseListener listener) {
        // Reports success at once with an empty list; no request is made here.
        listener.onSuccess(new ArrayList<String>());
    }

    @Override
    public String getReplaceToken() {
        return "token.make.friend.tribe.tag.list";
    }
}
