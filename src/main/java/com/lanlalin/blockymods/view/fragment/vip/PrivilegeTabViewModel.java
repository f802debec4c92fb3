/*
 * Holds one tier page of the VIP screen. The constructor stores the tier index and its privileges
 * and builds a PrivilegeListModel over that same list. getTitle and getTitleBackground derive the
 * page heading from those fields.
 */
package com.lanlalin.blockymods.view.fragment.vip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.Privilege;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.common.base.viewmodel.ViewModel;

import java.util.List;

public class PrivilegeTabViewModel extends ViewModel {

    public int tabType = 0;
    public RecommendGameListLayout recommendModel = new RecommendGameListLayout();
    public PrivilegeListModel privilegeList;
    public List<Privilege> privileges;
    private Context context;

    public PrivilegeTabViewModel(Context context, int tabType, List<Privilege> privileges) {
        this.context = context;
        this.tabType = tabType;
        this.privileges = privileges;
        this.privilegeList = new PrivilegeListModel(context, R.string.no_data, privileges);
    }

    /**
     * Counts the enabled privileges against the total. For example, 3 enabled out of 5 passes 3
     * and 5 into the vip_page_title format. A null list or context gives an empty title.
     */
    public String getTitle() {
        String text = "";
        if (privileges != null && context != null) {
            int availableCount = 0;
            for (Privilege privilege : privileges) {
                if (privilege.isEnable()) {
                    availableCount++;
                }
            }
            text = context.getString(R.string.vip_page_title, availableCount, privileges.size());
        }
        return text;
    }

    /**
     * Indices 0 and 1 have their own backgrounds, and every other value, including 2, gets the MVP
     * one. The drawable is loaded through the application context, not the stored one.
     */
    public Drawable getTitleBackground() {
        if (tabType == 0) {
            return ContextCompat.getDrawable(App.getContext(), R.drawable.bg_vip_title_vip);
        } else if (tabType == 1) {
            return ContextCompat.getDrawable(App.getContext(), R.drawable.bg_vip_title_vip_up);
        } else {
            return ContextCompat.getDrawable(App.getContext(), R.drawable.bg_vip_title_mvp);
        }
    }
}
