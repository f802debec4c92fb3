/*
 * Supplies the tribe message list. onLoad hands the listener to TribeRequests.getTribeMessages,
 * which reports the result, and the base list wraps each returned TribeMessage in a
 * TribeMessageItemViewModel through getItemViewModel. All rows share one layout and binding
 * variable, which matches getViewTypeCount returning 1.
 */
package com.lanlalin.blockymods.view.fragment.tribemessage;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeMessage;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

public class TribeMessageListModel extends DataListModel {

    public TribeMessageListModel(Context context, int emptyText) {
        super(context, emptyText);
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView onItemBind, int index, ListItemViewModel viewModel) {
        onItemBind.set(BR.TribeMessageItemViewModel, R.layout.item_tribe_message);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onLoad(OnResponseListener loadListener) {
        TribeRequests.getTribeMessages(context, loadListener);
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        // Items must be TribeMessage objects; anything else fails this cast.
        return createItemViewModel((TribeMessage) item);
    }

    public ListItemViewModel<TribeMessage> createItemViewModel(TribeMessage tribeMessage) {
        return new TribeMessageItemViewModel(context, tribeMessage);
    }
}
