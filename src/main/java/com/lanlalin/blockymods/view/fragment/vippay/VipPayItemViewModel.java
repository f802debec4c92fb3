/*
 * One pager page of the VIP pay screen, made per level; it pairs a list layout with a
 * VipProductListModel that loads and filters products for that level.
 */
package com.lanlalin.blockymods.view.fragment.vippay;

import android.content.Context;

import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.blockymods.view.widget.VipRadioGroup;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * One level's page of the VIP pay screen: the level's products.
 */
public class VipPayItemViewModel extends ViewModel {

    public final VipRadioGroup.Level level;
    public RecommendGameListLayout listLayout = new RecommendGameListLayout();
    public VipProductListModel listModel;

    public VipPayItemViewModel(Context context, VipRadioGroup.Level level) {
        super(context);
        this.level = level;
        // Built eagerly, so each page has its list model as soon as the screen creates its pages.
        this.listModel = new VipProductListModel(context, level);
    }
}
