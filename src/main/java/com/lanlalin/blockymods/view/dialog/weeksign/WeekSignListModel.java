/*
 * Feeds the day cells to the list widget from an in-memory list. onLoad hands the list straight to
 * the listener, and each entry is wrapped in a DailySignItemViewModel bound to item_week_sign.
 */
package com.lanlalin.blockymods.view.dialog.weeksign;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.DailySignInfo;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class WeekSignListModel extends DataListModel {

    /**
     * Already shortened by WeekSignViewModel, which takes the final day out before building this
     * model.
     */
    private List<DailySignInfo> signInList;

    public WeekSignListModel(Context context, int emptyResource, List<DailySignInfo> signInList) {
        super(context, emptyResource);
        this.signInList = signInList;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBind(ItemView itemView, final int position, final ListItemViewModel itemViewModel) {
        // Every position uses the same layout and binding variable, matching the single view type.
        itemView.set(BR.WeekSignItemViewModel, R.layout.item_week_sign);
    }

    public ListItemViewModel<DailySignInfo> createItemViewModel(DailySignInfo data) {
        return new DailySignItemViewModel(context, data);
    }

    @Override
    public ListItemViewModel getItemViewModel(Object data) {
        // Data passed here must be a DailySignInfo, or the cast throws.
        return createItemViewModel((DailySignInfo) data);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        listener.onSuccess(signInList);
    }
}
