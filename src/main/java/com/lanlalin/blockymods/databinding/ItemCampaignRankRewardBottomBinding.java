/*
 * Ties the bottom row of the campaign rank reward list to a ListItemViewModel without writing any
 * value into its single root view. The binding still keeps the usual cycle: setViewModel watches
 * the model and marks it dirty, onFieldChange marks it dirty on any reported change, and
 * executeBindings only clears the flag.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Holds the bottom row of the campaign rank reward list.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ItemCampaignRankRewardBottomBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private com.lanlalin.common.base.viewmodel.ListItemViewModel viewModel;
    private long dirtyFlags = -1;

    public ItemCampaignRankRewardBottomBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        if (variableId == 40) {
            setViewModel((com.lanlalin.common.base.viewmodel.ListItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.common.base.viewmodel.ListItemViewModel viewModel) {
        // Moves the change listener to the new model before storing it; a null model leaves the
        // slot unwatched.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change reported by the model sets the flag and asks for a rebind, though the
        // rebind writes nothing.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // No view reads the model, so clearing the flag is the whole pass and hasPendingBindings
        // becomes false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static ItemCampaignRankRewardBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's name, null included, throws with that tag in the
        // message.
        if (!"layout/item_campaign_rank_reward_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCampaignRankRewardBottomBinding(bindingComponent, view);
    }
}
