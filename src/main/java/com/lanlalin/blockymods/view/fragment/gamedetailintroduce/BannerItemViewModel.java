/*
 * List item view model for a banner picture that is not the first. getItem is overridden to return
 * the same stored object cast to BannerPic, so both accessors give the typed picture.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailintroduce;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.greendao.entity.BannerPic;

public class BannerItemViewModel extends ListItemViewModel {

    public BannerItemViewModel(Context context, BannerPic item) {
        super(context, item);
    }

    @Override
    public Object getItem() {
        return getBannerPic();
    }

    public BannerPic getBannerPic() {
        return (BannerPic) super.getItem();
    }
}
