/*
 * Binds a Christmas reward dialog to a ChristmasGetRewardDialog, showing the previous and current
 * reward tier side by side, each with an icon, a VIP text and a remaining-day text, plus two
 * command buttons. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and copies beforeReward,
 * nowReward and both commands into the views. No observable fields are registered, so changes made
 * inside the model show up only after setViewModel or invalidateAll is called again.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasGetRewardDialog;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;

public class ChristmasUpdateVipDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views are found by resource id, not by binding tag. The numbers are their slots in
        // the mapBindings array, after the root in slot 0 and the eight tagged views in slots 1 to
        // 8.
        sViewsWithIds.put(R.id.constraintLayout3, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.view8, 11);
    }

    // views
    @NonNull
    public final AppCompatButton btnGo;
    @NonNull
    public final AppCompatImageView ivCurrentIcon;
    @NonNull
    public final AppCompatImageView ivNextIcon;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewTop;
    // variables
    private ChristmasGetRewardDialog mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout layoutRoot;
    @NonNull
    private final AppCompatButton btnConfirm;
    @NonNull
    private final AppCompatTextView tvCurrentDay;

    @NonNull
    private final AppCompatTextView tvCurrentVip;

    @NonNull
    private final AppCompatTextView tvNextDay;

    @NonNull
    private final AppCompatTextView tvNextVip;

    public ChristmasUpdateVipDialogBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means no observables can be registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnGo = (AppCompatButton) bindings[8];
        // Each tagged view has its binding tag cleared once it is found; the id-only views in
        // slots 9 to 11 are left untouched.
        this.btnGo.setTag(null);
        this.ivCurrentIcon = (AppCompatImageView) bindings[1];
        this.ivCurrentIcon.setTag(null);
        this.ivNextIcon = (AppCompatImageView) bindings[4];
        this.ivNextIcon.setTag(null);
        this.layoutContent = (ConstraintLayout) bindings[9];
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvCurrentVip = (AppCompatTextView) bindings[2];
        this.tvCurrentVip.setTag(null);
        this.tvCurrentDay = (AppCompatTextView) bindings[3];
        this.tvCurrentDay.setTag(null);
        this.tvNextVip = (AppCompatTextView) bindings[5];
        this.tvNextVip.setTag(null);
        this.tvNextDay = (AppCompatTextView) bindings[6];
        this.tvNextDay.setTag(null);
        this.btnConfirm = (AppCompatButton) bindings[7];
        this.btnConfirm.setTag(null);
        this.viewTop = (View) bindings[10];
        this.viewBottom = (View) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit. It is assigned rather than OR-ed so that it
            // replaces the initial -1, and the 0x3 test in executeBindings accepts it alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only this id is accepted; any other id returns false, and an object of the wrong
            // class fails the cast with ClassCastException.
            case 74:
                setViewModel((ChristmasGetRewardDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed; the next bind then clears every text and icon and binds null commands.
     */
    public void setViewModel(@Nullable ChristmasGetRewardDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting under one lock means a setViewModel that runs during this pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int nowVip = 0;
        com.lanlalin.common.command.ReplyCommand viewModelBtnGoOnClickCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelBtnConfirmOnClickCommand = null;
        com.lanlalin.blockymods.campaign.christmas.entity.ChristmasGetReward.BeforeBean viewModelBefore = null;
        com.lanlalin.blockymods.campaign.christmas.entity.ChristmasGetReward.NowBean viewModelNow = null;
        java.lang.String viewModelNowVipRemainTime = null;
        java.lang.String stringNowVip = null;
        java.lang.String viewModelNowIconUrl = null;
        ChristmasGetRewardDialog viewModel = mViewModel;
        int viewModelBeforeVip1 = 0;
        java.lang.String viewModelBeforeRemainDay1 = null;
        java.lang.String viewModelBeforeIconUrl1 = null;
        java.lang.String stringBeforeVip = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // With a null model all four locals stay null, so both bean blocks below are
                // skipped.
                if (viewModel != null) {
                    // read ChristmasGetRewardDialog.before
                    viewModelBefore = viewModel.beforeReward;
                    // read ChristmasGetRewardDialog.now
                    viewModelNow = viewModel.nowReward;
                    // read ChristmasGetRewardDialog.btnGoOnClickCommand
                    viewModelBtnGoOnClickCommand = viewModel.confirmCommand;
                    // read ChristmasGetRewardDialog.btnConfirmOnClickCommand
                    viewModelBtnConfirmOnClickCommand = viewModel.closeCommand;
                }


                // A missing bean leaves its text and URL null and its vip at 0, and
                // getChestRemainText is still called with that 0.
                if (viewModelBefore != null) {
                    // read BeforeBean.stringRetainDay
                    viewModelBeforeRemainDay1 = viewModelBefore.getStringRetainDay();
                    // read BeforeBean.picUrl
                    viewModelBeforeIconUrl1 = viewModelBefore.getPicUrl();
                    // read BeforeBean.vip
                    viewModelBeforeVip1 = viewModelBefore.getVip();
                }
                if (viewModelNow != null) {
                    // read NowBean.stringRetainDay
                    viewModelNowVipRemainTime = viewModelNow.getStringRetainDay();
                    // read NowBean.picUrl
                    viewModelNowIconUrl = viewModelNow.getPicUrl();
                    // read NowBean.vip
                    nowVip = viewModelNow.getVip();
                }


                // read DisplayResourceUtils.getChestRemainText(viewModel.before.vip)
                stringBeforeVip = DisplayResourceUtils.getChestRemainText(viewModelBeforeVip1);
                // read DisplayResourceUtils.getChestRemainText(viewModel.now.vip)
                stringNowVip = DisplayResourceUtils.getChestRemainText(nowVip);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // By field, btnGo runs confirmCommand and btnConfirm runs closeCommand, so a button's
            // name does not show which command it runs.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnGo, viewModelBtnGoOnClickCommand, false);
            // The left icon shows the previous tier and the right icon the current tier; both
            // calls pass the same fixed extra arguments.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.ivCurrentIcon, viewModelBeforeIconUrl1, 0, 0, false, false, false, false, 0, null);
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.ivNextIcon, viewModelNowIconUrl, 0, 0, false, false, false, false, 0, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentVip, stringBeforeVip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentDay, viewModelBeforeRemainDay1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNextVip, stringNowVip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNextDay, viewModelNowVipRemainTime);

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.btnConfirm, viewModelBtnConfirmOnClickCommand, false);
        }
    }

    @NonNull
    public static ChristmasUpdateVipDialogBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Any other tag, including none, throws
        // RuntimeException with the tag in the message.
        if (!"layout/dialog_christmas_update_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChristmasUpdateVipDialogBinding(bindingComponent, view);
    }
}
