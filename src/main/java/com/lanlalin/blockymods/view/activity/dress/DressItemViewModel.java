/*
 * Backs one decoration cell in the dress shop and toggles whether that item is worn. The three
 * maps are shared with the list and its other cells, and all are keyed by the item's type id, so
 * wearing an item replaces whatever else of the same type was selected. Each toggle posts a
 * resource id on the change-clothes messenger token for the preview to apply.
 */
package com.lanlalin.blockymods.view.activity.dress;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

import rx.functions.Action0;

public class DressItemViewModel extends ListItemViewModel{

    public ObservableMap<Long, String> selectedResources;
    private ObservableMap<Long, String> selectedIcons;
    private ObservableMap<Long, ShopDecorationInfo> selectedItems;

    public ReplyCommand clickCommand =  new ReplyCommand(new Action0() {
        @Override
        public void call() {
            toggleSelect();
        }
    });

    @Override
    public Object getItem() {
        return getShopItem();
    }


    public DressItemViewModel(Context context, ShopDecorationInfo item, ObservableMap<Long, String> selectedResources, ObservableMap<Long, String> selectedIcons, ObservableMap<Long, ShopDecorationInfo> selectedItems) {
        super(context, item);
        this.selectedResources = selectedResources;
        this.selectedIcons = selectedIcons;
        this.selectedItems = selectedItems;
    }

    /**
     * 穿戴或者脱掉饰品
     */
    final void toggleSelect() {
        // The worn check searches every slot's values for this resource id, but removal below only
        // clears this item's own type slot.
        if (selectedResources.values().contains(((ShopDecorationInfo) item).getResourceId())) {
            selectedResources.remove(((ShopDecorationInfo) item).getTypeId());
            // The icon slot keeps its key with the "Empty" marker, while the resource and item
            // maps drop the key entirely.
            selectedIcons.put(((ShopDecorationInfo) item).getTypeId(), "Empty");
            selectedItems.remove(((ShopDecorationInfo) item).getTypeId());
            //点击卸下按钮之后，还原成原先默认的装饰
            applyResource();
            return;
        } else {
            selectedResources.put(((ShopDecorationInfo) item).getTypeId(), ((ShopDecorationInfo) item).getResourceId());
            selectedIcons.put(((ShopDecorationInfo) item).getTypeId(), ((ShopDecorationInfo) item).getIconUrl());
            selectedItems.put(((ShopDecorationInfo) item).getTypeId(), (ShopDecorationInfo) item);
            //穿戴
            sendChangeMessage(((ShopDecorationInfo) item).getResourceId());
        }
    }

    private void applyResource(){
        // If DressUtils knows a default part for this resource, that id is sent. Otherwise the
        // part before the first dot is sent, so "hat.12" becomes "hat", and an id with no dot is
        // sent unchanged.
        String anotherResourceId = DressUtils.getDefaultPartForKey(((ShopDecorationInfo) item).getResourceId());
        if(anotherResourceId!=null){
            sendChangeMessage(anotherResourceId);
        }else{
            sendChangeMessage(((ShopDecorationInfo) item).getResourceId().split("\\.")[0]+"");
        }

    }

    private void sendChangeMessage(String resourceId){
        Messenger.getDefault().send(resourceId, "token.shop.change.clothes");
    }

    /**
     * The constructor only accepts a ShopDecorationInfo, which keeps this cast valid.
     */
    public ShopDecorationInfo getShopItem() {
        return (ShopDecorationInfo) super.getItem();
    }


}
