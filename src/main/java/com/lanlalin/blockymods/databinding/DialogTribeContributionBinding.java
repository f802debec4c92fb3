/*
 * Binds the tribe contribution layout to a TribeContributionDialog. Typing in the amount input
 * runs the dialog's text-changed command, and the dialog's two observable strings fill the
 * experience and currency texts. Slots 0 and 1 watch those strings and are registered during each
 * rebind. When the dialog sets either one, a new pass rewrites both texts and reattaches the input
 * command. The remaining views are public fields mapped by id and left unbound here.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.lanlalin.blockymods.R;

/**
 * Binds the tribe contribution dialog: the amount input and the experience and currency it yields; the dialog handles the buttons.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class DialogTribeContributionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to binding indices 0 and 4 to 8. Indices 1 to 3 have no entry and are found by
     * binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFull, 0);
        sViewsWithIds.put(R.id.hintText, 4);
        sViewsWithIds.put(R.id.ivReduce, 5);
        sViewsWithIds.put(R.id.ivAdd, 6);
        sViewsWithIds.put(R.id.btnConfirm, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
    }

    /**
     * The public views are for the dialog to use directly. The bound input is public too, while
     * the two result texts stay private.
     */
    public final android.widget.RelativeLayout fullLayout;
    public final android.widget.EditText countInput;
    private final android.widget.TextView experienceText;
    private final android.widget.TextView currencyText;
    public final android.widget.TextView hintText;
    public final android.widget.ImageView reduceButton;
    public final android.widget.ImageView addButton;
    public final android.widget.Button confirmButton;
    public final android.widget.Button cancelButton;
    private com.lanlalin.blockymods.view.dialog.TribeContributionDialog viewModel;
    private long dirtyFlags = -1;

    public DialogTribeContributionBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the experience string and 1 for the currency string.
        super(bindingComponent, root, 2);
        // Nine entries in all. Only the three tag-found views at 1 to 3 have their tags cleared
        // below; the id-found ones keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.fullLayout = (android.widget.RelativeLayout) bindings[0];
        this.countInput = (android.widget.EditText) bindings[1];
        this.countInput.setTag(null);
        this.experienceText = (android.widget.TextView) bindings[2];
        this.experienceText.setTag(null);
        this.currencyText = (android.widget.TextView) bindings[3];
        this.currencyText.setTag(null);
        this.hintText = (android.widget.TextView) bindings[4];
        this.reduceButton = (android.widget.ImageView) bindings[5];
        this.addButton = (android.widget.ImageView) bindings[6];
        this.confirmButton = (android.widget.Button) bindings[7];
        this.cancelButton = (android.widget.Button) bindings[8];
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
        // Only id 212 maps to setViewModel; other ids return false.
        if (variableId == 212) {
            setViewModel((com.lanlalin.blockymods.view.dialog.TribeContributionDialog) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.dialog.TribeContributionDialog viewModel) {
        // The dialog is not observed; only its two strings are, once executeBindings registers
        // them.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(212);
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
        com.lanlalin.blockymods.view.dialog.TribeContributionDialog viewModel = this.viewModel;
        android.databinding.ObservableField<String> diamondExperienceText = viewModel != null ? viewModel.diamondExperienceText : null;
        // Registered before reading, so the listener sits on the same field read in this pass;
        // null drops slot 0.
        updateRegistration(0, diamondExperienceText);
        String diamondExperienceTextValue = diamondExperienceText != null ? diamondExperienceText.get() : null;
        android.databinding.ObservableField<String> diamondCurrencyText = viewModel != null ? viewModel.diamondCurrencyText : null;
        updateRegistration(1, diamondCurrencyText);
        String diamondCurrencyTextValue = diamondCurrencyText != null ? diamondCurrencyText.get() : null;
        // The first two command arguments are null, so only the last slot gets a command, and that
        // command is null when no dialog is set.
        com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.countInput, (com.lanlalin.common.command.ReplyCommand) null, (com.lanlalin.common.command.ReplyCommand) null, viewModel != null ? viewModel.textChangedCommand : null);
        // Null strings pass straight to setText without a fallback text.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.experienceText, diamondExperienceTextValue);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.currencyText, diamondCurrencyTextValue);
    }

    public static DialogTribeContributionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, null included, throws before any view is mapped.
        if (!"layout/dialog_tribe_contribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTribeContributionBinding(bindingComponent, view);
    }
}
