/*
 * Feeds the preheat screen's banner list. Each BannerPic becomes a PreheatViewModel bound to a
 * single item layout. The initial load reports an empty list, so the real banners arrive only when
 * PreheatScreenViewModel posts a replace message on the token returned by getReplaceToken.
 */
package com.lanlalin.blockymods.view.fragment.preheat;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.BR;
import com.lanlalin.greendao.entity.BannerPic;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class PreheatBannerListModel extends DataListModel {


    @Override
    public ListItemViewModel getItemViewModel(Object object) {
        // The cast means the list data must hold only BannerPic objects; any other type throws
        // ClassCastException.
        return newItemViewModel((BannerPic) object);
    }

    public PreheatBannerListModel(Context context, int emptyViewId) {
        super(context, emptyViewId);
    }

    @Override
    public void onBind(ItemView binder, int position, ListItemViewModel item) {
        // Every row uses the same binding variable and layout, which matches the single view type
        // reported below.
        binder.set(BR.PreheatItemViewModel, R.layout.item_preheat_view);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<BannerPic> newItemViewModel(BannerPic pic) {
        return new PreheatViewModel(context, pic);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // the banner list is filled later through the replace token
        List<BannerPic> list = new ArrayList<>();
        // Reports success right away with no items, so the empty view shows until the replace
        // message fills the list.
        listener.onSuccess(list);
    }


    /**
     * Must match the token PreheatScreenViewModel sends the featured list on, or the banners never
     * appear.
     */
    @Override
    public String getReplaceToken() {
        return "token.replace.preheat.list";
    }
}
