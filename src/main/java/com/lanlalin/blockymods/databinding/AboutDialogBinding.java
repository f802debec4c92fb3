/*
 * Connects the about dialog's layout to an AboutDialog model. setViewModel, or a change in one of
 * the watched fields, marks the binding dirty. executeBindings then copies the three text fields
 * and the close command into the views. There is only one flag bit, so any change redraws all four
 * bound views. The field registrations are renewed on each pass, so they follow whatever fields
 * the current model holds.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the about dialog: game code, version, about text and the close button.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class AboutDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView gameCodeText;
    private final android.widget.TextView versionText;
    private final android.widget.TextView aboutText;
    private final android.widget.ImageView closeButton;
    private com.lanlalin.blockymods.view.dialog.about.AboutDialog viewModel;
    /**
     * Starts at -1 so the binding counts as pending until invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public AboutDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of observable slots: 0 gameCode, 1 version and 2 aboutText, as
        // registered in executeBindings.
        super(bindingComponent, root, 3);
        // 5 is the number of bound views, indexed 0 to 4 below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gameCodeText = (android.widget.TextView) bindings[1];
        this.gameCodeText.setTag(null);
        this.versionText = (android.widget.TextView) bindings[2];
        this.versionText.setTag(null);
        this.aboutText = (android.widget.TextView) bindings[3];
        this.aboutText.setTag(null);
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
        if (variableId == 1) {
            setViewModel((com.lanlalin.blockymods.view.dialog.about.AboutDialog) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.dialog.about.AboutDialog viewModel) {
        // Unlike ActivityHtmlBinding, this binding never registers the model itself, so only its
        // three fields can reach onFieldChange.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Every slot and field id is treated alike. Returning true asks the base class to schedule
        // a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the fields are read, so a change made during this pass
            // sets them again and causes another pass.
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.dialog.about.AboutDialog viewModel = this.viewModel;
        android.databinding.ObservableField<String> gameCode = viewModel != null ? viewModel.gameCode : null;
        // Moves slot 0's listener to this model's field, or drops it when the model is null.
        updateRegistration(0, gameCode);
        String gameCodeValue = gameCode != null ? gameCode.get() : null;
        android.databinding.ObservableField<String> version = viewModel != null ? viewModel.version : null;
        updateRegistration(1, version);
        String versionValue = version != null ? version.get() : null;
        android.databinding.ObservableField<String> aboutText = viewModel != null ? viewModel.aboutText : null;
        updateRegistration(2, aboutText);
        String aboutTextValue = aboutText != null ? aboutText.get() : null;
        // With no model, every text is set to null and the close button gets a null command.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.gameCodeText, gameCodeValue);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, versionValue);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.aboutText, aboutTextValue);
        com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.closeButton, viewModel != null ? viewModel.closeCommand : null, false);
    }

    public static AboutDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/dialog_about_0". Any other tag, including null,
        // throws.
        if (!"layout/dialog_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutDialogBinding(bindingComponent, view);
    }
}
