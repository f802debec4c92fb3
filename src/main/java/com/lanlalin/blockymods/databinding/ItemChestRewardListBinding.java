/*
 * Binds one entry of a chest reward list: a single image loaded from the string that the view
 * model's getItemText returns. A single observable slot holds the view model; bit 1 marks a new or
 * wholly changed view model, bit 2 a change with field id 304, and bit 4 a full refresh. Both
 * steps in executeBindings use mask 7, so any pending bit reloads the image.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.lanlalin.blockymods.campaign.chest.dialog.reward.ChestRewardItemModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemChestRewardListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ImageView image;
    private final ConstraintLayout rootLayout;
    private ChestRewardItemModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemChestRewardListBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for the view model.
        super(bindingComponent, root, 1);
        // Maps 2 tagged views: index 0 is the root layout and 1 the image.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.image = (ImageView) bindings[1];
        this.image.setTag((Object) null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is the catch-all bit that mask 7 covers.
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
     * Only variable id 58 is accepted; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 58:
                this.setViewModel((ChestRewardItemModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChestRewardItemModel ViewModel) {
        // Registering slot 0 moves the listener from the old view model to the new one.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(58);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ChestRewardItemModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ChestRewardItemModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            // Field 304 sets bit 2, which mask 7 also covers, so it reloads the image like a full
            // change does.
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

        ChestRewardItemModel viewModel = this.mViewModel;
        String imageUrl = null;

        // The value from getItemText is passed as the image URL; with a null view model it stays
        // null.
        if ((dirtyFlags & 7L) != 0 && viewModel != null) {
            imageUrl = viewModel.getItemText();
        }

        if ((dirtyFlags & 7L) != 0) {
            // Every sizing and display option is passed as 0 or false with no command, and the
            // loader is called even with a null URL.
            ImageViewBindingAdapters.loadImage(this.image, imageUrl, 0, 0, false, false, false, false,
                    0.0F, (ReplyCommand) null);
        }

    }

    /**
     * Accepts only a root tagged with this layout's marker string; any other tag, including null,
     * throws.
     */
    public static ItemChestRewardListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_chest_reward_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemChestRewardListBinding(bindingComponent, view);
        }
    }
}
