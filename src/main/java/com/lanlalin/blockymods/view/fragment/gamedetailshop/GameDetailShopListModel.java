/*
 * Loads a game's shop items as a single data list and wraps each GameDetailShop in an item view
 * model that shares this model's game id. onLoad asks ShopRepository for the game's items along
 * with the engine version. getRefreshToken exposes the same token that item view models send on
 * after a purchase.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailshop;

import android.content.Context;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.GameDetailShop;
import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class GameDetailShopListModel extends DataListModel {
    /**
     * Item view models send a RefreshMsg on this token after a successful buy; getRefreshToken
     * returns the same string.
     */
    public static final String REFRESH_GAME_DETAIL_SHOP = "token.refresh.game.detail.shop";

    private String gameId;

    public GameDetailShopListModel(Context context, int emptyDataResId, String gameId) {
        super(context, emptyDataResId);
        this.gameId = gameId;
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        ShopRepository.fetchGameDetailShop(context, gameId,
                ((int) EngineEnv.getInstance().getV2EngineVersion()), listener);
    }

    @Override
    public ListItemViewModel getItemViewModel(Object object) {
        return createItemViewModel((GameDetailShop) object);
    }

    public ListItemViewModel<GameDetailShop> createItemViewModel(GameDetailShop shop) {
        return new GameDetailShopItemViewModel(context, shop, gameId);
    }

    @Override
    public void onBind(ItemView binding, int index, ListItemViewModel item) {
        // Every row uses the same binding variable and item layout, which matches the view type
        // count of one.
        binding.set(BR.GameDetailShopItemViewModel, R.layout.item_game_detail_shop);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public String getRefreshToken() {
        return REFRESH_GAME_DETAIL_SHOP;
    }
}
