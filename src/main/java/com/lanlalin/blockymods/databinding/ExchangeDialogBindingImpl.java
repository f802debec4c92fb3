/*
 * Drives the exchange-dialog views from a WheelRewardDialog. Ten observable fields of the dialog
 * each get their own slot, and a change in slot n sets bit 1<<n of mDirtyFlags, from 0x1 for
 * blockButtonShown to 0x200 for tipText; setDialog sets 0x400 and invalidateAll sets 0x800.
 * executeBindings takes and clears those bits, re-reads each field whose bit or 0x400/0x800 is
 * set, and then pushes the values to the matching views, so a change in one field touches only its
 * own views. Button click handlers come from closeCommand and nextCommand, which are re-read only
 * when the dialog is replaced or everything is invalidated.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.LuckyValueImageBindAdapters;
import com.lanlalin.blockymods.view.dialog.WheelRewardDialog;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ExchangeDialogBindingImpl extends ExchangeDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids without binding expressions take slots 14 to 19, after the root (0) and the bound
        // views in 1 to 13; for example, the constructor reads picSingle2 from bindings[19].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 14);
        sViewsWithIds.put(R.id.view_back, 15);
        sViewsWithIds.put(R.id.img_single_background, 16);
        sViewsWithIds.put(R.id.img_exchange_background, 17);
        sViewsWithIds.put(R.id.img_exchange_arrow, 18);
        sViewsWithIds.put(R.id.ll_reward_bg, 19);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ExchangeDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots, covering every index from 0 to 19 used by the mappings and the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ExchangeDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, one per ObservableField handled in onFieldChange;
        // the casts follow the parameter order of ExchangeDialogBinding's constructor, not slot
        // order.
        super(bindingComponent, root, 10
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.support.constraint.Group) bindings[13]
            , (android.support.constraint.Group) bindings[11]
            , (android.support.constraint.Group) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            );
        // Only views found through binding tags have their tag cleared; the views from
        // sViewsWithIds (picArrow, picExchange, picSingle, picSingle2, viewBack, viewBackground)
        // are left untouched.
        this.ivCancel.setTag(null);
        this.ivClose.setTag(null);
        this.ivSubmit.setTag(null);
        this.llMain.setTag(null);
        this.llPrompt.setTag(null);
        this.llReward.setTag(null);
        this.picIcon.setTag(null);
        this.picItem.setTag(null);
        this.picSingleDate.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCost.setTag(null);
        this.tvName.setTag(null);
        this.tvPromptLevelInfo.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so every bound view gets a value even before setDialog is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask in executeBindings (each is 0xc00 plus one or two
                // field bits, or 0xc00 alone), so this single bit refreshes every view.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 264 maps to a variable here; any other id returns false.
            case 264 :
                setDialog((WheelRewardDialog) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable WheelRewardDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            // 0x400, like 0x800, appears in every mask, so a new dialog, or null, re-reads all of
            // its fields and both commands.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The local field id is the slot number given to updateRegistration in
            // executeBindings; each case casts to the field type registered in that slot.
            case 0 :
                return onMainVisibilityChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onImageUrlChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onSecondaryVisibilityChanged((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onRewardImageChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onItemImageChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onCostChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onHintChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onMainVisibilityChanged(ObservableField<Boolean> dialogBlockButtonShown, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an ObservableField reports on set(); other ids return false, so
            // no rebind is scheduled for them. The nine handlers below follow the same rule with
            // their own bit.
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
     * Sets 0x2; together with nowPic's 0x8 it feeds the single icon update under mask 0xc0a.
     */
    private boolean onCountChanged(ObservableField<Integer> dialogLevelIndex, int fieldId) {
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
    private boolean onTitleChanged(ObservableField<String> dialogNowTitle, int fieldId) {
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
    private boolean onImageUrlChanged(ObservableField<String> dialogNowPic, int fieldId) {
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
    private boolean onSecondaryVisibilityChanged(ObservableField<Boolean> dialogExchangeShown, int fieldId) {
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
    private boolean onRewardImageChanged(ObservableField<String> dialogRewardPic, int fieldId) {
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
    private boolean onNameChanged(ObservableField<String> dialogBeforeTitle, int fieldId) {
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
    private boolean onItemImageChanged(ObservableField<String> dialogBeforePic, int fieldId) {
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
    private boolean onCostChanged(ObservableField<String> dialogRewardTitle, int fieldId) {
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
    private boolean onHintChanged(ObservableField<String> dialogTipText, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the setters' lock, so a field changed during this pass sets a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> dialogNowTitle = null;
        ObservableField<String> dialogRewardTitle = null;
        int dialogExchangeShownGetBooleanDial = 0;
        String viewModelNowPicLevel = null;
        ReplyCommand dialogNextCommand = null;
        ReplyCommand dialogCloseCommand = null;
        ObservableField<String> dialogRewardPic = null;
        int dialogExchangeShownGetBooleanDialog = 0;
        String viewModelRewardPic = null;
        ObservableField<Boolean> dialogBlockButtonShown = null;
        boolean dialogBlockButtonShownGetBooleanDialog = false;
        String viewModelRewardTitle = null;
        // Read once into a local, so the whole pass works on the same dialog reference even if
        // setDialog runs meanwhile.
        WheelRewardDialog dialog = this.dialog;
        String viewModelBeforeTitle = null;
        String viewModelNowTitle = null;
        ObservableField<Integer> dialogLevelIndex = null;
        String viewModelTipText = null;
        int android4Visible = 0;
        ObservableField<String> dialogBeforeTitle = null;
        int android4Gone = 0;
        ObservableField<Boolean> dialogExchangeShown = null;
        boolean dialogExchangeShownGet = false;
        int dialogLevelIndexInt0 = 0;
        ObservableField<String> dialogBeforePic = null;
        String viewModelBeforePic = null;
        ObservableField<String> dialogTipText = null;
        ObservableField<String> dialogNowPic = null;

        // 0xc01 means a blockButtonShown change (0x1), a new dialog (0x400) or a full invalidation
        // (0x800).
        if ((dirtyFlags & 0xc01L) != 0) {


                if (dialog != null) {
                    // read dialog.blockButtonShown
                    dialogBlockButtonShown = dialog.blockButtonShown;
                }
                // Registering null when the dialog is null drops the listener left on the previous
                // dialog's field.
                updateRegistration(0, dialogBlockButtonShown);


                // read dialog.blockButtonShown.get()
                dialogBlockButtonShownGetBooleanDialog = android.databinding.DynamicUtil.safeUnbox(dialogBlockButtonShown != null ? dialogBlockButtonShown.get() : null);
            // safeUnbox turns a null field or a null value into false, so with no dialog llMain
            // becomes GONE and ivCancel VISIBLE.
            if((dirtyFlags & 0xc01L) != 0) {
                // The branch is recorded in bits 0x1000 to 0x80000 of the local copy only, so it
                // does not touch mDirtyFlags or trigger another rebind.
                if(dialogBlockButtonShownGetBooleanDialog) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // read dialog.blockButtonShown.get() ? View.VISIBLE : View.GONE
                android4Visible = ((dialogBlockButtonShownGetBooleanDialog) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dialog.blockButtonShown.get() ? View.GONE : View.VISIBLE
                android4Gone = ((dialogBlockButtonShownGetBooleanDialog) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc0a joins levelIndex (0x2) and nowPic (0x8) because the icon loader needs both values
        // at once; a change to either re-reads both.
        if ((dirtyFlags & 0xc0aL) != 0) {


                if (dialog != null) {
                    // read dialog.levelIndex
                    dialogLevelIndex = dialog.levelIndex;
                    // read dialog.nowPic
                    dialogNowPic = dialog.nowPic;
                }
                updateRegistration(1, dialogLevelIndex);
                updateRegistration(3, dialogNowPic);


                // read dialog.levelIndex.get()
                Integer dialogLevelIndexGet = dialogLevelIndex != null ? dialogLevelIndex.get() : null;
                if (dialogNowPic != null) {
                    // read dialog.nowPic.get()
                    viewModelNowPicLevel = dialogNowPic.get();
                }
                // A null levelIndex field or value unboxes to 0, so the icon loader then gets
                // level 0 with whatever nowPic holds.
                dialogLevelIndexInt0 = android.databinding.DynamicUtil.safeUnbox(dialogLevelIndexGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {


                if (dialog != null) {
                    // read dialog.nowTitle
                    dialogNowTitle = dialog.nowTitle;
                }
                updateRegistration(2, dialogNowTitle);


                if (dialogNowTitle != null) {
                    // read dialog.nowTitle.get()
                    viewModelNowTitle = dialogNowTitle.get();
                }
        }
        // Two opposite visibilities come from one boolean, so this binding shows exactly one of
        // llPrompt and llReward: true shows llPrompt, while false or a null field shows llReward.
        if ((dirtyFlags & 0xc10L) != 0) {


                if (dialog != null) {
                    // read dialog.exchangeShown
                    dialogExchangeShown = dialog.exchangeShown;
                }
                updateRegistration(4, dialogExchangeShown);


                // read dialog.exchangeShown.get()
                dialogExchangeShownGet = android.databinding.DynamicUtil.safeUnbox(dialogExchangeShown != null ? dialogExchangeShown.get() : null);
            if((dirtyFlags & 0xc10L) != 0) {
                if(dialogExchangeShownGet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }


                // read dialog.exchangeShown.get() ? View.VISIBLE : View.GONE
                dialogExchangeShownGetBooleanDial = ((dialogExchangeShownGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dialog.exchangeShown.get() ? View.GONE : View.VISIBLE
                dialogExchangeShownGetBooleanDialog = ((dialogExchangeShownGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xc20L) != 0) {


                if (dialog != null) {
                    // read dialog.rewardPic
                    dialogRewardPic = dialog.rewardPic;
                }
                updateRegistration(5, dialogRewardPic);


                if (dialogRewardPic != null) {
                    // read dialog.rewardPic.get()
                    viewModelRewardPic = dialogRewardPic.get();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {


                if (dialog != null) {
                    // read dialog.beforeTitle
                    dialogBeforeTitle = dialog.beforeTitle;
                }
                updateRegistration(6, dialogBeforeTitle);


                if (dialogBeforeTitle != null) {
                    // read dialog.beforeTitle.get()
                    viewModelBeforeTitle = dialogBeforeTitle.get();
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {


                if (dialog != null) {
                    // read dialog.beforePic
                    dialogBeforePic = dialog.beforePic;
                }
                updateRegistration(7, dialogBeforePic);


                if (dialogBeforePic != null) {
                    // read dialog.beforePic.get()
                    viewModelBeforePic = dialogBeforePic.get();
                }
        }
        // Masks 0xd00 and, below, 0xe00 follow the same pattern: 0xc00 plus rewardTitle's 0x100 or
        // tipText's 0x200.
        if ((dirtyFlags & 0xd00L) != 0) {


                if (dialog != null) {
                    // read dialog.rewardTitle
                    dialogRewardTitle = dialog.rewardTitle;
                }
                updateRegistration(8, dialogRewardTitle);


                if (dialogRewardTitle != null) {
                    // read dialog.rewardTitle.get()
                    viewModelRewardTitle = dialogRewardTitle.get();
                }
        }
        // The two commands are plain fields, not observables, so nothing is registered for them;
        // they are re-read only under 0xc00, that is on setDialog or invalidateAll, and replacing
        // them on the same dialog shows no effect until then.
        if ((dirtyFlags & 0xc00L) != 0) {



                if (dialog != null) {
                    // read dialog.cancelCommand
                    dialogCloseCommand = dialog.closeCommand;
                    // read dialog.submitCommand
                    dialogNextCommand = dialog.nextCommand;
                }
        }
        if ((dirtyFlags & 0xe00L) != 0) {


                if (dialog != null) {
                    // read dialog.tipText
                    dialogTipText = dialog.tipText;
                }
                updateRegistration(9, dialogTipText);


                if (dialogTipText != null) {
                    // read dialog.tipText.get()
                    viewModelTipText = dialogTipText.get();
                }
        }
        // All reads come first and view updates second; each update uses the same mask as its
        // read, so a view is only touched when its value was just re-read.
        if ((dirtyFlags & 0xc01L) != 0) {


            // ivCancel and llMain take opposite values: blockButtonShown true hides the cancel
            // button and shows the llMain group.
            this.ivCancel.setVisibility(android4Gone);

            this.llMain.setVisibility(android4Visible);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.ivCancel, dialogCloseCommand, true);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.ivClose, dialogCloseCommand, false);
            // ivCancel and ivClose share closeCommand and ivSubmit uses nextCommand; with a null
            // dialog, all three get a null command.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.ivSubmit, dialogNextCommand, false);
        }
        if ((dirtyFlags & 0xc10L) != 0) {


            this.llPrompt.setVisibility(dialogExchangeShownGetBooleanDial);

            this.llReward.setVisibility(dialogExchangeShownGetBooleanDialog);
        }
        if ((dirtyFlags & 0xc0aL) != 0) {

            // For example, a set() on levelIndex gives bit 0x2, which matches 0xc0a, so the icon
            // reloads using the current nowPic as well.
            LuckyValueImageBindAdapters.loadImage(this.picIcon, dialogLevelIndexInt0, viewModelNowPicLevel);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // picItem shows beforePic and picSingleDate shows rewardPic through the common image
            // loader, with the same fixed extra arguments in both calls.
            ImageViewBindingAdapters.loadImage(this.picItem, viewModelBeforePic, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            ImageViewBindingAdapters.loadImage(this.picSingleDate, viewModelRewardPic, 0, 0, false, false, false, false, 0.0F, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The text views map as follows: tvAmount from nowTitle, tvCost from beforeTitle,
            // tvName from rewardTitle and tvPromptLevelInfo from tipText; a null field or value
            // passes null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelNowTitle);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCost, viewModelBeforeTitle);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelRewardTitle);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromptLevelInfo, viewModelTipText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
