/*
 * Pages friend requests into a bound list. The PageListModel base asks onLoad for a skip/limit
 * slice, and each returned item is wrapped in a FriendRequestItemViewModel and bound to
 * item_new_friend. getRefreshToken supplies the refresh token string to the base.
 */
package com.lanlalin.blockymods.view.fragment.newfriend;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.FriendRequests;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;

import me.tatarka.bindingcollectionadapter.ItemView;


public class NewFriendListModel extends PageListModel {

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        // Every item must be a FriendRequests; anything else fails here with a ClassCastException.
        return createItemViewModel((FriendRequests) item);
    }

    public NewFriendListModel(Context context, int pageSize) {
        super(context, pageSize);
    }

    @Override
    public void onBind(ItemView binding, int position, ListItemViewModel model) {
        // Uses the same variable and layout for every position, matching the single view type
        // reported below.
        binding.set(BR.NewFriendItemViewModel, R.layout.item_new_friend);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<FriendRequests> createItemViewModel(FriendRequests item) {
        return new FriendRequestItemViewModel(context, item);
    }

    @Override
    public void onLoad(int skip, int limit, OnResponseListener listener) {
        // For example, skip 20 and limit 20 asks the API for requests 21 to 40; the listener from
        // the base receives the result.
        FriendWebApi.getFriendRequests(context, skip, limit, listener);
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.friend.apply.list";
    }

}
