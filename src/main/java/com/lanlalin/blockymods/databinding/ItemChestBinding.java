/*
 * Binds one chest reward slot: a chest icon whose drawable and animation depend on the reward's
 * status, the points needed for it, and a click command on the whole slot. A single observable
 * slot holds the view model; bit 1 marks a new or wholly changed view model, bit 2 a change with
 * field id 304, and bit 4 a full refresh. Any pending bit recomputes the icon and text from the
 * reward, while the click command is refreshed only for bit 1 or 4. Setters and callbacks raise
 * bits, and executeBindings takes and clears them under the lock.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.chest.activity.ChestIntegralRewardItemViewModel;
import com.lanlalin.blockymods.entity.ChestIntegralReward;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemChestBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * iconImage and integralText are public so callers can reach those views directly; the root
     * layout stays private.
     */
    public final AppCompatImageView iconImage;
    public final AppCompatTextView integralText;
    private final ConstraintLayout rootLayout;
    private ChestIntegralRewardItemViewModel mViewModel;
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 4.
     */
    private long mDirtyFlags = -1L;

    public ItemChestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Maps 3 tagged views: index 0 is the root layout, 1 the icon and 2 the points text.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.iconImage = (AppCompatImageView) bindings[1];
        this.iconImage.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.integralText = (AppCompatTextView) bindings[2];
        this.integralText.setTag((Object) null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is the catch-all bit, covered by both mask 5 and mask 7.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 55 is accepted; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 55:
                this.setViewModel((ChestIntegralRewardItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChestIntegralRewardItemViewModel ViewModel) {
        // Registering slot 0 moves the listener from the old view model to the new one.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ChestIntegralRewardItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ChestIntegralRewardItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            // Field 304 raises bit 2, which only mask 7 covers, so it redraws the icon and text
            // but leaves the click command alone.
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so changes during the pass are kept for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChestIntegralRewardItemViewModel viewModel = this.mViewModel;
        int status = 0;
        int integralNeed = 0;
        ChestIntegralReward reward = null;
        Drawable iconImageDrawable = null;
        String integralNeedStr = null;
        boolean receivedStatus = false;
        int iconImageDrawableAnimRes = 0;
        ReplyCommand clickCommand = null;

        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                reward = viewModel.getReward();
            }

            // With no view model or no reward, status and integralNeed stay 0, so the slot shows
            // "0" and the icon DisplayResourceUtils returns for status 0.
            if (reward != null) {
                status = reward.getStatus();
                integralNeed = reward.getIntegralNeed();
            }

            // Only status 1 counts as received; e.g. status 1 picks R.anim.first_top_up_icon_anim
            // below, status 0 or 2 picks the value 1.
            receivedStatus = status == 1;
            iconImageDrawable = DisplayResourceUtils.getChestBoxIcon(status);
            integralNeedStr = String.valueOf(integralNeed);

            if ((dirtyFlags & 7L) != 0) {
                if (receivedStatus) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (receivedStatus) {
                iconImageDrawableAnimRes = R.anim.first_top_up_icon_anim;
            } else {
                iconImageDrawableAnimRes = 1;
            }

            // Nested inside the mask-7 block but read only for bit 1 or 4, matching the mask-5
            // block that applies it.
            if ((5L & dirtyFlags) != 0 && viewModel != null) {
                clickCommand = viewModel.clickCommand;
            }
        }

        if ((dirtyFlags & 7L) != 0) {
            // The status drawable is set as the icon's background rather than its image, and
            // isStartAnimByXml then receives the resource value chosen above.
            ViewBindingAdapter.setBackground(this.iconImage, iconImageDrawable);
            ImageViewBindingAdapters.isStartAnimByXml(this.iconImage, iconImageDrawableAnimRes);
            TextViewBindingAdapter.setText(this.integralText, integralNeedStr);
        }

        if ((5L & dirtyFlags) != 0) {
            // The whole slot, not just the icon, runs the command; a null command is still passed
            // when the view model is null.
            ViewBindingAdapters.clickCommand(this.rootLayout, clickCommand, false);
        }

    }

    /**
     * Accepts only a root tagged with this layout's marker string; any other tag, including null,
     * throws.
     */
    public static ItemChestBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_chest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemChestBinding(bindingComponent, view);
        }
    }
}
