/*
 * Page view model pairing a list layout with a VipInfoListModel; the list starts empty, so the
 * page loads no rows.
 */
package com.lanlalin.blockymods.view.fragment.vippay;

import android.content.Context;

import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.common.base.viewmodel.ViewModel;

import java.util.ArrayList;

/**
 * A VIP pay page listing the VIP's rows.
 */
public class VipPayViewModel extends ViewModel {

    public RecommendGameListLayout listLayout = new RecommendGameListLayout();
    public VipInfoListModel listModel;

    public VipPayViewModel(Context context) {
        super(context);
        // The empty ArrayList is handed over as is, and onLoad answers with this same list.
        this.listModel = new VipInfoListModel(context, new ArrayList<>());
    }
}
