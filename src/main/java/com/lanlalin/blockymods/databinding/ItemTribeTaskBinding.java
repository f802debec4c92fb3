/*
 * Fills one tribe task row with the task's name and a claim button whose text and enabled state
 * come from the model's observable status field. setViewModel watches the model in slot 0. Each
 * executeBindings pass registers the current status field in slot 1, so a change to either one
 * returns through onFieldChange and rebinds every view.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one tribe task: its status and the claim button.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ItemTribeTaskBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView statusText;
    private final android.widget.Button claimButton;
    private com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskItemViewModel viewModel;
    private long dirtyFlags = -1;

    public ItemTribeTaskBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model, 1 for its status field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.claimButton = (android.widget.Button) bindings[2];
        this.claimButton.setTag(null);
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
        if (variableId == 242) {
            setViewModel((com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskItemViewModel viewModel) {
        // Moves the change listener to the new model before storing it; null leaves slot 0
        // unwatched.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither id is checked, so model and status changes set the same flag and ask for a
        // rebind.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the reads, so a change made while binding triggers another pass.
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskItemViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<Integer> status = viewModel != null ? viewModel.status : null;
        // Re-registered on every pass so slot 1 follows the current model's field; a null model
        // drops the listener.
        updateRegistration(1, status);
        Integer statusValue = status != null ? status.get() : null;
        // the task's name, and its status on the button, which takes (0) or claims (2) it
        android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModel != null ? viewModel.getTask().getName() : null);
        // A null status, from a null model, a null field or an empty field, gives the button null
        // text, and no null reaches the helper.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.claimButton, statusValue == null ? null : com.lanlalin.blockymods.utils.DisplayResourceUtils.getTribeTaskStatusText(statusValue));
        // A null status disables the button. Otherwise DisplayResourceUtils.isEnabledStatus
        // decides whether the button is enabled.
        this.claimButton.setEnabled(statusValue != null && com.lanlalin.blockymods.utils.DisplayResourceUtils.isEnabledStatus(statusValue));
        // The command is bound to the button, not the row; a null model passes a null command.
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.claimButton, viewModel != null ? viewModel.claimCommand : null, false);
    }

    public static ItemTribeTaskBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws with that tag in the message.
        if (!"layout/item_tribe_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTribeTaskBinding(bindingComponent, view);
    }
}
