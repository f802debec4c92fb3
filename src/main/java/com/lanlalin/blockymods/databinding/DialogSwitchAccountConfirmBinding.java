/*
 * Binds the logout and cancel buttons of the switch account confirmation layout to commands on a
 * SwitchAccountConfirmDialog, which serves as the view model. No field is observed. setViewModel
 * stores the dialog and requests a rebind, and executeBindings attaches both commands, or null
 * when no dialog is set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the switch account confirmation: log out or cancel.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class DialogSwitchAccountConfirmBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.Button logoutButton;
    private final android.widget.Button cancelButton;
    private com.lanlalin.blockymods.view.dialog.switchaccount.SwitchAccountConfirmDialog viewModel;
    private long dirtyFlags = -1;

    public DialogSwitchAccountConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // Zero slots; the dialog is only read during a rebind.
        super(bindingComponent, root, 0);
        // Three tagged views: index 0 is the root, 1 is logout and 2 is cancel. Each tag is
        // cleared once its view is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoutButton = (android.widget.Button) bindings[1];
        this.logoutButton.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[2];
        this.cancelButton.setTag(null);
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
        // Only id 201 maps to setViewModel; the cast throws ClassCastException if a non-null
        // object is not a SwitchAccountConfirmDialog.
        if (variableId == 201) {
            setViewModel((com.lanlalin.blockymods.view.dialog.switchaccount.SwitchAccountConfirmDialog) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.dialog.switchaccount.SwitchAccountConfirmDialog viewModel) {
        // The dialog is stored, then the flag is set, then the rebind is requested, so the pass
        // that follows reads the new dialog.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(201);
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
        com.lanlalin.blockymods.view.dialog.switchaccount.SwitchAccountConfirmDialog viewModel = this.viewModel;
        // With no dialog both buttons get a null command; the root layout gets no binding.
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.logoutButton, viewModel != null ? viewModel.logoutCommand : null, false);
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.cancelButton, viewModel != null ? viewModel.cancelCommand : null, false);
    }

    public static DialogSwitchAccountConfirmBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, null included, throws instead of being mapped with the
        // wrong indices.
        if (!"layout/dialog_switch_account_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSwitchAccountConfirmBinding(bindingComponent, view);
    }
}
