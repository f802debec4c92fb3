/*
 * Declares the views shared by the rewards dialog bindings and the protected WheelShopDialog field
 * that a concrete subclass fills and reads. The subclass looks the views up, passes them to the
 * constructor and implements setViewModel.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.view.dialog.wheelshop.WheelShopDialog;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public abstract class RewardsDialogBaseBinding extends ViewDataBinding {
    public final Button btnCancel;
    public final Guideline guideline;
    public final ImageView ivBadge;
    public final ImageView ivReward;
    public final DataRecyclerView rewardList;
    public final TextView tvCount;
    public final TextView tvPrimary;
    public final TextView tvSecondary;
    public final TextView tvTitle;
    public final View viewBackground;
    public final View viewBackgroundRewards;
    /**
     * Protected so a subclass's setter and executeBindings can use it. It stays null until a
     * subclass assigns it.
     */
    protected WheelShopDialog viewModel;

    public abstract void setViewModel(WheelShopDialog wheelShopDialog);

    /**
     * Parameters come in a different order from the field declarations (tvPrimary, tvSecondary and
     * btnCancel first), so each view must be passed in its parameter position. _localFieldCount
     * goes straight to ViewDataBinding as the number of observable slots.
     */
    protected RewardsDialogBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvPrimary2, TextView tvSecondary2, Button btnCancel2, DataRecyclerView rewardList2, Guideline guideline2, ImageView ivBadge2, ImageView ivReward2, TextView tvCount2, TextView tvTitle2, View viewBackground2, View viewBackgroundRewards2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrimary = tvPrimary2;
        this.tvSecondary = tvSecondary2;
        this.btnCancel = btnCancel2;
        this.rewardList = rewardList2;
        this.guideline = guideline2;
        this.ivBadge = ivBadge2;
        this.ivReward = ivReward2;
        this.tvCount = tvCount2;
        this.tvTitle = tvTitle2;
        this.viewBackground = viewBackground2;
        this.viewBackgroundRewards = viewBackgroundRewards2;
    }

}
