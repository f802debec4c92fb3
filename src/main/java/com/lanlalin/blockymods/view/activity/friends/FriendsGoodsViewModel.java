package com.lanlalin.blockymods.view.activity.friends;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;

/**
 * One dress item a friend wears, on the friend info screen: its icon and price. Tapping it opens
 * the dress shop, where it can be bought.
 */
public class FriendsGoodsViewModel extends ListItemViewModel<DressItem> {

    public ReplyCommand buyCommand = new ReplyCommand(ItemClickAction.of(this));

    public FriendsGoodsViewModel(Context context, DressItem item, ObservableMap<Long, String> dressNames,
                                 ObservableMap<Long, String> dressIcons) {
        super(context, item);
    }

    void onItemClick() {
        ActivityNavigator.startDressShop(context);
    }
}
