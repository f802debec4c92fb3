/*
 * Fills a rank row from the CampaignRank held as the item of a ListItemViewModel: rank, head
 * picture, nick name and integral detail. The view model is registered in slot 0, so setViewModel
 * and each change it reports set the dirty bit and schedule a pass. executeBindings copies the
 * bits and clears them, then writes all four views only when bit 0x1 was set and the item is
 * present.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Holds one campaign integral rank row: the rank, head, nick name and integral, as the page's own
 * rank line shows the player's.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ItemCampaignIntegralRankBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView rankText;
    private final android.widget.ImageView headImage;
    private final android.widget.TextView nameText;
    private final android.widget.TextView integralText;
    /**
     * Its item must be a CampaignRank or null; any other item type throws ClassCastException in
     * executeBindings.
     */
    private com.lanlalin.common.base.viewmodel.ListItemViewModel viewModel;
    private long dirtyFlags = -1;

    public ItemCampaignIntegralRankBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, for the list item view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankText = (android.widget.TextView) bindings[1];
        this.rankText.setTag(null);
        this.headImage = (android.widget.ImageView) bindings[2];
        this.headImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.integralText = (android.widget.TextView) bindings[4];
        this.integralText.setTag(null);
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
        // Variable 34 is the only one this row takes.
        if (variableId == 34) {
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
        notifyPropertyChanged(34);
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
            // Copied under the lock before clearing, so the check below sees what was pending even
            // if a new change arrives during the pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.entity.CampaignRank rank = viewModel != null
                ? (com.lanlalin.blockymods.entity.CampaignRank) viewModel.getItem() : null;
        // Every dirty path sets 0x1, so the check passes whenever something was marked; with a
        // null view model or null item, the views are left as they were, not cleared.
        if ((flags & 0x1L) != 0 && rank != null) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, rank.getUserRank());
            // The same default head mipmap goes to both resource arguments; the remaining
            // arguments are fixed values.
            com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.headImage, rank.getHeadPic(),
                    com.lanlalin.blockymods.R.mipmap.ic_head_default, com.lanlalin.blockymods.R.mipmap.ic_head_default,
                    false, false, false, false, 0.0f, (com.lanlalin.common.command.ReplyCommand) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, rank.getNickName());
            // The integral text is the item's integral detail as returned, with no formatting
            // here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.integralText, rank.getIntegralDetail());
        }
    }

    public static ItemCampaignIntegralRankBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this item layout is accepted.
        if (!"layout/item_campaign_integral_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCampaignIntegralRankBinding(bindingComponent, view);
    }
}
