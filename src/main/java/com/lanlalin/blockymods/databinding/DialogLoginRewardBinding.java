/*
 * Binds three click targets of the login reward layout to commands held on a LoginRewardDialog,
 * which acts as the view model. setViewModel stores the dialog and schedules a rebind.
 * executeBindings then attaches the confirm, register and close commands, or null for each while
 * no dialog is set. Nothing is observed, so the commands are read again only when setViewModel or
 * invalidateAll runs.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the login reward dialog: confirm, register and close.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class DialogLoginRewardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.Button confirmButton;
    private final android.widget.Button registerButton;
    private final android.widget.ImageView closeButton;
    private com.lanlalin.blockymods.view.dialog.LoginRewardDialog viewModel;
    private long dirtyFlags = -1;

    public DialogLoginRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Zero slots: the dialog is stored but not observed.
        super(bindingComponent, root, 0);
        // Four views come from binding tags: index 0 is the root, then confirm, register and close
        // in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[1];
        this.confirmButton.setTag(null);
        this.registerButton = (android.widget.Button) bindings[2];
        this.registerButton.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[3];
        this.closeButton.setTag(null);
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
        // Only id 132, the one setViewModel announces, is accepted; other ids return false.
        if (variableId == 132) {
            setViewModel((com.lanlalin.blockymods.view.dialog.LoginRewardDialog) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.dialog.LoginRewardDialog viewModel) {
        // There is no updateRegistration here, so a command field later replaced on the dialog
        // reaches the buttons only after another setViewModel or invalidateAll.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // ViewDataBinding is itself observable, so listeners on this binding hear that its view
        // model changed.
        notifyPropertyChanged(132);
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
        com.lanlalin.blockymods.view.dialog.LoginRewardDialog viewModel = this.viewModel;
        // Each button gets its command, or null when no dialog is set; the root layout gets no
        // command.
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.confirmButton, viewModel != null ? viewModel.confirmCommand : null, false);
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.registerButton, viewModel != null ? viewModel.registerCommand : null, false);
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.closeButton, viewModel != null ? viewModel.closeCommand : null, false);
    }

    public static DialogLoginRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_login_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoginRewardBinding(bindingComponent, view);
    }
}
