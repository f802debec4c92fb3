/*
 * Pages DressItem lists for one list type and wraps each item in a DressItemViewModel that shares
 * the three worn-state maps passed in. onLoad picks the service call by listType and requests from
 * offset getData().size(), the count already loaded, so each call fetches the next page. Type 0
 * also announces when its list has loaded. Only type 0 uses its own insert token, which is where
 * DressListViewModel sends new items.
 */
package com.lanlalin.blockymods.view.fragment.dress;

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

import me.tatarka.bindingcollectionadapter.ItemView;

public class DressListModel extends DataListModel<DressItem> {

    private ObservableMap<Long, String> resourceIds;
    private ObservableMap<Long, String> iconUrlMap;
    private ObservableMap<Long, Long> ids;
    private int listType;

    @Override
    public ListItemViewModel getItemViewModel(DressItem dressItem) {
        return createItemViewModel(dressItem);
    }

    public DressListModel(Context context,
                          int emptyTextRes,
                          int listType,
                          ObservableMap<Long, String> resourceIds,
                          ObservableMap<Long, String> iconUrlMap,
                          ObservableMap<Long, Long> ids) {
        super(context, emptyTextRes);

        this.listType = listType;
        this.resourceIds = resourceIds;
        this.iconUrlMap = iconUrlMap;
        this.ids = ids;

    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // Every row uses item_dress, matching the single view type.
        itemBinding.set(BR.ViewModel, R.layout.item_dress);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<DressItem> createItemViewModel(DressItem item) {
        return new DressItemViewModel(context, item, resourceIds, listType, iconUrlMap, ids);
    }

    @Override
    public void onLoad(OnResponseListener<List<DressItem>> listener) {
        if (listType == 5) {
        }
        if (listType == 0) {
            // Type 0 uses a separate paged endpoint and sends "token.load.using.dress.list.finish"
            // before passing the result on. Errors pass through unchanged.
            DressItemService.fetchDressItemsPage(context, getData().size(), new OnResponseListener<List<DressItem>>() {
                @Override
                public void onSuccess(List<DressItem> dressItems) {
                    Messenger.getDefault().sendNoMsg("token.load.using.dress.list.finish");
                    listener.onSuccess(dressItems);
                }

                @Override
                public void onError(int code, String error) {
                    listener.onError(code, error);
                }

                @Override
                public void onServerError(int code) {
                    listener.onServerError(code);
                }
            });
        } else if (listType == 3) {
            DressItemService.fetchDressItems(context, "v2", listType, getData().size(), new OnResponseListener<List<DressItem>>() {
                @Override
                public void onSuccess(List<DressItem> dressItems) {
                    // An empty type 3 page gets a placeholder with id -1 and only an icon, which
                    // DressItemViewModel turns into a VIP prompt.
                    if (dressItems.size() == 0) {
                        DressItem dressItem = new DressItem();
                        dressItem.setIconUrl("http://static.example/images/crown/no_vip_crown.png");
                        dressItem.setId(-1);
                        dressItems.add(0, dressItem);
                    }

                    listener.onSuccess(dressItems);
                }

                @Override
                public void onError(int code, String error) {
                    listener.onError(code, error);
                }

                @Override
                public void onServerError(int code) {
                    listener.onServerError(code);
                }
            });
        } else if (listType == 5) {
            // Types 5 and 6 request each other's number from the server: 5 asks for 6, and 6 asks
            // for 5.
            DressItemService.fetchDressItems(context, "v2", listType + 1, getData().size(), listener);
        } else if (listType == 6) {
            DressItemService.fetchDressItems(context, "v2", listType - 1, getData().size(), listener);
        } else {
            // Types other than 0, 3, 5 and 6 use the v1 endpoint, while types 3, 5 and 6 use v2.
            DressItemService.fetchDressItems(context, "v1", listType, getData().size(), listener);
        }
    }

    @Override
    public String getRefreshToken() {
        // Every list type returns the same refresh token.
        return "token.refresh.decoration.type";
    }

    @Override
    public String getInsertToken() {
        // Type 0 lists take inserts on their own token; other types keep the base token.
        return listType == 0 ? "token.insert.decoration.type" : super.getInsertToken();
    }

}
