/*
 * Binds the change-name screen to a ChangeNameViewModel. The view model's nickNameField fills the
 * name editor, its changeCommand is attached to that editor, and its isFree flag shows or hides
 * the hint text. Changes to the view model and its two observed fields set bits in dirtyFlags
 * under the binding's lock. executeBindings copies and clears the mask, then applies only the
 * updates whose bits are set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.view.fragment.changename.ChangeNameViewModel;
import com.lanlalin.blockymods.view.widget.XEditText;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentChangeNameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final XEditText nameEdit;
    private final LinearLayout rootLayout;
    private final TextView nameHint;
    private ChangeNameViewModel viewModel;
    /**
     * Bits: 0x1 is isFree changed, 0x2 is view model, 0x4 is name changed, and 0x8 is full
     * refresh.
     */
    private long dirtyFlags = -1;


    public FragmentChangeNameBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 3);
        // Three bound views occupy slots 0 to 2: the root layout, the name editor and the hint
        // text.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (XEditText) bindings[1];
        this.nameEdit.setTag(null);
        this.nameHint = (TextView) bindings[2];
        this.nameHint.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentChangeNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other view throws with its tag
        // in the message.
        if (!"layout/fragment_change_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangeNameBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit is part of every mask below, so the next pass rewrites all
            // three bindings.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 50 is the only variable id accepted here; anything else returns false.
            case 50:
                setViewModel((ChangeNameViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChangeNameViewModel viewModel) {
        // Registering the view model as slot 1 routes its change notifications to
        // onViewModelChanged.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 is isFree, 1 is the view model, and 2 is nickNameField, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onVisibilityChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onViewModelChanged((ChangeNameViewModel) object, fieldId);
            case 2:
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onVisibilityChanged(ObservableField<Boolean> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onViewModelChanged(ChangeNameViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing together keeps a change that arrives mid-pass for the following
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameText = null;
        ObservableField<Boolean> visibilityValue = null;
        ReplyCommand<String> viewModelChangeComm = null;
        ChangeNameViewModel viewModel = this.viewModel;
        ObservableField<String> name = null;
        int visibilityValueReadViewModelAGoneViewGoVisibilityVisibility = 0;

        // 0xf is any bit; inside, 0xa covers view model or full refresh, 0xb adds isFree, and 0xe
        // adds the name.
        if ((dirtyFlags & 0xf) != 0) {
            if ((dirtyFlags & 0xa) != 0) {
                if (viewModel != null) {
                    viewModelChangeComm = viewModel.changeCommand;
                }
            }
            if ((dirtyFlags & 0xb) != 0) {
                if (viewModel != null) {
                    visibilityValue = viewModel.isFree;
                }
                // Moves the slot 0 listener to the current view model's isFree field.
                updateRegistration(0, visibilityValue);

                // A null field or null value unboxes to false.
                boolean visibilityValueReadViewModelAVisibleViewGoValueBoolean = android.databinding.DynamicUtil.safeUnbox(visibilityValue != null ? visibilityValue.get() : null);
                if ((dirtyFlags & 0xb) != 0) {
                    if (visibilityValueReadViewModelAVisibleViewGoValueBoolean) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // 0 is View.VISIBLE and 8 is View.GONE. For example, isFree true gives 0 and the
                // hint shows; false or null gives 8 and the hint is removed from the layout.
                visibilityValueReadViewModelAGoneViewGoVisibilityVisibility = visibilityValueReadViewModelAVisibleViewGoValueBoolean ? 0 : 8;
            }
            if ((dirtyFlags & 0xe) != 0) {
                if (viewModel != null) {
                    name = viewModel.nickNameField;
                }
                // Moves the slot 2 listener to the current nickNameField, so later edits to it
                // mark 0x4.
                updateRegistration(2, name);

                if (name != null) {
                    nameText = name.get();
                }
            }
        }
        if ((dirtyFlags & 0xe) != 0) {
            // Runs when the name or the view model changed, so a new view model's name replaces
            // the old one in the editor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, nameText);
        }
        if ((dirtyFlags & 0xa) != 0) {
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.nameEdit, null, null, viewModelChangeComm);
        }
        if ((dirtyFlags & 0xb) != 0) {
            this.nameHint.setVisibility(visibilityValueReadViewModelAGoneViewGoVisibilityVisibility);
        }
    }

}
