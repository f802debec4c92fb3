/*
 * Copies a RechargeDetailViewModel's three text fields into a four-view layout through Android
 * data binding. Only the view model itself is registered; its text fields are read directly in
 * executeBindings. A new text therefore reaches the screen only after the model reports a change,
 * is set again, or invalidateAll is called.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one recharge record: amount, transaction and status texts.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class FragmentRechargeDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView amountText;
    private final android.widget.TextView transactionText;
    private final android.widget.TextView statusText;
    private com.lanlalin.blockymods.view.fragment.rechargedetail.RechargeDetailViewModel viewModel;
    /**
     * -1 before the constructor runs invalidateAll; after that, the only bit ever set is 0x1.
     */
    private long dirtyFlags = -1;

    public FragmentRechargeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index order, from the casts below: 0 root, 1 amount, 2 transaction, 3 status.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (android.widget.TextView) bindings[1];
        this.amountText.setTag(null);
        this.transactionText = (android.widget.TextView) bindings[2];
        this.transactionText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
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
        // Accepts only id 170; a wrong object type for that id fails with a ClassCastException at
        // the cast.
        if (variableId == 170) {
            setViewModel((com.lanlalin.blockymods.view.fragment.rechargedetail.RechargeDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.fragment.rechargedetail.RechargeDetailViewModel viewModel) {
        // Swaps the slot 0 listener to the new model before storing it, so a change reported by
        // the replaced model cannot mark this binding.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Returns true for every report, which makes the base class schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bit is cleared before any text is read, so a change reported mid-pass triggers
            // another pass.
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.fragment.rechargedetail.RechargeDetailViewModel viewModel = this.viewModel;
        // With no view model, every text view is given null; the three fields are read without
        // registering them.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModel != null ? viewModel.amountText : null);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.transactionText, viewModel != null ? viewModel.transactionText : null);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModel != null ? viewModel.statusText : null);
    }

    public static FragmentRechargeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws before any view is mapped.
        if (!"layout/fragment_recharge_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRechargeDetailBinding(bindingComponent, view);
    }
}
