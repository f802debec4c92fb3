/*
 * Represents one shop item in a page list and toggles it in or out of the selection maps shared
 * with TribeShopViewModel. A first tap stores the item's resource id, icon URL and goods entry
 * under its type id and posts the resource id on the "token.shop.change.clothes" Messenger token,
 * which TribeShopViewModel registers for. A second tap clears the slot and posts a fallback part
 * instead.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

public class TribeShopItemViewModel extends ListItemViewModel {

    /**
     * Field initializers run after super(context, item) returns, so context and item are set when
     * the level label is built.
     */
    public ObservableField<String> levelText = new ObservableField<>(context.getString(R.string.tribe_shop_goods_level, ((TribeShopPageList) item).getClanLevel()));

    public ReplyCommand clickCommand = new ReplyCommand<>(ItemClickAction.create(this));

    public ObservableMap<Long, String> resourceIdMap;
    public ObservableMap<Long, String> iconUrlMap;
    public ObservableMap<Long, TribeShopPageList> goodsMap;

    @Override
    public Object getItem() {
        return getShopItem();
    }

    public TribeShopItemViewModel(Context context, TribeShopPageList item,
                                  ObservableMap<Long, String> resourceIdMap,
                                  ObservableMap<Long, String> iconUrlMap,
                                  ObservableMap<Long, TribeShopPageList> goodsMap) {
        super(context, item);
        this.resourceIdMap = resourceIdMap;
        this.iconUrlMap = iconUrlMap;
        this.goodsMap = goodsMap;
    }

    final void onItemClicked(){
        // The check scans every selected resource id, not only the slot for this type id.
        if(resourceIdMap.values().contains(((TribeShopPageList) item).getResourceId())){//第二次点击移除
            resourceIdMap.remove(((TribeShopPageList) item).getTypeId());
            iconUrlMap.put(((TribeShopPageList) item).getTypeId(), "Empty");
            goodsMap.remove(((TribeShopPageList) item).getTypeId());
            applyClothesChange();
        } else {//第一次点击发送更改衣服消息
            // Keys are type ids, so choosing another item of the same type replaces the earlier
            // one in all three maps.
            resourceIdMap.put(((TribeShopPageList) item).getTypeId(), ((TribeShopPageList) item).getResourceId());
            iconUrlMap.put(((TribeShopPageList) item).getTypeId(), ((TribeShopPageList) item).getIconUrl());
            goodsMap.put(((TribeShopPageList) item).getTypeId(), (TribeShopPageList) item);
            sendClothesChange(((TribeShopPageList) item).getResourceId());
        }
    }

    private void applyClothesChange() {
        // The default part for this resource id is sent if there is one. Otherwise the text before
        // the first dot is sent with ".0" appended, so "hat.5" becomes "hat.0".
        String defaultPart = DressUtils.getDefaultPartForKey(((TribeShopPageList) item).getResourceId());
        if (defaultPart != null) {
            sendClothesChange(defaultPart);
        } else {
            String[] part = ((TribeShopPageList) item).getResourceId().split("\\.");
            sendClothesChange(part[0] + ".0");
        }
    }


    private void sendClothesChange(String resourceId) {
        Messenger.getDefault().send(resourceId, "token.shop.change.clothes");
    }

    public TribeShopPageList getShopItem(){
        return (TribeShopPageList) super.getItem();
    }
}
