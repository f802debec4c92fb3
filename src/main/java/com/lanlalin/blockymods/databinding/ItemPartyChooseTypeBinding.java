/*
 * Binds one type-choice row to a TypeItemViewModel. The first text shows the model's type and runs
 * its click command when tapped, and the second text is visible only while the model's isPrivate
 * field holds true. Two objects are observed: the model in slot 1 and its isPrivate
 * ObservableField in slot 0. The field is re-registered on each pass that reads it, so the
 * listener follows whichever field object the model holds. In mDirtyFlags, 0x1 means isPrivate
 * changed, 0x2 a new or wholly changed model, 0x4 a model change under field id 304, and 0x8 a
 * full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.blockymods.view.dialog.choosetype.TypeItemViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemPartyChooseTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private TypeItemViewModel viewModel;

    /**
     * The super call reserves two observed slots, one for the model and one for its isPrivate
     * field; three views are mapped at indices 0 to 2.
     */
    public ItemPartyChooseTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings (0xa, 0xb, 0xe and 0xf), so a full
            // invalidation rebinds all three view properties.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 153 is accepted; other ids return false.
        if (153 == variableId) {
            setViewModel((TypeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TypeItemViewModel ViewModel) {
        // The model goes in slot 1 because slot 0 is kept for isPrivate.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The slot index picks both the handler and the cast: slot 0 carries the
                // ObservableField, slot 1 the model.
                return onChangeViewModelFlag((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModel((TypeItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFlag(ObservableField<Boolean> ViewModelFlag, int fieldId) {
        switch (fieldId) {
            // A notification with id 0 from isPrivate marks 0x1, which only the visibility mask
            // 0xb contains.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(TypeItemViewModel ViewModel, int fieldId) {
        // Id 0 marks 0x2, which all three masks cover. Id 304 marks 0x4, which only 0xe covers, so
        // it refreshes the type text alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 304: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the bits out under the lock lets changes that arrive mid-pass queue a fresh
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> viewModelFlag = null;
        boolean viewModelFlagGet = false;
        int viewModelFlagVisibility = 0;
        java.lang.String viewModelType = null;
        ReplyCommand viewModelClickCommand = null;
        TypeItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.clickCommand;
                }
        // The isPrivate read runs for bits 0x1, 0x2 or 0x8; a null model leaves viewModelFlag
        // null.
        if((dirtyFlags & 0xbL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPrivate
                        viewModelFlag = viewModel.isPrivate;
                    }
            // Registering slot 0 on each such pass makes the listener follow whichever field
            // object the model now holds.
            updateRegistration(0, viewModelFlag);


                    // read viewModel.isPrivate.get(), a missing value counts as false
                    viewModelFlagGet = DynamicUtil.safeUnbox(viewModelFlag != null ? viewModelFlag.get() : null);
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewModelFlagGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // Example: isPrivate holding true gives View.VISIBLE. False, empty contents or
                    // a null field all give View.GONE.
                    viewModelFlagVisibility = viewModelFlagGet ? View.VISIBLE : View.GONE;
        }
                // The type is read for bits 0x2, 0x4 or 0x8; a null model leaves it null and
                // clears the text.
                if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelType);
        }
        // Example: after only an isPrivate change the flags are 0x1. Both 0x1 & 0xa and 0x1 & 0xe
        // are 0, so only the second text's visibility is set.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapters.clickCommand(this.mboundView1, viewModelClickCommand, false);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.mboundView2.setVisibility(viewModelFlagVisibility);
        }
    }

    public static ItemPartyChooseTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is missing or names another layout.
        if (!"layout/item_party_choose_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPartyChooseTypeBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
