/*
 * Loads one friend's dress items for a data-bound list and wraps each DressItem in a
 * FriendsGoodsViewModel that shares the name and icon maps given to the constructor. onLoad asks
 * DressItemService for the items of friendId and passes errors straight to the caller's listener.
 * On success the caller gets the list first, and an empty list then also triggers the
 * "token.friend.no.decoration" message.
 */
package com.lanlalin.blockymods.view.activity.friends;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.blockymods.web.DressItemService;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

public class DressListModel extends DataListModel {
    private Context context;
    private long friendId;

    public ObservableMap<Long, String> dressNames;
    public ObservableMap<Long, String> dressIcons;

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((DressItem) item);
    }

    public DressListModel(Context context,
                          int empty,
                          ObservableMap<Long, String> dressNames,
                          ObservableMap<Long, String> dressIcons,
                          Long friendId) {
        super(context, empty);
        this.context = context;
        this.dressNames = dressNames;
        this.dressIcons = dressIcons;
        this.friendId = friendId;
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel viewModel) {
        // Every position uses the same binding variable and layout, which matches the single view
        // type reported by getViewTypeCount.
        itemBinding.set(BR.FriendGoodsItemViewModel, R.layout.item_friend_goods_view);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<DressItem> createItemViewModel(DressItem dressItem) {
        // Every item view model gets the same two map instances, so a later change to either map
        // is visible to all items.
        return new FriendsGoodsViewModel(context, dressItem, dressNames, dressIcons);
    }

    @Override
    public void onLoad(final OnResponseListener listener) {
        DressItemService.fetchDressItemsByIds(context, friendId, new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // The cast relies on the service handing back a List of DressItem for this
                // request.
                handleDressItems((List<DressItem>) result);
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int errorCode) {
                listener.onServerError(errorCode);
            }

            private void handleDressItems(List<DressItem> dressItems) {
                // The caller is told of success before the empty check, so the list is delivered
                // even when it holds no items.
                listener.onSuccess(dressItems);
                if (dressItems.size() == 0) {
                    Messenger.getDefault().sendNoMsg("token.friend.no.decoration");
                }
            }
        });
    }

}
