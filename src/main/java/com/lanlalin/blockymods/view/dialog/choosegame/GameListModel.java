/*
 * Feeds a preloaded game list to the DataListModel base. onLoad hands over the whole list at once
 * without fetching anything, getItemViewModel wraps each entry in a GameItemViewModel, and onBind
 * gives every row the same layout and binding variable.
 */
package com.lanlalin.blockymods.view.dialog.choosegame;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AllGameIdInfo;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class GameListModel extends DataListModel {

    private List<AllGameIdInfo> games;

    public GameListModel(Context context, int emptyViewRes, List<AllGameIdInfo> games) {
        super(context, emptyViewRes);
        this.games = games;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        // The cast holds only while onLoad supplies AllGameIdInfo entries; any other type throws
        // ClassCastException.
        return createItemViewModel((AllGameIdInfo) item);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // Position and item are ignored; matching a getViewTypeCount of 1, every row shares this
        // layout.
        itemBinding.set(BR.PartyChooseGameItemViewModel, R.layout.item_party_choose_game);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<AllGameIdInfo> createItemViewModel(AllGameIdInfo game) {
        return new GameItemViewModel(context, game);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        listener.onSuccess(games);
    }
}
