/*
 * Shows the user id and nickname held in two observable fields of a SwitchAccountDialog and wires
 * its confirm and close commands. Each rebind reads both fields, re-registers their listeners on
 * slots 0 and 1, and then writes the texts. A later set on either field calls onFieldChange, which
 * marks the binding dirty for another pass. Swapping the dialog through setViewModel rebinds
 * everything, and the new dialog's fields take over the slots during that pass.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the switch account dialog: the user id, nickname, confirm and close.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class DialogSwitchAccountBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView userIdText;
    private final android.widget.TextView nicknameText;
    private final android.widget.Button confirmButton;
    private final android.widget.ImageView closeButton;
    private com.lanlalin.blockymods.view.dialog.SwitchAccountDialog viewModel;
    private long dirtyFlags = -1;

    public DialogSwitchAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 watches the user id field and 1 the nickname field, both registered in
        // executeBindings.
        super(bindingComponent, root, 2);
        // Five views come from binding tags: root, user id text, nickname text, confirm button,
        // close button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userIdText = (android.widget.TextView) bindings[1];
        this.userIdText.setTag(null);
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[3];
        this.confirmButton.setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[4];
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
        // Only id 202 maps to setViewModel; the cast throws ClassCastException for a non-null
        // object of another type.
        if (variableId == 202) {
            setViewModel((com.lanlalin.blockymods.view.dialog.SwitchAccountDialog) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.dialog.SwitchAccountDialog viewModel) {
        // The dialog itself is not observed. Only its two fields are, once executeBindings
        // registers them.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Either slot sets the same single flag, so a nickname change also rewrites the user id
        // and reattaches both commands.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.dialog.SwitchAccountDialog viewModel = this.viewModel;
        // Registering inside the bind means a field object replaced on the dialog is picked up on
        // the next pass, and a null model unregisters slot 0.
        android.databinding.ObservableField<String> userIdText = viewModel != null ? viewModel.userIdText : null;
        updateRegistration(0, userIdText);
        // A null field or null content leaves the value null rather than failing.
        String userIdTextValue = userIdText != null ? userIdText.get() : null;
        android.databinding.ObservableField<String> nicknameText = viewModel != null ? viewModel.nicknameText : null;
        updateRegistration(1, nicknameText);
        String nicknameTextValue = nicknameText != null ? nicknameText.get() : null;
        android.databinding.adapters.TextViewBindingAdapter.setText(this.userIdText, userIdTextValue);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, nicknameTextValue);
        // Commands are read fresh on each pass, but only a change in one of the two fields or a
        // new dialog causes that pass.
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.confirmButton, viewModel != null ? viewModel.confirmCommand : null, false);
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.closeButton, viewModel != null ? viewModel.closeCommand : null, false);
    }

    public static DialogSwitchAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws before a binding is built.
        if (!"layout/dialog_switch_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSwitchAccountBinding(bindingComponent, view);
    }
}
