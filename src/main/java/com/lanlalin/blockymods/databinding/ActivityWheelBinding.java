/*
 * Declares the typed view handles and the view-model slot for the wheel screen's data-bound
 * layout, and leaves the binding logic to a concrete subclass. A subclass constructor resolves
 * each view from the inflated layout and passes it to the protected constructor here. After that
 * the view fields stay fixed, because they are final. Callers attach a WheelScreenViewModel
 * through setViewModel, which is declared here for the subclass to implement.
 */
package com.lanlalin.blockymods.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityWheelBinding extends android.databinding.ViewDataBinding {

    @android.databinding.Bindable
    protected com.lanlalin.blockymods.view.activity.wheel.WheelScreenViewModel mViewModel;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.ImageView btnBack;
    @NonNull
    public final android.widget.ImageView btnRecharge;
    @NonNull
    public final android.widget.ImageView btnShop;
    @NonNull
    public final android.widget.ImageView btnStart;
    @NonNull
    public final android.widget.ImageView btnTab1;
    @NonNull
    public final android.widget.ImageView btnTab2;
    @NonNull
    public final android.support.constraint.Group group;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.support.constraint.Guideline guideline2;
    @NonNull
    public final android.widget.ImageView iconDiamond;
    @NonNull
    public final android.widget.ImageView iconGold;
    @NonNull
    public final android.view.View imgNums;
    @NonNull
    public final android.widget.TextView textDiamonds;
    @NonNull
    public final android.widget.TextView textGolds;
    @NonNull
    public final android.widget.TextView textLuckyTip;
    @NonNull
    public final android.widget.TextView textCount;
    @NonNull
    public final android.widget.TextView textTimes;
    @NonNull
    public final android.widget.TextView textTip;
    @NonNull
    public final android.view.View viewBackgroundWheelView;
    @NonNull
    public final android.view.View viewWheelRunBackground;
    @NonNull
    public final com.lanlalin.blockymods.view.widget.WheelView wheelView;
    /**
     * localFieldCount tells the base class how many observable listener slots to reserve. The
     * remaining arguments must arrive in the declared order, because they are matched by position
     * rather than by name.
     */
    protected ActivityWheelBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , com.youth.banner.Banner banner, android.widget.ImageView btnBack, android.widget.ImageView btnRecharge
        , android.widget.ImageView btnShop, android.widget.ImageView btnStart, android.widget.ImageView btnTab1
        , android.widget.ImageView btnTab2, android.support.constraint.Group group, android.support.constraint.Guideline guideline
        , android.support.constraint.Guideline guideline2, android.widget.ImageView iconDiamond, android.widget.ImageView iconGold
        , android.view.View imgNums, android.widget.TextView textDiamonds, android.widget.TextView textGolds
        , android.widget.TextView textLuckyTip, android.widget.TextView textCount, android.widget.TextView textTimes
        , android.widget.TextView textTip, android.view.View viewBackgroundWheelView, android.view.View viewWheelRunBackground
        , com.lanlalin.blockymods.view.widget.WheelView wheelView) {
        super(bindingComponent, root_, localFieldCount);
        this.banner = banner;
        this.btnBack = btnBack;
        this.btnRecharge = btnRecharge;
        this.btnShop = btnShop;
        this.btnStart = btnStart;
        this.btnTab1 = btnTab1;
        this.btnTab2 = btnTab2;
        this.group = group;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.iconDiamond = iconDiamond;
        this.iconGold = iconGold;
        this.imgNums = imgNums;
        this.textDiamonds = textDiamonds;
        this.textGolds = textGolds;
        this.textLuckyTip = textLuckyTip;
        this.textCount = textCount;
        this.textTimes = textTimes;
        this.textTip = textTip;
        this.viewBackgroundWheelView = viewBackgroundWheelView;
        this.viewWheelRunBackground = viewWheelRunBackground;
        this.wheelView = wheelView;
    }
    /**
     * Implementations store the model in mViewModel and schedule a rebind. A null model is
     * allowed.
     */
    public abstract void setViewModel(@Nullable com.lanlalin.blockymods.view.activity.wheel.WheelScreenViewModel viewModel);
}
