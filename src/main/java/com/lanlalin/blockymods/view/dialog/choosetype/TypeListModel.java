/*
 * Feeds the two room-type labels to the DataListModel base. onLoad passes the whole list in one
 * onSuccess call, getItemViewModel wraps each label in a TypeItemViewModel, and onBind gives every
 * row the same layout and binding variable.
 */
package com.lanlalin.blockymods.view.dialog.choosetype;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class TypeListModel extends DataListModel {

    private List<String> types;

    public TypeListModel(Context context, int emptyViewRes, List<String> types) {
        super(context, emptyViewRes);
        this.types = types;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((String) item);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // Position and item are unused; with a single view type, both labels share this layout and
        // binding variable.
        itemBinding.set(BR.PartyChooseTypeItemViewModel, R.layout.item_party_choose_type);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<String> createItemViewModel(String type) {
        return new TypeItemViewModel(context, type);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        listener.onSuccess(types);
    }
}
