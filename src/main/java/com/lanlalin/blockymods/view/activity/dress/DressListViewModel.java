/*
 * Owns one DressListModel and relays money-type changes to it. At construction it registers on the
 * "token.money.type" messenger token. Each Integer posted there calls setMoneyType, which triggers
 * a list refresh. onDestroy unregisters, so no later messages reach the model.
 */
package com.lanlalin.blockymods.view.activity.dress;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;

import rx.functions.Action1;

public class DressListViewModel extends ViewModel{

    public DressListModel listModel;

    public DressListViewModel(Context context, int menuType, int moneyType, ObservableMap<Long, String> selectedResources , ObservableMap<Long, String> selectedIcons, ObservableMap<Long, ShopDecorationInfo> obSelectedItems) {
        listModel = new DressListModel(context, getEmptyText(menuType), menuType, moneyType, selectedResources, selectedIcons, obSelectedItems);
        registerMessenger();
    }

    private void registerMessenger(){
        //改变了金钱类型
        Messenger.getDefault().register(this, "token.money.type", Integer.class, new Action1<Integer>() {
            @Override
            public void call(Integer moneyType) {
                onMoneyTypeChanged(moneyType);
            }
        });
    }

    private void onMoneyTypeChanged(Integer moneyType){
        listModel.setMoneyType(moneyType);
    }

    /**
     * The same string resource is returned for every menu type; the argument is not read.
     */
    private int getEmptyText(int menuType){
        return R.string.dress_no_dress;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes every registration made for this instance, including the money-type
        // handler.
        Messenger.getDefault().unregister(this);
    }
}
