/*
 * Fills one dress item with its expiry text and makes the whole row run the model's click command.
 * setViewModel watches the model in slot 0 and marks the binding dirty, and executeBindings then
 * reads getExpireText() and the command. Because the expiry text comes from a method call and not
 * an observable field, only a new model or a change the model itself reports refreshes it.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one dress item: its expiry text and the tap on it.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ItemDressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView expireText;
    private com.lanlalin.blockymods.view.fragment.dress.DressItemViewModel viewModel;
    private long dirtyFlags = -1;

    public ItemDressBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expireText = (android.widget.TextView) bindings[1];
        this.expireText.setTag(null);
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
        // ItemDressShopBinding accepts the same id, 250, but with a different model type.
        if (variableId == 250) {
            setViewModel((com.lanlalin.blockymods.view.fragment.dress.DressItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.fragment.dress.DressItemViewModel viewModel) {
        // Moves the change listener to the new model before storing it; null leaves the slot
        // unwatched.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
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
        // Cleared before the reads, so a change made while binding triggers another pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.fragment.dress.DressItemViewModel viewModel = this.viewModel;
        // A null model gives the expiry view null text.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.expireText, viewModel != null ? viewModel.getExpireText() : null);
        // The command is bound to the root layout, so a tap anywhere in the row runs it; a null
        // model passes a null command.
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rootLayout, viewModel != null ? viewModel.clickCommand : null, false);
    }

    public static ItemDressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with that tag in the message.
        if (!"layout/item_dress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDressBinding(bindingComponent, view);
    }
}
