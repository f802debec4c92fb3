/*
 * Owns the DressListModel for one list type. Only the type 0 list subscribes to
 * "token.add.decoration", which DressApplyListener sends when an item is worn from another list.
 * It inserts that item at the front of its list, and onDestroy drops the subscription.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.InsertMsg;

import java.util.ArrayList;
import java.util.List;

public class DressListViewModel extends ViewModel {

    public DressListModel listModel;

    public DressListViewModel(Context context,
                              int listType,
                              ObservableMap<Long, String> resourceIds,
                              ObservableMap<Long, String> iconUrlMap,
                              ObservableMap<Long, Long> ids) {
        listModel = new DressListModel(context, getEmptyTextRes(listType), listType, resourceIds, iconUrlMap, ids);

        registerListener(listType);
    }

    private void registerListener(int listType) {
        if (listType == 0) {
            Messenger.getDefault().register(this, "token.add.decoration",
                    DressItem.class, this::insertNewDress);
        }
    }

    private void insertNewDress(DressItem dressItem){
        List<Long> idList = new ArrayList<>();
        for (DressItem dress: listModel.getData()) {
            idList.add(dress.getId());
        }
        // Nothing is inserted while the list is empty or already holds an item with the same id,
        // so a worn item is not duplicated.
        if(!idList.contains(dressItem.getId()) && idList.size() != 0) {
            Messenger.getDefault().send(InsertMsg.createFirst(dressItem), listModel.getInsertToken());
        }
    }

    private int getEmptyTextRes(int listType) {
        // Type 0 shows its own empty text, types 5 and 7 show a coming-soon text, and every other
        // type shows the generic one.
        return listType == 0 ? R.string.dress_me_no_dress :
                listType == 5 || listType == 7 ? R.string.coming_soon : R.string.dress_no_dress;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }
}
