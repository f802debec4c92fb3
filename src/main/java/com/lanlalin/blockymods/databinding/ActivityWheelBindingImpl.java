/*
 * Implements the wheel screen binding. It resolves views from the inflated layout, records in a
 * bit set of dirty flags which inputs changed, and on each rebind pushes only the affected values
 * into the views. Changes arrive in two ways: through setViewModel, or through listeners that
 * updateRegistration attaches to the view model's observable fields and to the diamond and gold
 * fields of AccountCenter. Each change sets a bit and schedules a rebind. executeBindings then
 * takes a snapshot of the flags, clears them, reads the inputs whose bits are set, re-registers
 * their listeners, and applies text, visibility, images, colors, animation and click commands.
 * Every update mask contains bit 0x800, so that bit alone forces a full refresh.
 */
package com.lanlalin.blockymods.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlalin.blockymods.R;

public class ActivityWheelBindingImpl extends ActivityWheelBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.guideline2, 16);
        sViewsWithIds.put(R.id.icon_gold, 17);
        sViewsWithIds.put(R.id.icon_diamond, 18);
        sViewsWithIds.put(R.id.view_background_wheel_view, 19);
        sViewsWithIds.put(R.id.text_lucky_tip, 20);
        sViewsWithIds.put(R.id.view_wheel_run_background, 21);
        sViewsWithIds.put(R.id.wheel_view, 22);
        sViewsWithIds.put(R.id.img_nums, 23);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    /**
     * The root CoordinatorLayout and the title text are held only by this subclass. titleText
     * receives tipText and a selected state during binding.
     */
    @NonNull
    private final android.widget.TextView titleText;

    public ActivityWheelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills an array of 24 slots, indices 0 to 23.
        // The private constructor then casts those slots into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityWheelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 11 reserves listener slots 0 to 10, which are used by updateRegistration and
        // onFieldChange. Each bindings index below is the slot mapBindings filled for that view,
        // so an index must change together with the slot map.
        super(bindingComponent, root, 11
            , (com.youth.banner.Banner) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.support.constraint.Group) bindings[14]
            , (android.support.constraint.Guideline) bindings[15]
            , (android.support.constraint.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (com.lanlalin.blockymods.view.widget.WheelView) bindings[22]
            );
        // Clears the tag that each bound view carried so that mapBindings could find it.
        this.banner.setTag(null);
        this.btnBack.setTag(null);
        this.btnRecharge.setTag(null);
        this.btnShop.setTag(null);
        this.btnStart.setTag(null);
        this.btnTab1.setTag(null);
        this.btnTab2.setTag(null);
        this.group.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.textCount.setTag(null);
        this.textDiamonds.setTag(null);
        this.textGolds.setTag(null);
        this.textTimes.setTag(null);
        this.textTip.setTag(null);
        // setRootTag links this binding to the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind, so the views get their values before any input has
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x800 alone is enough for a full refresh, because every update mask in
                // executeBindings contains it. It also replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings to run later instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x800 refresh bit that invalidateAll
            // uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For an id other than the view model's, the method returns false, which tells the caller
        // this layout has no such variable.
        boolean variableSet = true;
        // 268 is the binding id of the view model variable
        if (268 == variableId) {
            setViewModel((com.lanlalin.blockymods.view.activity.wheel.WheelScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lanlalin.blockymods.view.activity.wheel.WheelScreenViewModel viewModel) {
        // Re-registering slot 10 moves the listener from the old model to the new one, and a null
        // model just drops it. Bit 0x400 then reruns every block that depends on the view model.
        // The diamond and gold texts use masks 0x820 and 0xa00, which lack 0x400, so those texts
        // are not re-read when the model is swapped.
        updateRegistration(10, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Observers of this binding's own properties learn that the view-model variable changed.
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. For
        // example, slot 2 holds viewModel.diamondSelected, and its handler sets bit 0x4. An
        // unknown slot returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onAccountCenterChanged((com.lanlalin.blockymods.entity.AccountCenter) object, fieldId);
            case 1 :
                return onAnimStateChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onEnabledChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onVisibleChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onTipChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onDiamondsChanged((android.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 6 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onCountChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onNumsChanged((android.databinding.ObservableList<java.lang.Integer>) object, fieldId);
            case 9 :
                return onGoldsChanged((android.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 10 :
                return onViewModelChanged((com.lanlalin.blockymods.view.activity.wheel.WheelScreenViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAccountCenterChanged(com.lanlalin.blockymods.entity.AccountCenter ViewModelWheelaccountCenter, int fieldId) {
        // fieldId 0 means the whole observable changed, and only that case sets the bit and
        // returns true, which leads to a rebind. Any other fieldId returns false. Every handler
        // below follows this same pattern with its own bit.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onAnimStateChanged(android.databinding.ObservableField<java.lang.Boolean> ViewModelWheelanimState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onEnabledChanged(android.databinding.ObservableField<java.lang.Boolean> ViewModelWheelenabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onVisibleChanged(android.databinding.ObservableField<java.lang.Boolean> ViewModelWheelvisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onTipChanged(android.databinding.ObservableField<java.lang.String> ViewModelWheeltip, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onDiamondsChanged(android.databinding.ObservableField<java.lang.Long> ViewModelWheeldiamonds, int fieldId) {
        // Bit 0x20 is tested only by mask 0x820, so a change to diamonds refreshes textDiamonds
        // and nothing else.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelWheeltitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onCountChanged(android.databinding.ObservableField<java.lang.Integer> ViewModelWheelcount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onNumsChanged(android.databinding.ObservableList<java.lang.Integer> ViewModelWheelnums, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }
    private boolean onGoldsChanged(android.databinding.ObservableField<java.lang.Long> ViewModelWheelgolds, int fieldId) {
        // Bit 0x200 is tested only by mask 0xa00, so a change to golds refreshes textGolds alone.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.lanlalin.blockymods.view.activity.wheel.WheelScreenViewModel ViewModelWheel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // A change to the view model as a whole sets 0x400, which every view-model
                    // mask contains, so every block that depends on the view model runs again.
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while binding is
        // running sets fresh bits in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null, for example null
        // commands, false selection and visibility 0, which is View.VISIBLE.
        java.lang.String stringValueOfGolds = null;
        java.lang.String stringValueOfDiamonds = null;
        int viewModelShowFirstClickTipAnim = 0;
        android.databinding.ObservableList<java.lang.Integer> viewModelNums = null;
        boolean viewModelDiamondSelectedGet = false;
        com.lanlalin.blockymods.view.activity.wheel.WheelScreenViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Long> accountCenterDiamonds = null;
        android.databinding.ObservableField<java.lang.Long> accountCenterGolds = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowFirstClickTip = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelDiamondSelected = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelGoldSelected = null;
        android.databinding.ObservableField<java.lang.String> viewModelBlockCountText = null;
        android.databinding.ObservableField<java.lang.String> viewModelTipText = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelBlockProgress = null;
        com.lanlalin.common.command.ReplyCommand closeCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelRuleCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelRechargeCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelShopCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelDiamondTabCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelGoldTabCommand = null;
        boolean viewModelGoldSelectedGet = false;
        java.lang.String viewModelBlockCountTextGet = null;
        java.lang.String viewModelTipTextGet = null;
        int textCountVisibility = 0;
        int groupVisibility = 0;

        // Diamonds are read from AccountCenter.newInstance() rather than from the view model. This
        // block runs on a full refresh or when bit 0x20 is set. safeUnbox turns a null Long into
        // 0, so a missing value shows as "0".
        if ((dirtyFlags & 0x820L) != 0) {

                // read AccountCenter.newInstance().diamonds
                accountCenterDiamonds = com.lanlalin.blockymods.entity.AccountCenter.newInstance().diamonds;
                updateRegistration(5, accountCenterDiamonds);

                // read String.valueOf(DynamicUtil.safeUnbox(AccountCenter.newInstance().diamonds.get()))
                stringValueOfDiamonds = String.valueOf(android.databinding.DynamicUtil.safeUnbox(accountCenterDiamonds != null ? accountCenterDiamonds.get() : null));
        }
        // Golds follow the same path as diamonds, gated by bit 0x200, with listener slot 9 and
        // target textGolds.
        if ((dirtyFlags & 0xa00L) != 0) {

                // read AccountCenter.newInstance().golds
                accountCenterGolds = com.lanlalin.blockymods.entity.AccountCenter.newInstance().golds;
                updateRegistration(9, accountCenterGolds);

                // read String.valueOf(DynamicUtil.safeUnbox(AccountCenter.newInstance().golds.get()))
                stringValueOfGolds = String.valueOf(android.databinding.DynamicUtil.safeUnbox(accountCenterGolds != null ? accountCenterGolds.get() : null));
        }

        // 0xddeL is the union of every view-model mask below. When only currency bits are dirty,
        // such as 0x20 or 0x200, this whole section is skipped.
        if ((dirtyFlags & 0xddeL) != 0) {


            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFirstClickTip
                        viewModelShowFirstClickTip = viewModel.showFirstClickTip;
                    }
                    // Registration runs even when the field is null, so the listener on the
                    // previous model's field in slot 1 is always dropped.
                    updateRegistration(1, viewModelShowFirstClickTip);


                    // read DynamicUtil.safeUnbox(viewModel.showFirstClickTip.get())
                    boolean viewModelShowFirstClickTipGet = android.databinding.DynamicUtil.safeUnbox(viewModelShowFirstClickTip != null ? viewModelShowFirstClickTip.get() : null);

                // The branch bits 0x8000 and 0x4000 are set only on the local copy and are never
                // written back to mDirtyFlags.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelShowFirstClickTipGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModel.showFirstClickTip.get() ? R.anim.first_top_up_icon_anim : 1
                    viewModelShowFirstClickTipAnim = viewModelShowFirstClickTipGet ? R.anim.first_top_up_icon_anim : 1;
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.diamondSelected
                        viewModelDiamondSelected = viewModel.diamondSelected;
                    }
                    updateRegistration(2, viewModelDiamondSelected);


                    // read DynamicUtil.safeUnbox(viewModel.diamondSelected.get())
                    viewModelDiamondSelectedGet = android.databinding.DynamicUtil.safeUnbox(viewModelDiamondSelected != null ? viewModelDiamondSelected.get() : null);
            }
            // The commands are plain fields, not observables, so they are read only on a full
            // refresh or when the view model changes.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.closeCommand
                    closeCommand = viewModel.closeCommand;
                    // read viewModel.diamondTabCommand
                    viewModelDiamondTabCommand = viewModel.diamondTabCommand;
                    // read viewModel.goldTabCommand
                    viewModelGoldTabCommand = viewModel.goldTabCommand;
                    // read viewModel.rechargeCommand
                    viewModelRechargeCommand = viewModel.rechargeCommand;
                    // read viewModel.ruleCommand
                    viewModelRuleCommand = viewModel.ruleCommand;
                    // read viewModel.shopCommand
                    viewModelShopCommand = viewModel.shopCommand;
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.goldSelected
                        viewModelGoldSelected = viewModel.goldSelected;
                    }
                    updateRegistration(3, viewModelGoldSelected);


                    // read DynamicUtil.safeUnbox(viewModel.goldSelected.get())
                    viewModelGoldSelectedGet = android.databinding.DynamicUtil.safeUnbox(viewModelGoldSelected != null ? viewModelGoldSelected.get() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.blockCountText
                        viewModelBlockCountText = viewModel.blockCountText;
                    }
                    updateRegistration(4, viewModelBlockCountText);


                    // If blockCountText is null, the text stays null, and textCount is then given
                    // null text.
                    if (viewModelBlockCountText != null) {
                        // read viewModel.blockCountText.get()
                        viewModelBlockCountTextGet = viewModelBlockCountText.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipText
                        viewModelTipText = viewModel.tipText;
                    }
                    updateRegistration(6, viewModelTipText);


                    if (viewModelTipText != null) {
                        // read viewModel.tipText.get()
                        viewModelTipTextGet = viewModelTipText.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.blockProgress
                        viewModelBlockProgress = viewModel.blockProgress;
                    }
                    updateRegistration(7, viewModelBlockProgress);


                    // read DynamicUtil.safeUnbox(viewModel.blockProgress.get())
                    int viewModelBlockProgressGet = android.databinding.DynamicUtil.safeUnbox(viewModelBlockProgress != null ? viewModelBlockProgress.get() : null);


                    // read blockProgress > 0
                    boolean viewModelBlockProgressGreaterThan0 = viewModelBlockProgressGet > 0;
                    // read blockProgress == 0
                    boolean viewModelBlockProgressEquals0 = viewModelBlockProgressGet == 0;

                // As with the tip branch, bits 0x20000, 0x10000, 0x2000 and 0x1000 live only in
                // the local copy.
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelBlockProgressGreaterThan0) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xc80L) != 0) {
                    if(viewModelBlockProgressEquals0) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                    // read blockProgress > 0 ? View.VISIBLE : View.GONE
                    textCountVisibility = ((viewModelBlockProgressGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read blockProgress == 0 ? View.GONE : View.VISIBLE
                    groupVisibility = ((viewModelBlockProgressEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numberList
                        viewModelNums = viewModel.numberList;
                    }
                    // Slot 8 is registered with the list itself, so a change to the list reaches
                    // onFieldChange through slot 8.
                    updateRegistration(8, viewModelNums);
            }
        }

        if ((dirtyFlags & 0xd00L) != 0) {

            // bindImages receives the list, or null when the view model is null. Mask 0xd00
            // matches the block that reads the list.
            com.lanlalin.blockymods.binding.adapter.BannerBindAdapters.bindImages(this.banner, viewModelNums);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // The banner style and the title's selected state depend on no input, so they are
            // applied only on a full refresh.
            com.lanlalin.blockymods.binding.adapter.BannerBindAdapters.bindStyle(this.banner, 0, 0);
            com.lanlalin.common.binding.adapter.TextViewBindingAdapters.onSelect(this.titleText, true);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Each button gets one of the view model's six commands, read in the 0xc00 block. With
            // a null view model, every button receives null.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnBack, closeCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnRecharge, viewModelRuleCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnShop, viewModelRechargeCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnStart, viewModelShopCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnTab1, viewModelDiamondTabCommand, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnTab2, viewModelGoldTabCommand, false);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The value comes from the showFirstClickTip block: either the animation resource or
            // 1.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.isStartAnimByXml(this.btnStart, viewModelShowFirstClickTipAnim);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The image of btnTab1 and the text color of textTimes both follow diamondSelected.
            // btnTab2 and textTip follow goldSelected below.
            com.lanlalin.blockymods.binding.adapter.WheelBindAdapters.setWheelItemImage(this.btnTab1, viewModelDiamondSelectedGet);
            com.lanlalin.blockymods.binding.adapter.WheelBindAdapters.setWheelTextColor(this.textTimes, viewModelDiamondSelectedGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            com.lanlalin.blockymods.binding.adapter.WheelBindAdapters.setWheelItemImageAlt(this.btnTab2, viewModelGoldSelectedGet);
            com.lanlalin.blockymods.binding.adapter.WheelBindAdapters.setWheelTextColor(this.textTip, viewModelGoldSelectedGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Both visibilities come from the same blockProgress block, so they are always updated
            // together.
            this.group.setVisibility(groupVisibility);
            this.textCount.setVisibility(textCountVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // titleText shows tipText, and is updated only when bit 0x40 or a refresh bit is set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTipTextGet);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDiamonds, stringValueOfDiamonds);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textGolds, stringValueOfGolds);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            // The text of textCount comes from blockCountText, while its visibility is set
            // separately by the blockProgress block.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, viewModelBlockCountTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AccountCenter
        flag 1 (0x2L): viewModel.showFirstClickTip
        flag 2 (0x4L): viewModel.diamondSelected
        flag 3 (0x8L): viewModel.goldSelected
        flag 4 (0x10L): viewModel.blockCountText
        flag 5 (0x20L): AccountCenter.diamonds
        flag 6 (0x40L): viewModel.tipText
        flag 7 (0x80L): viewModel.blockProgress
        flag 8 (0x100L): viewModel.numberList
        flag 9 (0x200L): AccountCenter.golds
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): blockProgress == 0 is false
        flag 13 (0x2000L): blockProgress == 0 is true
        flag 14 (0x4000L): showFirstClickTip is false
        flag 15 (0x8000L): showFirstClickTip is true
        flag 16 (0x10000L): blockProgress > 0 is false
        flag 17 (0x20000L): blockProgress > 0 is true
    flag mapping end*/
}
