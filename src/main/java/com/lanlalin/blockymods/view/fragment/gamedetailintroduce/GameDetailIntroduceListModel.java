/*
 * Supplies the rows for the introduction list. onLoad answers at once with the featured pictures
 * from the game's warm-up response. Each picture then becomes an item view model and is bound to
 * one of two layouts, chosen by whether it is marked as the first.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailintroduce;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.greendao.entity.BannerPic;
import com.lanlalin.greendao.entity.Game;

import java.util.ArrayList;
import java.util.List;

public class GameDetailIntroduceListModel extends DataListModel<BannerPic> {
    private Game game;

    public GameDetailIntroduceListModel(Context context, int layoutResId, Game game) {
        super(context, layoutResId);
        this.game = game;
    }

    @Override
    public void onLoad(OnResponseListener<List<BannerPic>> onResponseListener) {
        // A missing game or warm-up response still calls onSuccess, with an empty list, so in
        // every case the listener hears back from this method.
        if(game != null && game.getWarmUpResponse()!=null) {
            onResponseListener.onSuccess(game.getWarmUpResponse().getFeaturedPlay());
        }else{
            onResponseListener.onSuccess(new ArrayList<>());
        }
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel items) {
        // the first picture uses the top layout with the author info
        if(((BannerPic)(items.getItem())).isFirst())
            itemBinding.set(BR.GameDetailIntroduceTopItemViewModel, R.layout.item_game_detail_introduce_top);
        else
            itemBinding.set(BR.GameDetailIntroduceItemViewModel, R.layout.item_game_detail_introduce);
    }

    @Override
    public ListItemViewModel<BannerPic> getItemViewModel(BannerPic itemData) {
        return createItemViewModel(itemData);
    }

    /**
     * The two view types match the two layouts chosen in onBind.
     */
    @Override
    public int getViewTypeCount(){
        return 2;
    }

    /**
     * A first picture gets a TopBannerViewModel, which also takes the game. Its constructor calls
     * game.getWarmUpResponse(), so game must not be null when first items exist.
     */
    public ListItemViewModel<BannerPic> createItemViewModel(BannerPic item) {
        if (item.isFirst()) {
            return new TopBannerViewModel(context, item, game);
        } else {
            return new BannerItemViewModel(context, item);
        }
    }
}
