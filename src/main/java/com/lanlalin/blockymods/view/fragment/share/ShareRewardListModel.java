/*
 * Feeds DataListModel the share reward rows. onLoad fetches the list through AccountApi, handing
 * over the listener the base class supplies. Each entity is wrapped in a ShareItemViewModel, and
 * every row is bound to item_share under BR.ShareItemViewModel.
 */
package com.lanlalin.blockymods.view.fragment.share;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ShareRewardEntity;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class ShareRewardListModel extends DataListModel<ShareRewardEntity> {
    public ShareRewardListModel(Context context, int emptyViewVisibility) {
        super(context, emptyViewVisibility);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // Ignores position and item, so every row gets the same variable and layout; this matches
        // the single view type reported below.
        itemBinding.set(BR.ShareItemViewModel, R.layout.item_share);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel<ShareRewardEntity> getItemViewModel(ShareRewardEntity item) {
        return new ShareItemViewModel(context, item);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        AccountApi.getShareRewardList(context, listener);
    }
}
