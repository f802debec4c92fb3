/*
 * Binds a dialog layout to a WheelRewardDialog. setDialog stores the dialog and marks it dirty.
 * Each time executeBindings runs afterwards, it registers ten observable fields read from the
 * dialog and copies them into texts, images, visibilities and click commands on the views. A
 * single long, mDirtyFlags, is shared by every setter and change callback: bits 0x1 to 0x200 stand
 * for the ten fields, 0x400 for the dialog and 0x800 for a full invalidation. Setters and
 * callbacks only set bits under the object lock, and executeBindings takes and clears them in one
 * step, so a view is only touched when a bit it depends on is set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.LuckyValueImageBindAdapters;
import com.lanlalin.blockymods.view.dialog.WheelRewardDialog;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

/**
 * Extends ExchangeDialogBinding, whose constructor receives nineteen of the views and whose fields
 * (ivCancel, llMain, dialog and the rest) this class clears and reads; only the root
 * ConstraintLayout is held here.
 */
public class DialogRewardBinding extends ExchangeDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14 to 19 of the bindings array, so mapBindings places views found by
     * id after the views in slots 0 to 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_background, 14);
        sViewsWithIds.put(R.id.view_back, 15);
        sViewsWithIds.put(R.id.img_single_background, 16);
        sViewsWithIds.put(R.id.img_exchange_background, 17);
        sViewsWithIds.put(R.id.img_exchange_arrow, 18);
        sViewsWithIds.put(R.id.ll_reward_bg, 19);
    }

    /**
     * Root layout from slot 0; it takes no data and is kept only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x800, which every
     * mask in executeBindings includes, so the first pass still sets all views.
     */
    private long mDirtyFlags = -1L;

    public DialogRewardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 20 views of the root into an array, using sViewsWithIds for the
        // views found by id; sIncludes is null, so no included layouts are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of observable slots, matching local field ids 0 to 9 in
        // onFieldChange; the array slots are cast in the order the superclass constructor takes
        // its views.
        super(bindingComponent, root, 10
                , (Button) bindings[2]
                , (Button) bindings[9]
                , (Button) bindings[10]
                , (Group) bindings[13]
                , (Group) bindings[11]
                , (Group) bindings[12]
                , (ImageView) bindings[18]
                , (ImageView) bindings[17]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[16]
                , (ImageView) bindings[7]
                , (ImageView) bindings[19]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (View) bindings[15]
                , (View) bindings[14]
        );
        // Clears the tags of the bound views once mapBindings has collected them into the array.
        this.ivCancel.setTag(null);
        this.ivClose.setTag(null);
        this.ivSubmit.setTag(null);
        this.llMain.setTag(null);
        this.llPrompt.setTag(null);
        this.llReward.setTag(null);
        this.picIcon.setTag(null);
        this.picItem.setTag(null);
        this.picSingleDate.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCost.setTag(null);
        this.tvName.setTag(null);
        this.tvPromptLevelInfo.setTag(null);
        // Links the root to this binding first, then invalidateAll requests the first binding pass
        // with every view marked.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x800 alone selects every branch in
                // executeBindings and any older bits add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any nonzero bit, including one from
        // a field change not yet bound, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 264 is accepted, and its value must be a WheelRewardDialog or the cast
        // throws ClassCastException; any other id returns false so the caller knows nothing was
        // set.
        switch (variableId) {
                case 264 :
                    setDialog((com.lanlalin.blockymods.view.dialog.WheelRewardDialog) variable);
                    return true;
                default:
                    return false;
                }
    }

    @Override
    public void setDialog(WheelRewardDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelBackgroundUrl((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId is 0; any other fieldId leaves the flags alone and returns
     * false. The nine handlers below follow the same rule, each with its own bit from 0x2 to
     * 0x200.
     */
    private boolean onChangeViewModelVisible(ObservableField<Boolean> ViewModelVisible, int fieldId) {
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
    private boolean onChangeViewModelCount(ObservableField<Integer> ViewModelCount, int fieldId) {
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
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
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
    private boolean onChangeViewModelLabel(ObservableField<String> ViewModelLabel, int fieldId) {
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
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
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
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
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
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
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
    private boolean onChangeViewModelBackgroundUrl(ObservableField<String> ViewModelBackgroundUrl, int fieldId) {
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
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being set adds bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0; each view setter further down tests the same mask as the
        // branch that fills its value, so an unfilled local is never applied.
        android.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        com.lanlalin.blockymods.view.dialog.WheelRewardDialog dialog = this.dialog;
        java.lang.String viewModelSubtitleGet = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        int viewModelCountInt = 0;
        int viewModelEnabledViewGONEViewVISIBLE = 0;
        int viewModelEnabledViewVISIBLEViewGONE = 0;
        com.lanlalin.common.command.ReplyCommand nextCommand = null;
        com.lanlalin.common.command.ReplyCommand closeCommand = null;
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelDescriptionGet = null;
        java.lang.String viewModelLabelGet = null;
        java.lang.String viewModelBackgroundUrlGet = null;

        // 0xfff covers all twelve flag bits, so this outer test passes whenever anything at all is
        // dirty.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 is bit 0x1 (blockButtonShown changed) plus 0x400 (new dialog) and 0x800 (full
            // invalidation); every later mask has the same shape, a field's own bit or bits plus
            // 0xc00.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (dialog != null) {
                    viewModelVisible = dialog.blockButtonShown;
                }
                // Registering slot 0 on each pass routes later changes of this field to
                // onChangeViewModelVisible through onFieldChange.
                updateRegistration(0, viewModelVisible);
                // safeUnbox turns a null field or a null value into false, so with no dialog
                // llMain is hidden and ivCancel shown.
                boolean safeUnboxViewModelVisible = DynamicUtil.safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (safeUnboxViewModelVisible) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Two opposite values: with blockButtonShown true, llMain gets VISIBLE and
                // ivCancel GONE; with false or null the two are swapped.
                viewModelVisibleViewVISIBLEViewGONE = safeUnboxViewModelVisible ? View.VISIBLE : View.GONE;
                viewModelVisibleViewGONEViewVISIBLE = safeUnboxViewModelVisible ? View.GONE : View.VISIBLE;
            }
            // 0xc0a joins bits 0x2 and 0x8, so a change to either levelIndex or nowPic re-reads
            // both, because picIcon's loader takes the two together.
            if ((dirtyFlags & 0xc0aL) != 0) {
                android.databinding.ObservableField<java.lang.Integer> viewModelCount = null;
                android.databinding.ObservableField<java.lang.String> viewModelLabel = null;
                if (dialog != null) {
                    viewModelCount = dialog.levelIndex;
                    viewModelLabel = dialog.nowPic;
                }
                updateRegistration(1, viewModelCount);
                updateRegistration(3, viewModelLabel);
                java.lang.Integer viewModelCountGet = viewModelCount != null ? viewModelCount.get() : null;
                viewModelLabelGet = viewModelLabel != null ? viewModelLabel.get() : null;
                // A null levelIndex field or value unboxes to 0.
                viewModelCountInt = DynamicUtil.safeUnbox(viewModelCountGet);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
                if (dialog != null) {
                    viewModelSubtitle = dialog.nowTitle;
                }
                updateRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // exchangeShown drives a second pair of opposite visibilities: true shows llPrompt and
            // hides llReward, false or null does the reverse.
            if ((dirtyFlags & 0xc10L) != 0) {
                android.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
                if (dialog != null) {
                    viewModelEnabled = dialog.exchangeShown;
                }
                updateRegistration(4, viewModelEnabled);
                boolean safeUnboxViewModelEnabled = DynamicUtil.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
                if ((dirtyFlags & 0xc10L) != 0) {
                    if (safeUnboxViewModelEnabled) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                viewModelEnabledViewVISIBLEViewGONE = safeUnboxViewModelEnabled ? View.VISIBLE : View.GONE;
                viewModelEnabledViewGONEViewVISIBLE = safeUnboxViewModelEnabled ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
                if (dialog != null) {
                    viewModelImageUrl = dialog.rewardPic;
                }
                updateRegistration(5, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelDescription = null;
                if (dialog != null) {
                    viewModelDescription = dialog.beforeTitle;
                }
                updateRegistration(6, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelBackgroundUrl = null;
                if (dialog != null) {
                    viewModelBackgroundUrl = dialog.beforePic;
                }
                updateRegistration(7, viewModelBackgroundUrl);
                if (viewModelBackgroundUrl != null) {
                    viewModelBackgroundUrlGet = viewModelBackgroundUrl.get();
                }
            }
            // 0xd00 is rewardTitle's bit 0x100 plus 0xc00.
            if ((dirtyFlags & 0xd00L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                if (dialog != null) {
                    viewModelTitle = dialog.rewardTitle;
                }
                updateRegistration(8, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // The two commands are plain fields rather than observables, so they are only read
            // under 0xc00, when the dialog is set again or everything is invalidated; a
            // reassignment on the dialog alone is not seen before then.
            if ((dirtyFlags & 0xc00L) != 0 && dialog != null) {
                nextCommand = dialog.nextCommand;
                closeCommand = dialog.closeCommand;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelContent = null;
                if (dialog != null) {
                    viewModelContent = dialog.tipText;
                }
                updateRegistration(9, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
            }
        }
        // Each view is updated only under the same mask that loaded its value, so a view whose
        // source did not change keeps what it shows.
        if ((dirtyFlags & 0xc01L) != 0) {
            this.ivCancel.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
            this.llMain.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // ivCancel and ivClose both get nextCommand, differing only in the boolean argument,
            // while ivSubmit gets closeCommand; all three receive null when no dialog is set.
            ViewBindingAdapters.clickCommand(this.ivCancel, nextCommand, true);
            ViewBindingAdapters.clickCommand(this.ivClose, nextCommand, false);
            ViewBindingAdapters.clickCommand(this.ivSubmit, closeCommand, false);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.llPrompt.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
            this.llReward.setVisibility(viewModelEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0aL) != 0) {
            // levelIndex and nowPic go together to LuckyValueImageBindAdapters.loadImage, as 0 and
            // null when absent.
            LuckyValueImageBindAdapters.loadImage(this.picIcon, viewModelCountInt, viewModelLabelGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // picItem shows beforePic and, below, picSingleDate shows rewardPic; every other
            // argument is the same zero, false or null constant on each call.
            ImageViewBindingAdapters.loadImage(this.picItem, viewModelBackgroundUrlGet, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            ImageViewBindingAdapters.loadImage(this.picSingleDate, viewModelImageUrlGet, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // tvAmount gets nowTitle, tvCost beforeTitle, tvName rewardTitle and tvPromptLevelInfo
            // tipText; a missing field gives null text.
            TextViewBindingAdapter.setText(this.tvAmount, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.tvCost, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.tvPromptLevelInfo, viewModelContentGet);
        }
    }
}
