/*
 * Binds the shop screen's gold and diamond counters, a DressRadioGroup of tabs, a ViewPager of
 * ShopPageViewModel pages and a recharge button to ShopViewModel and to balances read from
 * AccountCenter.newInstance(). Each observable sits in a numbered slot whose callback sets one
 * dirty bit: slot 1 selectedTab (0x2), 2 pages (0x4), 3 the view model (0x8), 4 diamonds (0x10), 5
 * selectedPosition (0x20) and 6 golds (0x40), with 0x80 for a full refresh. Setters and callbacks
 * only set bits under the lock and request a rebind. executeBindings clears them in one step and
 * updates the views whose masks match.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.shop.ShopViewModel;
import com.lanlalin.blockymods.view.widget.DressRadioGroup;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;

public class FragmentShopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout layoutRoot;
    public final TextView tvGolds;
    private final DressRadioGroup tabGroup;
    private final TextView tvDiamonds;
    private final ViewPager vpShop;
    private final android.widget.Button btnRecharge;
    // variables
    private ShopViewModel viewModel;
    private long mDirtyFlags = -1L;

    public FragmentShopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven observable slots, matching the localFieldId cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        // Six tagged views sit at indices 0 to 5, and each cast must match the view at its index;
        // for example, index 1 is tvGolds and index 2 is tvDiamonds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvDiamonds = (TextView) bindings[2];
        this.tvDiamonds.setTag(null);
        this.btnRecharge = (android.widget.Button) bindings[3];
        this.btnRecharge.setTag(null);
        this.tabGroup = (DressRadioGroup) bindings[4];
        this.tabGroup.setTag(null);
        this.vpShop = (ViewPager) bindings[5];
        this.vpShop.setTag(null);
        this.tvGolds = (TextView) bindings[1];
        this.tvGolds.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is included in every mask below, so the next pass rebuilds all views and
                // reapplies the fixed tab-group and pager settings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this id is accepted, the same one setViewModel announces. Other ids return
            // false.
            case 196 :
                setViewModel((com.lanlalin.blockymods.view.fragment.shop.ShopViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ShopViewModel viewModel) {
        // Slot 3 now watches the new model. Its bit 0x8 is part of every view-model mask, so a new
        // model re-reads the tab, commands, pages and position.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration. true requests a rebind, and
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onAccountChange((com.lanlalin.blockymods.entity.AccountCenter) object, fieldId);
            case 1 :
                return onTabChange((android.databinding.ObservableField<com.lanlalin.blockymods.view.widget.DressRadioGroup.Tab>) object, fieldId);
            case 2 :
                return onItemsChange((android.databinding.ObservableList<com.lanlalin.blockymods.view.fragment.shop.ShopPageViewModel>) object, fieldId);
            case 3 :
                return onViewModelChange((com.lanlalin.blockymods.view.fragment.shop.ShopViewModel) object, fieldId);
            case 4 :
                return onDiamondsChange((android.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 5 :
                return onPageChange((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onGoldsChange((android.databinding.ObservableField<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onAccountChange(com.lanlalin.blockymods.entity.AccountCenter object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 holds selectedTab; bit 0x2 reselects the tab in tabGroup.
     */
    private boolean onTabChange(android.databinding.ObservableField<com.lanlalin.blockymods.view.widget.DressRadioGroup.Tab> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 holds the pages list; bit 0x4 re-sets the pager adapter.
     */
    private boolean onItemsChange(android.databinding.ObservableList<com.lanlalin.blockymods.view.fragment.shop.ShopPageViewModel> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChange(com.lanlalin.blockymods.view.fragment.shop.ShopViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds the diamonds balance; bit 0x10 rewrites tvDiamonds.
     */
    private boolean onDiamondsChange(android.databinding.ObservableField<java.lang.Long> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 holds selectedPosition; bit 0x20 moves the pager to that page.
     */
    private boolean onPageChange(android.databinding.ObservableField<java.lang.Integer> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 holds the golds balance; bit 0x40 rewrites tvGolds.
     */
    private boolean onGoldsChange(android.databinding.ObservableField<java.lang.Long> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together, so a change during this pass sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<com.lanlalin.blockymods.view.widget.DressRadioGroup.Tab> viewModelSelectedTab = null;
        com.lanlalin.common.command.ReplyCommand<Integer> viewModelPageSelectCommand = null;
        android.databinding.ObservableList<com.lanlalin.blockymods.view.fragment.shop.ShopPageViewModel> viewModelPages = null;
        com.lanlalin.blockymods.view.fragment.shop.ShopViewModel viewModel = this.viewModel;
        com.lanlalin.blockymods.view.widget.DressRadioGroup.Tab viewModelSelectedTabGet = null;
        com.lanlalin.common.command.ReplyCommand<com.lanlalin.blockymods.view.widget.DressRadioGroup.Tab> viewModelTabSelectCommand = null;
        android.databinding.ObservableField<java.lang.Long> userInfoDiamonds = null;
        int viewModelSelectedPositionInt0 = 0;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<com.lanlalin.blockymods.view.fragment.shop.ShopPageViewModel> viewModelPageItemBinding = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelSelectedPosition = null;
        com.lanlalin.common.command.ReplyCommand viewModelRechargeCommand = null;
        long androidDatabindingDataBindingConvertersStringToLongUserInfoDiamondsJavaLangObjectNull = 0L;
        java.lang.String androidDatabindingDataBindingConvertersLongToStringUserInfoDiamondsJavaLangObjectNull1 = null;
        android.databinding.ObservableField<java.lang.Long> userInfoGolds = null;
        java.lang.String androidDatabindingDataBindingConvertersLongToStringUserInfoGoldsJavaLangObjectNull1 = null;
        long androidDatabindingDataBindingConvertersStringToLongUserInfoGoldsJavaLangObjectNull = 0L;


        // 0xae is 0x80|0x20|0x08|0x04|0x02, so model-derived values are read only when one of
        // those bits is set. The balances are handled separately below.
        if ((dirtyFlags & 0xaeL) != 0) {
            if ((dirtyFlags & 0x8aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedTab
                    viewModelSelectedTab = viewModel.selectedTab;
                }
                // Re-registers slot 1 with the current selectedTab, or with null when there is no
                // model, so later tab changes set 0x2.
                updateRegistration(1, viewModelSelectedTab);

                if (viewModelSelectedTab != null) {
                    // read viewModel.selectedTab.get()
                    viewModelSelectedTabGet = viewModelSelectedTab.get();
                }
            }
            // The commands are plain fields, re-read only for a new model (0x8) or a full refresh
            // (0x80).
            if ((dirtyFlags & 0x88L) != 0 && viewModel != null) {
                    // read viewModel.tabSelectCommand
                    viewModelTabSelectCommand = viewModel.tabSelectCommand;
                    // read viewModel.rechargeCommand
                    viewModelRechargeCommand = viewModel.rechargeCommand;
                    // read viewModel.pageSelectCommand
                    viewModelPageSelectCommand = viewModel.pageSelectCommand;
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pages
                    viewModelPages = viewModel.pages;
                    // read viewModel.pageItemBinding
                    viewModelPageItemBinding = viewModel.pageItemBinding;
                }
                // Slot 2 watches the list object itself, so a change to the list sets 0x4 and
                // leads to setAdapter below.
                updateRegistration(2, viewModelPages);
            }
            // A missing field or a null value unboxes to 0, so the pager then moves to the first
            // page.
            if ((dirtyFlags & 0xa8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedPosition
                    viewModelSelectedPosition = viewModel.selectedPosition;
                }
                updateRegistration(5, viewModelSelectedPosition);

                // read viewModel.selectedPosition.get()
                viewModelSelectedPositionInt0 = DynamicUtil.safeUnbox(viewModelSelectedPosition != null ? viewModelSelectedPosition.get() : null);
            }
        }
        // A missing or null diamonds value unboxes to 0L and shows as "0"; a value of 1500 shows
        // as "1500".
        if ((dirtyFlags & 0x90L) != 0) {
                // read AccountCenter.newInstance().diamonds
                userInfoDiamonds = AccountCenter.newInstance().diamonds;
            updateRegistration(4, userInfoDiamonds);

            if ((dirtyFlags & 0x90L) != 0) {
                // read AccountCenter.newInstance().diamonds.get()
                androidDatabindingDataBindingConvertersStringToLongUserInfoDiamondsJavaLangObjectNull = DynamicUtil.safeUnbox(userInfoDiamonds != null ? userInfoDiamonds.get() : null);
                androidDatabindingDataBindingConvertersLongToStringUserInfoDiamondsJavaLangObjectNull1 = String.valueOf(androidDatabindingDataBindingConvertersStringToLongUserInfoDiamondsJavaLangObjectNull);
            }
        }
        // Golds follow the same path as diamonds: null gives "0", otherwise the decimal text of
        // the value.
        if ((dirtyFlags & 0xc0L) != 0) {
                // read AccountCenter.newInstance().golds
                userInfoGolds = AccountCenter.newInstance().golds;
            updateRegistration(6, userInfoGolds);

            if ((dirtyFlags & 0xc0L) != 0) {
                // read AccountCenter.newInstance().golds.get()
                androidDatabindingDataBindingConvertersStringToLongUserInfoGoldsJavaLangObjectNull = DynamicUtil.safeUnbox(userInfoGolds != null ? userInfoGolds.get() : null);
                androidDatabindingDataBindingConvertersLongToStringUserInfoGoldsJavaLangObjectNull1 = String.valueOf(androidDatabindingDataBindingConvertersStringToLongUserInfoGoldsJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGolds, androidDatabindingDataBindingConvertersLongToStringUserInfoGoldsJavaLangObjectNull1);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnRecharge, viewModelRechargeCommand, false);
            com.lanlalin.blockymods.binding.adapter.DressRadioGroupBindAdapters.setTabChangeCommand(this.tabGroup, viewModelTabSelectCommand);
            // Only the page-selected command is bound to the pager; the other two pager callbacks
            // receive null.
            com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters.onScrollChangeCommand(this.vpShop, (com.lanlalin.common.command.ReplyCommand)null, viewModelPageSelectCommand, (com.lanlalin.common.command.ReplyCommand)null);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            com.lanlalin.blockymods.binding.adapter.DressRadioGroupBindAdapters.selectTab(this.tabGroup, viewModelSelectedTabGet);
        }
        // These tab-group switches and the offscreen limit of 7 pages depend on no observable, so
        // they are applied only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            com.lanlalin.blockymods.binding.adapter.DressRadioGroupBindAdapters.setShowAllVisible(this.tabGroup, false);
            com.lanlalin.blockymods.binding.adapter.DressRadioGroupBindAdapters.setCurrentVisible(this.tabGroup, false);
            com.lanlalin.blockymods.binding.adapter.DressRadioGroupBindAdapters.setMoneyTypeVisible(this.tabGroup, true);
            com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters.setOffscreenPageLimit(this.vpShop, 7);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // The adapter is set again from pageItemBinding and pages whenever either could have
            // changed (mask 0x8c). No adapter factory or page titles are supplied.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.vpShop, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelPageItemBinding), viewModelPages, (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory)null, (BindingViewPagerAdapter.PageTitles)null);
        }
        // Runs after the adapter update in the same pass, so on a new model the position is
        // applied to the pages just set.
        if ((dirtyFlags & 0xa8L) != 0) {
            com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters.setCurrentItem(this.vpShop, viewModelSelectedPositionInt0, false);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamonds, androidDatabindingDataBindingConvertersLongToStringUserInfoDiamondsJavaLangObjectNull1);
        }
    }
    /**
     * A root whose tag differs from this layout's tag raises a RuntimeException instead of being
     * bound.
     */
    public static FragmentShopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopBinding(bindingComponent, view);
    }
}
