/*
 * Holds the list model of one shop page and picks the text shown when that page is empty.
 */
package com.lanlalin.blockymods.view.fragment.shop;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.messenger.Messenger;

public class ShopPageViewModel extends ViewModel {

    public ShopDressListModel listModel;

    public ShopPageViewModel(Context context, int pageIndex, int pageType) {

        listModel = new ShopDressListModel(context, getEmptyTextResId(pageIndex), pageIndex, pageType);
    }

    /**
     * Index 0 gets the own-dress empty text, indices 6 and 7 get the coming-soon text, and every
     * other index gets the generic text. ShopViewModel numbers its pages 1 to 8, so its sixth and
     * seventh pages show coming soon.
     */
    private int getEmptyTextResId(int pageIndex) {
        if (pageIndex == 0) {
            return R.string.dress_me_no_dress;
        } else if(pageIndex == 6 || pageIndex == 7) {
            return R.string.coming_soon;
        }
        return R.string.dress_no_dress;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }
}
