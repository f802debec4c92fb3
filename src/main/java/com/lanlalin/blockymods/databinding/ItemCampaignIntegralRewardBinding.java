/*
 * Binds a CampaignIntegralRewardItemViewModel to a reward cell: a selected image shown or hidden
 * by the model's Boolean observable field, and a click command on the whole cell. The view model
 * sits in slot 0 and its selected field in slot 1, which is registered anew each pass. A change on
 * either reaches onFieldChange, sets the dirty bit and schedules a pass that rebinds both views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one campaign integral reward: its selected mark and the tap that toggles it.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ItemCampaignIntegralRewardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView selectedImage;
    private com.lanlalin.blockymods.view.fragment.campaignIntegral.CampaignIntegralRewardItemViewModel viewModel;
    private long dirtyFlags = -1;

    public ItemCampaignIntegralRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed slots: 0 the view model, 1 its selected field.
        super(bindingComponent, root, 2);
        // Two tagged views: 0 the root layout, which takes the click, and 1 the selected image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedImage = (android.widget.ImageView) bindings[1];
        this.selectedImage.setTag(null);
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
        // Only variable 36 is taken; any other id returns false and changes nothing.
        if (variableId == 36) {
            setViewModel((com.lanlalin.blockymods.view.fragment.campaignIntegral.CampaignIntegralRewardItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.fragment.campaignIntegral.CampaignIntegralRewardItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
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
        synchronized (this) {
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.fragment.campaignIntegral.CampaignIntegralRewardItemViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<Boolean> selected = viewModel != null ? viewModel.selected : null;
        // Moves the slot 1 listener to the current model's field on each pass; with no view model,
        // the listener is dropped.
        updateRegistration(1, selected);
        Boolean selectedValue = selected != null ? selected.get() : null;
        // Null or false unboxes to false and hides the image with GONE; true shows it.
        this.selectedImage.setVisibility(android.databinding.DynamicUtil.safeUnbox(selectedValue) ? View.VISIBLE : View.GONE);
        // The click is set on the root, so a tap anywhere in the cell runs the command; the
        // command is null when there is no view model.
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
    }

    public static ItemCampaignIntegralRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root not tagged for this layout.
        if (!"layout/item_campaign_integral_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCampaignIntegralRewardBinding(bindingComponent, view);
    }
}
