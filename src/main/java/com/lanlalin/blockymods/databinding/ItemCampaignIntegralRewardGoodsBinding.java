/*
 * Loads one goods picture into a reward goods cell from the String item of a ListItemViewModel.
 * setViewModel registers the model in slot 0, sets the dirty bit and schedules a pass.
 * executeBindings copies and clears the bits and, when bit 0x1 was set, calls loadImage with the
 * item, or with null when there is no view model.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Holds one reward goods cell of a campaign rank reward: the goods' picture.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ItemCampaignIntegralRewardGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.ImageView goodsImage;
    /**
     * The item must be a String or null, since executeBindings casts it.
     */
    private com.lanlalin.common.base.viewmodel.ListItemViewModel viewModel;
    private long dirtyFlags = -1;

    public ItemCampaignIntegralRewardGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, the view model.
        super(bindingComponent, root, 1);
        // Two tagged views: 0 root, 1 goods image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsImage = (android.widget.ImageView) bindings[1];
        this.goodsImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 41; that id with another type fails at the cast.
        if (variableId == 41) {
            setViewModel((com.lanlalin.common.base.viewmodel.ListItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.common.base.viewmodel.ListItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taken under the same lock that clears it, so no mark set by another thread is lost
            // between read and reset.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only bit 0x1 is ever set, so every marked pass reloads the image, including a pass
        // caused by a reported change that does not touch the item.
        if ((flags & 0x1L) != 0) {
            // The view model's item is the picture's url.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.goodsImage, viewModel != null ? (String) viewModel.getItem() : null,
                    0, 0, false, false, false, false, 0.0f, (com.lanlalin.common.command.ReplyCommand) null);
        }
    }

    public static ItemCampaignIntegralRewardGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with another layout tag throws before anything is mapped.
        if (!"layout/item_campaign_integral_reward_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCampaignIntegralRewardGoodsBinding(bindingComponent, view);
    }
}
