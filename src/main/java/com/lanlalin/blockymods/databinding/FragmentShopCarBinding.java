/*
 * Binds the shop car layout's views to a ShopCarViewModel and to balances read from
 * AccountCenter.newInstance(). Each observable source is subscribed under a numbered slot with
 * updateRegistration. A change on it reaches onFieldChange, which sets that slot's bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * binding's lock, re-reads only the values whose masks the bits hit, and writes them into the
 * matching views. The constructor, invalidateAll and setViewModel all end in a rebind request, so
 * views change in the next executeBindings pass, not during those calls.
 */
package com.lanlalin.blockymods.databinding;

import android.view.View;

public class FragmentShopCarBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null because the layout includes no other layouts and has no views mapped by id
     * alone, so mapBindings finds every view through its binding tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mainLayout;
    /**
     * Each of these views is written only from executeBindings. Its index into bindings[] is fixed
     * by the tag it carries in the layout, for example index 1 for the recycler view and index 2
     * for titleText.
     */
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView recyclerView;
    private final android.widget.TextView badgeCountText;
    private final android.widget.TextView emptyLayoutView;
    private final android.widget.Button confirmButton;
    public final android.widget.TextView titleText;
    private final android.widget.TextView goldText;
    private final android.widget.Button checkoutButton;
    private final android.widget.TextView diamondsText;
    private final android.widget.TextView balanceText;
    private final android.widget.LinearLayout bottomBarLayout;
    private final android.widget.TextView emptyHintText;
    private final android.widget.TextView priceText;
    // variables
    private com.lanlalin.blockymods.view.fragment.shopcar.ShopCarViewModel viewModel;

    /**
     * Maps the thirteen tagged views from root into bindings[] and caches them. The 11 passed to
     * super is the count of observable slots, matching the ids 0 to 10 used with
     * updateRegistration and onFieldChange.
     */
    public FragmentShopCarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 11);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mainLayout = (android.widget.RelativeLayout) bindings[0];
        // Each binding tag is cleared once its view is cached, which leaves the view's tag free
        // for other uses.
        this.mainLayout.setTag(null);
        this.recyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.badgeCountText = (android.widget.TextView) bindings[10];
        this.badgeCountText.setTag(null);
        this.emptyLayoutView = (android.widget.TextView) bindings[11];
        this.emptyLayoutView.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[12];
        this.confirmButton.setTag(null);
        this.goldText = (android.widget.TextView) bindings[3];
        this.goldText.setTag(null);
        this.checkoutButton = (android.widget.Button) bindings[4];
        this.checkoutButton.setTag(null);
        this.diamondsText = (android.widget.TextView) bindings[5];
        this.diamondsText.setTag(null);
        this.balanceText = (android.widget.TextView) bindings[6];
        this.balanceText.setTag(null);
        this.bottomBarLayout = (android.widget.LinearLayout) bindings[7];
        this.bottomBarLayout.setTag(null);
        this.emptyHintText = (android.widget.TextView) bindings[8];
        this.emptyHintText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[9];
        this.priceText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        // Stores this binding on root so it can be found from the view; invalidateAll then queues
        // the first pass, which fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is flag 11, which no observable sets. Every mask tested in executeBindings
                // contains it, so this one bit makes the next pass recompute and write every view.
                // It assigns rather than ORs, replacing any bits already pending.
                mDirtyFlags = 0x800L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 194 :
                setViewModel((com.lanlalin.blockymods.view.fragment.shopcar.ShopCarViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.lanlalin.blockymods.view.fragment.shopcar.ShopCarViewModel viewModel) {
        // Moves slot 10's subscription to the new view model before storing it, so property
        // changes on the new object reach onChangeViewModel.
        updateRegistration(10, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x400 hits every view-model mask (0xc00 through 0xd00, and the outer 0xdde
            // check) but not 0x820 or 0xa00. Swapping the view model therefore re-reads all
            // view-model values and leaves the two AccountCenter texts as they are.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners on this binding that variable 194 changed, before the rebind is
        // requested.
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountCenter((com.lanlalin.blockymods.entity.AccountCenter) object, fieldId);
            case 1 :
                return onChangeCheckedState((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeGoldBalance((android.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeDiamondBalance((android.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 4 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTotalPrice((android.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 6 :
                return onChangeItemCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeBadgeCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeEmptyState((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeDiscount((android.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 10 :
                return onChangeViewModel((com.lanlalin.blockymods.view.fragment.shopcar.ShopCarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, this one reacts only to fieldId 0, the whole-object change signal,
     * by setting its slot's bit under the lock. Any other fieldId returns false and leaves the
     * flags alone.
     */
    private boolean onChangeAccountCenter(com.lanlalin.blockymods.entity.AccountCenter AccountCenter, int fieldId) {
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
     * Slot 1 is where executeBindings subscribes viewModel.purchaseEnabled. Its bit 0x2 reaches
     * mask 0xc02 and updates only whether confirmButton is enabled.
     */
    private boolean onChangeCheckedState(android.databinding.ObservableField<java.lang.Boolean> CheckedState, int fieldId) {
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
     * Slot 2 carries viewModel.diamondsNeed; bit 0x4 hits mask 0xc04, which re-reads that value
     * into balanceText.
     */
    private boolean onChangeGoldBalance(android.databinding.ObservableField<java.lang.Long> GoldBalance, int fieldId) {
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
    /**
     * Slot 3 carries viewModel.goldsNeed; bit 0x8 hits mask 0xc08, which writes that value into
     * diamondsText.
     */
    private boolean onChangeDiamondBalance(android.databinding.ObservableField<java.lang.Long> DiamondBalance, int fieldId) {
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
     * Slot 4 carries viewModel.discountLabel; bit 0x10 hits mask 0xc10 and refreshes
     * emptyHintText.
     */
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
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
     * Slot 5 is where executeBindings subscribes AccountCenter's diamonds field; bit 0x20 hits
     * mask 0x820 and rewrites titleText.
     */
    private boolean onChangeTotalPrice(android.databinding.ObservableField<java.lang.Long> TotalPrice, int fieldId) {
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
     * Slot 6 carries viewModel.discountedGolds; bit 0x40 hits mask 0xc40 and rewrites priceText.
     */
    private boolean onChangeItemCount(android.databinding.ObservableField<java.lang.Integer> ItemCount, int fieldId) {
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
    /**
     * Slot 7 carries viewModel.discountedDiamonds; bit 0x80 hits mask 0xc80 and rewrites
     * badgeCountText.
     */
    private boolean onChangeBadgeCount(android.databinding.ObservableField<java.lang.Integer> BadgeCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 carries viewModel.hasDiscount. Bit 0x100 hits mask 0xd00, which redoes both
     * visibilities and both onLoadMoreCommand calls.
     */
    private boolean onChangeEmptyState(android.databinding.ObservableField<java.lang.Boolean> EmptyState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9 is where AccountCenter's golds field is subscribed; bit 0x200 hits mask 0xa00 and
     * rewrites goldText only.
     */
    private boolean onChangeDiscount(android.databinding.ObservableField<java.lang.Long> Discount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10 is the view model itself. A whole-object change sets the same 0x400 bit that
     * setViewModel sets, so every view driven by the view model is refreshed.
     */
    private boolean onChangeViewModel(com.lanlalin.blockymods.view.fragment.shopcar.ShopCarViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads and converts every value whose mask the taken bits hit,
     * subscribing each observable again; then it writes only the views whose masks were hit. The
     * flags are copied and zeroed under the lock at the start, so a change arriving mid-pass sets
     * fresh bits for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfAccountCenterGoldsGet = null;
        java.lang.String stringValueOfAccountCenterDiamondsGet = null;
        // The field is copied once so the whole pass works against one view model, even if
        // setViewModel runs concurrently.
        com.lanlalin.blockymods.view.fragment.shopcar.ShopCarViewModel viewModel = this.viewModel;

        // Mask 0x820 matches bit 5 (AccountCenter diamonds) or bit 11 (invalidateAll). For
        // example, a diamonds change sets 0x20: 0x20 & 0x820 is non-zero, so the title is
        // recomputed, while 0x20 & 0xa00 is zero, so gold is skipped.
        if ((dirtyFlags & 0x820L) != 0) {

                // read AccountCenter.newInstance().diamonds
                android.databinding.ObservableField<java.lang.Long> accountCenterDiamonds = com.lanlalin.blockymods.entity.AccountCenter.newInstance().diamonds;
                // Registered again on each pass so slot 5 follows whatever diamonds field
                // newInstance() returns now. safeUnbox turns a missing field or a null value into
                // 0, so the title shows "0" instead of failing.
                updateRegistration(5, accountCenterDiamonds);

                // read String.valueOf(AccountCenter.newInstance().diamonds.get())
                stringValueOfAccountCenterDiamondsGet = java.lang.String.valueOf(android.databinding.DynamicUtil.safeUnbox((accountCenterDiamonds != null) ? (accountCenterDiamonds.get()) : (null)));
        }
        // Mask 0xa00 matches bit 9 (AccountCenter golds) or bit 11. The same re-registration, here
        // through slot 9, and the same null-to-0 conversion apply.
        if ((dirtyFlags & 0xa00L) != 0) {

                // read AccountCenter.newInstance().golds
                android.databinding.ObservableField<java.lang.Long> accountCenterGolds = com.lanlalin.blockymods.entity.AccountCenter.newInstance().golds;
                updateRegistration(9, accountCenterGolds);

                // read String.valueOf(AccountCenter.newInstance().golds.get())
                stringValueOfAccountCenterGoldsGet = java.lang.String.valueOf(android.databinding.DynamicUtil.safeUnbox((accountCenterGolds != null) ? (accountCenterGolds.get()) : (null)));
        }

        // With a null viewModel the blocks below still run and leave these results: numeric texts
        // become "0", the label stays null, and purchaseEnabled is false. The commands and list
        // model stay null, and hasDiscount false shows emptyLayoutView and hides bottomBarLayout.
        int viewModelHasDiscountViewVisibleViewGone = 0;
        com.lanlalin.common.command.ReplyCommand viewModelRechargeCommand = null;
        java.lang.String stringValueOfViewModelDiscountedDiamondsGet = null;
        java.lang.String stringValueOfViewModelDiamondsNeedGet = null;
        java.lang.String stringValueOfViewModelGoldsNeedGet = null;
        com.lanlalin.common.command.ReplyCommand viewModelPurchaseCommand = null;
        boolean viewModelHasDiscountGet = false;
        int viewModelHasDiscountViewGoneViewVisible = 0;
        java.lang.String viewModelDiscountLabelGet = null;
        boolean viewModelPurchaseEnabledGet = false;
        java.lang.String stringValueOfViewModelDiscountedGoldsGet = null;
        com.lanlalin.blockymods.view.fragment.shopcar.ShopCarListModel viewModelItemListModel = null;

        // 0xdde is the union of the view-model masks below (0xc02, 0xc04, 0xc08, 0xc10, 0xc40,
        // 0xc80, 0xd00). A pass driven only by the AccountCenter bits 0x20 or 0x200 therefore
        // skips every view-model read.
        if ((dirtyFlags & 0xddeL) != 0) {
            if ((dirtyFlags & 0xc02L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelPurchaseEnabled = null;

                if (viewModel != null) {
                    // read viewModel.purchaseEnabled
                    viewModelPurchaseEnabled = viewModel.purchaseEnabled;
                }
                // Subscribing even when the field is null keeps slot 1 matched to the current view
                // model; a null field unboxes to false.
                updateRegistration(1, viewModelPurchaseEnabled);

                // read viewModel.purchaseEnabled.get()
                viewModelPurchaseEnabledGet = android.databinding.DynamicUtil.safeUnbox((viewModelPurchaseEnabled != null) ? (viewModelPurchaseEnabled.get()) : (null));
            }
            // Mask 0xc00 has no observable bit of its own. The commands and list model are plain
            // fields, re-read only when the view model is set or changes as a whole, or on
            // invalidateAll.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.purchaseCommand
                    viewModelPurchaseCommand = viewModel.purchaseCommand;
                    // read viewModel.itemListModel
                    viewModelItemListModel = viewModel.itemListModel;
                    // read viewModel.rechargeCommand
                    viewModelRechargeCommand = viewModel.rechargeCommand;
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                android.databinding.ObservableField<java.lang.Long> viewModelDiamondsNeed = null;

                if (viewModel != null) {
                    // read viewModel.diamondsNeed
                    viewModelDiamondsNeed = viewModel.diamondsNeed;
                }
                // As with the other numeric values, a null view model or null field value reaches
                // String.valueOf as 0 and shows as "0".
                updateRegistration(2, viewModelDiamondsNeed);

                // read String.valueOf(viewModel.diamondsNeed.get())
                stringValueOfViewModelDiamondsNeedGet = java.lang.String.valueOf(android.databinding.DynamicUtil.safeUnbox((viewModelDiamondsNeed != null) ? (viewModelDiamondsNeed.get()) : (null)));
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                android.databinding.ObservableField<java.lang.Long> viewModelGoldsNeed = null;

                if (viewModel != null) {
                    // read viewModel.goldsNeed
                    viewModelGoldsNeed = viewModel.goldsNeed;
                }
                updateRegistration(3, viewModelGoldsNeed);

                // read String.valueOf(viewModel.goldsNeed.get())
                stringValueOfViewModelGoldsNeedGet = java.lang.String.valueOf(android.databinding.DynamicUtil.safeUnbox((viewModelGoldsNeed != null) ? (viewModelGoldsNeed.get()) : (null)));
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelDiscountLabel = null;

                if (viewModel != null) {
                    // read viewModel.discountLabel
                    viewModelDiscountLabel = viewModel.discountLabel;
                }
                updateRegistration(4, viewModelDiscountLabel);

                // Unlike the numeric values, the label is not unboxed. A null view model or null
                // value leaves it null, and setText receives null.
                if (viewModelDiscountLabel != null) {
                    // read viewModel.discountLabel.get()
                    viewModelDiscountLabelGet = viewModelDiscountLabel.get();
                }
            }
            // discountedGolds holds an Integer, subscribed under slot 6; a null field or value
            // becomes "0".
            if ((dirtyFlags & 0xc40L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> viewModelDiscountedGolds = null;

                if (viewModel != null) {
                    // read viewModel.discountedGolds
                    viewModelDiscountedGolds = viewModel.discountedGolds;
                }
                updateRegistration(6, viewModelDiscountedGolds);

                // read String.valueOf(viewModel.discountedGolds.get())
                stringValueOfViewModelDiscountedGoldsGet = java.lang.String.valueOf(android.databinding.DynamicUtil.safeUnbox((viewModelDiscountedGolds != null) ? (viewModelDiscountedGolds.get()) : (null)));
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> viewModelDiscountedDiamonds = null;

                if (viewModel != null) {
                    // read viewModel.discountedDiamonds
                    viewModelDiscountedDiamonds = viewModel.discountedDiamonds;
                }
                updateRegistration(7, viewModelDiscountedDiamonds);

                // read String.valueOf(viewModel.discountedDiamonds.get())
                stringValueOfViewModelDiscountedDiamondsGet = java.lang.String.valueOf(android.databinding.DynamicUtil.safeUnbox((viewModelDiscountedDiamonds != null) ? (viewModelDiscountedDiamonds.get()) : (null)));
            }
            // One hasDiscount read drives two opposite visibilities. True gives VISIBLE to
            // bottomBarLayout and GONE to emptyLayoutView, and false does the reverse, so exactly
            // one of the two is shown.
            if ((dirtyFlags & 0xd00L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelHasDiscount = null;

                if (viewModel != null) {
                    // read viewModel.hasDiscount
                    viewModelHasDiscount = viewModel.hasDiscount;
                }
                updateRegistration(8, viewModelHasDiscount);

                // read viewModel.hasDiscount.get()
                viewModelHasDiscountGet = android.databinding.DynamicUtil.safeUnbox((viewModelHasDiscount != null) ? (viewModelHasDiscount.get()) : (null));
                // read viewModel.hasDiscount.get() ? View.VISIBLE : View.GONE
                viewModelHasDiscountViewVisibleViewGone = viewModelHasDiscountGet ? View.VISIBLE : View.GONE;
                // read viewModel.hasDiscount.get() ? View.GONE : View.VISIBLE
                viewModelHasDiscountViewGoneViewVisible = viewModelHasDiscountGet ? View.GONE : View.VISIBLE;
            // Records the branch taken in the local copy only: true adds 0x2000 and 0x8000, false
            // adds 0x1000 and 0x4000. mDirtyFlags is not touched.
            if((dirtyFlags & 0xd00L) != 0) {
                if(viewModelHasDiscountGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            }
        }
        // Binds the view-model commands: confirmButton gets rechargeCommand and checkoutButton
        // gets purchaseCommand. The recycler view is given itemListModel, with its other adapter
        // arguments left null, false or 0.
        if ((dirtyFlags & 0xc00L) != 0) {

                com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, (com.lanlalin.common.widget.rv.IListLayout) null, viewModelItemListModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.confirmButton, viewModelRechargeCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.checkoutButton, viewModelPurchaseCommand, false);
        }
        // badgeCountText shows the discounted diamonds value.
        if ((dirtyFlags & 0xc80L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.badgeCountText, stringValueOfViewModelDiscountedDiamondsGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                this.emptyLayoutView.setVisibility(viewModelHasDiscountViewGoneViewVisible);
                // Both texts pass the hasDiscount value to
                // TextViewBindingAdapters.onLoadMoreCommand in the same pass as the visibility
                // change.
                com.lanlalin.common.binding.adapter.TextViewBindingAdapters.onLoadMoreCommand(this.diamondsText, viewModelHasDiscountGet);
                com.lanlalin.common.binding.adapter.TextViewBindingAdapters.onLoadMoreCommand(this.balanceText, viewModelHasDiscountGet);
                this.bottomBarLayout.setVisibility(viewModelHasDiscountViewVisibleViewGone);
        }
        // confirmButton's enabled state follows purchaseEnabled, so the button stays disabled
        // while that field or the view model is null.
        if ((dirtyFlags & 0xc02L) != 0) {

                this.confirmButton.setEnabled(viewModelPurchaseEnabledGet);
        }
        // goldText receives AccountCenter's golds value, computed in the 0xa00 block above.
        if ((dirtyFlags & 0xa00L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.goldText, stringValueOfAccountCenterGoldsGet);
        }
        // diamondsText receives viewModel.goldsNeed as its text.
        if ((dirtyFlags & 0xc08L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.diamondsText, stringValueOfViewModelGoldsNeedGet);
        }
        // balanceText receives viewModel.diamondsNeed as its text.
        if ((dirtyFlags & 0xc04L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, stringValueOfViewModelDiamondsNeedGet);
        }
        // emptyHintText receives the discount label, null included.
        if ((dirtyFlags & 0xc10L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyHintText, viewModelDiscountLabelGet);
        }
        // priceText receives the discountedGolds value.
        if ((dirtyFlags & 0xc40L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringValueOfViewModelDiscountedGoldsGet);
        }
        // titleText receives AccountCenter's diamonds value, computed in the 0x820 block above.
        if ((dirtyFlags & 0x820L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOfAccountCenterDiamondsGet);
        }
    }

    // Binds an inflated fragment_shop_car layout after checking its root tag
    public static FragmentShopCarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. Any other tag, including null (equals is
        // called on the literal), throws a RuntimeException naming the tag instead of building a
        // binding.
        if (!"layout/fragment_shop_car_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopCarBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AccountCenter
        flag 1 (0x2L): viewModel.purchaseEnabled
        flag 2 (0x4L): viewModel.diamondsNeed
        flag 3 (0x8L): viewModel.goldsNeed
        flag 4 (0x10L): viewModel.discountLabel
        flag 5 (0x20L): AccountCenter.diamonds
        flag 6 (0x40L): viewModel.discountedGolds
        flag 7 (0x80L): viewModel.discountedDiamonds
        flag 8 (0x100L): viewModel.hasDiscount
        flag 9 (0x200L): AccountCenter.golds
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flags 12-15 (0x1000L-0x8000L): viewModel.hasDiscount branches
    flag mapping end*/
}
