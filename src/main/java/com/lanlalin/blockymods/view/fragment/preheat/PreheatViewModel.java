package com.lanlalin.blockymods.view.fragment.preheat;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.greendao.entity.BannerPic;

/**
 * One banner row of the warm-up page (picture and description).
 */
public class PreheatViewModel extends ListItemViewModel<BannerPic> {

    public PreheatViewModel(Context context, BannerPic bannerPic) {
        super(context, bannerPic);
    }

    public BannerPic getBannerPic() {
        return item;
    }
}
