/*
 * Eleven watched objects feed the screen: the WheelScreenViewModel itself, seven of its observable
 * fields and its number list, plus the diamonds and golds fields that each pass reads fresh from
 * AccountCenter.newInstance(). Most views are held by the ActivityWheelBinding superclass and are
 * handed to it from the mapped binding array; only the root and title stay here. Construction ends
 * in invalidateAll, so the first pass is a full one, which is also the only kind of pass that runs
 * the one-time banner style and title select calls. After that, setViewModel or any watched change
 * triggers a pass limited to the affected views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.activity.wheel.WheelScreenViewModel;
import com.lanlalin.common.command.ReplyCommand;

/**
 * Binds the lucky wheel screen to a WheelScreenViewModel and to the account's diamond and gold
 * counts. A change only sets a bit in mDirtyFlags. executeBindings later writes just the values
 * whose masks match into the views.
 */
public class LuckyWheelBinding extends ActivityWheelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions get slots 15 to 23, so mapBindings still
        // returns them for the superclass constructor.
        sViewsWithIds = new SparseIntArray();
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
    private final CoordinatorLayout rootLayout;
    private final TextView titleView;
    // one bit per observed field; bit 0x800 marks a full rebind
    private long mDirtyFlags = -1L;

    public LuckyWheelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has to exist before super() runs, so it is built here and passed through
        // this() to the private constructor, which indexes it in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LuckyWheelBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the count of watched local field ids, 0 to 10, matching the cases in
        // onFieldChange.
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
        this.banner.setTag(null);
        this.btnBack.setTag(null);
        this.btnRecharge.setTag(null);
        this.btnShop.setTag(null);
        this.btnStart.setTag(null);
        this.btnTab1.setTag(null);
        this.btnTab2.setTag(null);
        this.group.setTag(null);
        // Slots 0 and 1 stay in this class because the superclass constructor receives no root or
        // title view.
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.textDiamonds.setTag(null);
        this.textGolds.setTag(null);
        this.textTip.setTag(null);
        this.textCount.setTag(null);
        this.textTimes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask in executeBindings (0x820, 0xa00, 0xdde and the
                // rest), so a full pass reads every value and writes every view.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 268 belongs to this layout; any other id returns false.
        switch (variableId) {
            case 268 :
                setViewModel((WheelScreenViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WheelScreenViewModel viewModel) {
        // Bit 0x400 appears in every model-derived mask (0xc00, 0xc02, 0xc04, 0xc08, 0xc10, 0xc40,
        // 0xc80, 0xd00) but not in 0x820 or 0xa00. A new model therefore re-reads all its fields
        // without re-reading the diamond and gold counts.
        updateRegistration(10, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets bit 1 << localFieldId; for example, local id 5 (diamonds) sets 0x20
        // and id 9 (golds) sets 0x200. Every handler reacts only to fieldId 0, the whole-object
        // change, and returns false for any other property id, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onAccountChanged((com.lanlalin.blockymods.entity.AccountCenter) object, fieldId);
            case 1 :
                return onAnimFlagChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSecondFlagChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onThirdFlagChanged((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onDiamondsChanged((android.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 6 :
                return onSubtitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onCountChanged((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onListChanged((android.databinding.ObservableList<java.lang.Integer>) object, fieldId);
            case 9 :
                return onGoldsChanged((android.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 10 :
                return onViewModelChanged((WheelScreenViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAccountChanged(com.lanlalin.blockymods.entity.AccountCenter AccountCenter, int fieldId) {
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
    private boolean onAnimFlagChanged(ObservableField<Boolean> AnimFlag, int fieldId) {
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
    private boolean onSecondFlagChanged(ObservableField<Boolean> SecondFlag, int fieldId) {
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
    private boolean onThirdFlagChanged(ObservableField<Boolean> ThirdFlag, int fieldId) {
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
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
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
    private boolean onDiamondsChanged(ObservableField<Long> Diamonds, int fieldId) {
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
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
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
    private boolean onCountChanged(ObservableField<Integer> Count, int fieldId) {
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
    private boolean onListChanged(ObservableList<Integer> List, int fieldId) {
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
    private boolean onGoldsChanged(ObservableField<Long> Golds, int fieldId) {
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
    private boolean onViewModelChanged(WheelScreenViewModel ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String goldsText = null;
        String diamondsText = null;
        int startAnimRes = 0;
        ObservableList<Integer> viewModelBannerImages = null;
        boolean diamondTabSelected = false;
        WheelScreenViewModel viewModel = this.mViewModel;
        // 0x820 is a full pass or a diamonds change. The field is read again each time and
        // registered at slot 5, so its next change sets 0x20. Example: a value of 120 becomes
        // "120"; a null field or null value is unboxed to 0 and shows "0".
        if ((dirtyFlags & 0x820L) != 0) {
            // read AccountCenter.newInstance().diamonds
            ObservableField<Long> diamonds = AccountCenter.newInstance().diamonds;
            updateRegistration(5, diamonds);
            diamondsText = String.valueOf(DynamicUtil.safeUnbox(diamonds != null ? diamonds.get() : null));
        }
        // Same as the diamonds block but for golds, with mask 0xa00 (full pass or bit 0x200) and
        // registration slot 9.
        if ((dirtyFlags & 0xa00L) != 0) {
            // read AccountCenter.newInstance().golds
            ObservableField<Long> golds = AccountCenter.newInstance().golds;
            updateRegistration(9, golds);
            goldsText = String.valueOf(DynamicUtil.safeUnbox(golds != null ? golds.get() : null));
        }
        ReplyCommand backClick;
        ReplyCommand startClick;
        ReplyCommand tipClick;
        ReplyCommand diamondTabClick;
        ReplyCommand closeClick;
        int tipVisibility;
        ReplyCommand goldTabClick;
        boolean goldTabSelected;
        String titleText;
        int groupVisibility;
        String tipText;
        // 0xdde is the full bit plus every model-derived bit (0x400, 0x100, 0x80, 0x40, 0x10, 0x8,
        // 0x4, 0x2). It leaves out 0x1, 0x20 and 0x200, so a change to diamonds or golds alone
        // skips all model reads.
        if ((dirtyFlags & 0xddeL) != 0) {
            // showFirstClickTip is watched at slot 1. True selects R.anim.first_top_up_icon_anim;
            // false, a null field or a null model gives the literal 1.
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<Boolean> viewModelStartAnim = null;
                if (viewModel != null) {
                    // read viewModel.startAnim
                    viewModelStartAnim = viewModel.showFirstClickTip;
                }
                updateRegistration(1, viewModelStartAnim);
                boolean startAnim = DynamicUtil.safeUnbox(viewModelStartAnim != null ? viewModelStartAnim.get() : null);
                if ((dirtyFlags & 0xc02L) != 0) {
                    if (startAnim) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                startAnimRes = startAnim ? R.anim.first_top_up_icon_anim : 1;
            }
            // diamondSelected is watched at slot 2; a null model or null value unboxes to false.
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<Boolean> viewModelDiamondTabSelected = null;
                if (viewModel != null) {
                    // read viewModel.diamondTabSelected
                    viewModelDiamondTabSelected = viewModel.diamondSelected;
                }
                updateRegistration(2, viewModelDiamondTabSelected);
                diamondTabSelected = DynamicUtil.safeUnbox(viewModelDiamondTabSelected != null ? viewModelDiamondTabSelected.get() : null);
            }
            // The six commands are read only on a full pass or a new model. When the model is null
            // they stay null, and those nulls are then passed to the buttons under the same 0xc00
            // mask.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                tipClick = viewModel.ruleCommand;
                backClick = viewModel.rechargeCommand;
                goldTabClick = viewModel.goldTabCommand;
                closeClick = viewModel.closeCommand;
                diamondTabClick = viewModel.diamondTabCommand;
                startClick = viewModel.shopCommand;
            } else {
                startClick = null;
                diamondTabClick = null;
                closeClick = null;
                goldTabClick = null;
                backClick = null;
                tipClick = null;
            }
            // goldSelected is watched at slot 3; outside this mask goldTabSelected is false, but
            // the false value is only written under 0xc08, the same mask, so it never reaches the
            // views.
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<Boolean> viewModelGoldTabSelected = null;
                if (viewModel != null) {
                    // read viewModel.goldTabSelected
                    viewModelGoldTabSelected = viewModel.goldSelected;
                }
                updateRegistration(3, viewModelGoldTabSelected);
                goldTabSelected = DynamicUtil.safeUnbox(viewModelGoldTabSelected != null ? viewModelGoldTabSelected.get() : null);
            } else {
                goldTabSelected = false;
            }
            // blockCountText is watched at slot 4, and its value becomes the text of textTip; a
            // null field gives null text.
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> viewModelTipText = null;
                if (viewModel != null) {
                    // read viewModel.tipText
                    viewModelTipText = viewModel.blockCountText;
                }
                updateRegistration(4, viewModelTipText);
                if (viewModelTipText != null) {
                    tipText = viewModelTipText.get();
                } else {
                    tipText = null;
                }
            } else {
                tipText = null;
            }
            // The model's tipText field is watched at slot 6, and its value becomes titleView's
            // text.
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> viewModelTitleText = null;
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.tipText;
                }
                updateRegistration(6, viewModelTitleText);
                if (viewModelTitleText != null) {
                    titleText = viewModelTitleText.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            // blockProgress is watched at slot 7; null unboxes to 0. Example: 3 makes both the tip
            // and the group visible, 0 hides both, and -1 hides the tip but leaves the group
            // visible.
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<Integer> viewModelCount = null;
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.blockProgress;
                }
                updateRegistration(7, viewModelCount);
                int count = DynamicUtil.safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
                boolean hasCount = count > 0;
                boolean noCount = count == 0;
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (hasCount) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xc80L) != 0) {
                    if (noCount) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                tipVisibility = hasCount ? View.VISIBLE : View.GONE;
                groupVisibility = noCount ? View.GONE : View.VISIBLE;
            } else {
                tipVisibility = 0;
                groupVisibility = 0;
            }
            // numberList is watched at slot 8 and later becomes the banner's images; a null model
            // passes null.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bannerImages
                    viewModelBannerImages = viewModel.numberList;
                } else {
                    viewModelBannerImages = null;
                }
                updateRegistration(8, viewModelBannerImages);
            }
        } else {
            // Java requires every local to be assigned. Each write that uses these defaults sits
            // under a mask that is a subset of 0xdde, so none of these values ever reaches a view.
            startClick = null;
            diamondTabClick = null;
            closeClick = null;
            tipVisibility = 0;
            goldTabClick = null;
            goldTabSelected = false;
            diamondTabSelected = false;
            startAnimRes = 0;
            titleText = null;
            backClick = null;
            groupVisibility = 0;
            tipText = null;
            tipClick = null;
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            com.lanlalin.blockymods.binding.adapter.BannerBindAdapters.bindImages(this.banner, viewModelBannerImages);
        }
        // Runs only on a full pass, so the banner style with 0, 0 and the title's selected state
        // are set once per invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            com.lanlalin.blockymods.binding.adapter.BannerBindAdapters.bindStyle(this.banner, 0, 0);
            com.lanlalin.common.binding.adapter.TextViewBindingAdapters.onSelect(this.titleView, true);
        }
        // All six buttons are rewired together whenever the model changes; false is passed as the
        // third argument to every call.
        if ((dirtyFlags & 0xc00L) != 0) {
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnBack, closeClick, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnRecharge, tipClick, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnShop, backClick, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnStart, startClick, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnTab1, diamondTabClick, false);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnTab2, goldTabClick, false);
        }
        // Bit 0x2 or a new model passes the chosen animation resource, or the literal 1, to
        // btnStart.
        if ((dirtyFlags & 0xc02L) != 0) {
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.isStartAnimByXml(this.btnStart, startAnimRes);
        }
        // btnTab1's image and textCount's colour both follow diamondTabSelected.
        if ((dirtyFlags & 0xc04L) != 0) {
            com.lanlalin.blockymods.binding.adapter.WheelBindAdapters.setWheelItemImage(this.btnTab1, diamondTabSelected);
            com.lanlalin.blockymods.binding.adapter.WheelBindAdapters.setWheelTextColor(this.textCount, diamondTabSelected);
        }
        // btnTab2 uses the Alt image setter, and textTimes's colour follows goldTabSelected.
        if ((dirtyFlags & 0xc08L) != 0) {
            com.lanlalin.blockymods.binding.adapter.WheelBindAdapters.setWheelItemImageAlt(this.btnTab2, goldTabSelected);
            com.lanlalin.blockymods.binding.adapter.WheelBindAdapters.setWheelTextColor(this.textTimes, goldTabSelected);
        }
        // Both visibilities come from the same count, so they are always written together.
        if ((dirtyFlags & 0xc80L) != 0) {
            this.group.setVisibility(groupVisibility);
            this.textTip.setVisibility(tipVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // The diamond text is written only under 0x820, the same mask used when it was computed,
        // so it is never written as null from a skipped read.
        if ((dirtyFlags & 0x820L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textDiamonds, diamondsText);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textGolds, goldsText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTip, tipText);
        }
    }

}
