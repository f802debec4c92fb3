/*
 * Loads the dress shop list for one menu and money type and builds a DressItemViewModel for each
 * entry, handing every cell the same three selection maps. onLoad swaps menu types 5 and 6 before
 * querying ShopRepository. It writes each returned item to the ShopDecorationDbManager cache,
 * tagged with a menu type, and then passes the list on. Cached items for the menu are delivered
 * right away when the list is still empty, so the listener can be called twice. Changing the money
 * type posts a refresh message on the list's refresh token to trigger another load.
 */
package com.lanlalin.blockymods.view.activity.dress;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.greendao.database.ShopDecorationDbManager;
import com.lanlalin.greendao.entity.ShopDecorationCache;

import java.util.ArrayList;
import java.util.List;

public class DressListModel extends DataListModel {

    private int menuType;
    private int moneyType;
    private ObservableMap<Long, String> selectedResources;
    private ObservableMap<Long, String> selectedIcons;
    private ObservableMap<Long, ShopDecorationInfo> selectedItems;


    @Override
    public ListItemViewModel getItemViewModel(Object object) {
        return createItemViewModel((ShopDecorationInfo) object);
    }

    public DressListModel(Context context, int emptyDrawableRes, int menuType, int moneyType, ObservableMap<Long, String> selectedResources, ObservableMap<Long, String> selectedIcons, ObservableMap<Long, ShopDecorationInfo> selectedItems) {
        super(context, emptyDrawableRes);
        this.menuType = menuType;
        this.moneyType = moneyType;
        this.selectedResources = selectedResources;
        this.selectedIcons = selectedIcons;
        this.selectedItems = selectedItems;

    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel itemViewModel) {
        // Every row uses the item_dress_shop layout with the ViewModel variable, which matches the
        // single view type below.
        itemBinding.set(BR.ViewModel, R.layout.item_dress_shop);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }


    public ListItemViewModel<ShopDecorationInfo> createItemViewModel(ShopDecorationInfo shopInfo) {
        return new DressItemViewModel(context, shopInfo, selectedResources, selectedIcons, selectedItems);
    }

    @Override
    public void onLoad(final OnResponseListener listener) {

        // adjustMenuType runs twice per load, so the field ends where it started: 5 becomes 6 for
        // the request, then 5 again for the cache query.
        menuType = adjustMenuType(menuType);
        String typeink = menuType==5?"":"";
        ShopRepository.fetchShopDecorations(context,typeink, menuType, moneyType, new OnResponseListener<List<ShopDecorationInfo>>() {
            @Override
            public void onSuccess(List<ShopDecorationInfo> shopDecorationInfos) {
                onItemsLoaded(shopDecorationInfos);
            }

            private void onItemsLoaded(List<ShopDecorationInfo> shopDecorationInfos) {
                // An empty list inserts nothing and is still passed on to the listener.
                for (ShopDecorationInfo shopInfo : shopDecorationInfos) {
                    // This reads the field when the response arrives, not the value that was
                    // captured for the request.
                    shopInfo.setMenuType(menuType);
                    ShopDecorationCache cacheInfo = shopInfo.cacheInfo(shopInfo);
                    ShopDecorationDbManager.getInstance().insert(cacheInfo);
                }
                listener.onSuccess(shopDecorationInfos);
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int code) {
                listener.onServerError(code);
            }
        });

        menuType = adjustMenuType(menuType);
        List<ShopDecorationInfo> cache = new ArrayList<>(loadCachedItems());    // Convert to ArrayList
        // Cache is used only when it has rows and nothing is shown yet, so it never replaces data
        // already in the list.
        if (cache.size() != 0 && getData().size() == 0) {
            listener.onSuccess(cache);
        }
    }

    /**
     * This is a pure swap on its argument: 5 gives 6, 6 gives 5, and any other value, such as 3,
     * is returned unchanged.
     */
    private int adjustMenuType(int menuType) {
        //菜单类型 5 和 6 互换
        if (menuType == 5) {
            menuType++;
        } else if (menuType == 6) {
            menuType--;
        }
        return menuType;
    }


    /**
     * The new money type is only read by the next onLoad, which the refresh message requests.
     */
    void setMoneyType(int moneyType) {
        this.moneyType = moneyType;
        Messenger.getDefault().send(RefreshMsg.create(), getRefreshToken());
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.shop.list";
    }

    /**
     * Rows are read for the current field value and turned back into ShopDecorationInfo through
     * the cacheInfo overload that takes a cache row.
     */
    private List<ShopDecorationInfo> loadCachedItems() {
        List<ShopDecorationInfo> items = new ArrayList<>();
        List<ShopDecorationCache> cached = ShopDecorationDbManager.getInstance().queryByMenuType(menuType);
        for (ShopDecorationCache shopDecorationCache : cached) {
            ShopDecorationInfo shopInfo = new ShopDecorationInfo();
            shopInfo = shopInfo.cacheInfo(shopDecorationCache);
            items.add(shopInfo);
        }
        return items;
    }
}
