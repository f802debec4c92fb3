package com.lanlalin.blockymods.view.fragment.gamedetailshop;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * The game's shop tab: the list of the game's goods, loaded from the backend when it is shown.
 */
public class GameDetailShopViewModel extends ViewModel {
    public GameDetailShopListLayout listLayout = new GameDetailShopListLayout();
    public GameDetailShopListModel listModel;

    public GameDetailShopViewModel(Context context, String gameId) {
        super(context);
        listModel = new GameDetailShopListModel(context, R.string.no_data, gameId);
    }
}
