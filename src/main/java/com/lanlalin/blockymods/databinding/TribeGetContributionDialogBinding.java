/*
 * Binds the get-contribution dialog layout to a GetContributionDialog model. Its primaryValue
 * field fills tvLeft, its secondaryValue field fills tvContent, and its cancelCommand handles
 * clicks on both the root layout and tvRight. The two observed fields sit in local slots 0 and 1
 * and set dirty bits 0x1 and 0x2; setViewModel sets 0x4 and invalidateAll sets 0x8.
 * executeBindings takes and clears the mask, then updates a view only when a bit it depends on is
 * set, so a change in one field leaves the other views alone.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.GetContributionDialog;

public class TribeGetContributionDialogBinding extends ViewDataBinding {
    @SuppressWarnings("Unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlLeft, 4);
        // The two side containers are found by resource id at slots 4 and 5. Slots 1 to 3 are the
        // tagged text views, and slot 0 is the root.
        sViewsWithIds.put(R.id.rlRight, 5);
    }
    // views
    public final android.widget.RelativeLayout rlLeft;
    public final android.widget.RelativeLayout rlRight;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvContent;
    private final android.widget.TextView tvLeft;
    private final android.widget.TextView tvRight;
    // variables
    private GetContributionDialog mViewModel;
    // pending rebind flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public TribeGetContributionDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two local observable slots, one for each observed string field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvLeft = (android.widget.TextView) bindings[2];
        this.tvLeft.setTag(null);
        this.tvRight = (android.widget.TextView) bindings[3];
        this.tvRight.setTag(null);
        this.rlLeft = (android.widget.RelativeLayout) bindings[4];
        this.rlRight = (android.widget.RelativeLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x8, a bit included in every test in executeBindings, so
                // the next pass refreshes all texts and handlers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // 213 is the only accepted variable id; any other id returns false and leaves the
            // model unchanged.
            case 213 :
                setViewModel((GetContributionDialog) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GetContributionDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of all three masks, so a new model rebinds every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered on primaryValue and slot 1 on secondaryValue in
                // executeBindings; this mapping must match the updateRegistration calls there.
                return onLeftTextChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onContentChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onLeftTextChanged(android.databinding.ObservableField<String> LeftText, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of every property
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onContentChanged(android.databinding.ObservableField<String> Content, int fieldId) {
        switch (fieldId) {
            // As with the first field, only field id 0 counts as a change; here it sets 0x2.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so bits raised during the pass
            // survive for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLeftTextGet = null;
        java.lang.String viewModelContentGet = null;
        com.lanlalin.common.command.ReplyCommand viewModelCancelCommand = null;
        com.lanlalin.blockymods.view.dialog.GetContributionDialog viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8: the primary field changed, the model was replaced, or everything
        // was invalidated. Example: if secondaryValue fires alone, the mask is 0x2. This block and
        // the handler block are skipped, and only the 0xe branches run.
        if ((dirtyFlags & 0xdL) != 0) {
                android.databinding.ObservableField<String> viewModelLeftText = null;
                if (viewModel != null) {
                    // read viewModel.leftText
                    viewModelLeftText = viewModel.primaryValue;
                }
            // Registering a null field when there is no model removes the old listener, and tvLeft
            // is then set to null.
            updateRegistration(0, viewModelLeftText);
                if (viewModelLeftText != null) {
                    viewModelLeftTextGet = viewModelLeftText.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                android.databinding.ObservableField<String> viewModelContent = null;
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.secondaryValue;
                }
            updateRegistration(1, viewModelContent);
                if (viewModelContent != null) {
                    viewModelContentGet = viewModelContent.get();
                }
        }
        // 0xc holds no field bits, because cancelCommand is read as a plain field. Replacing the
        // command on the same model is not seen until setViewModel or invalidateAll runs.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.cancelCommand
                    viewModelCancelCommand = viewModel.cancelCommand;
                }

                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.rootLayout, viewModelCancelCommand, false);
                com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.tvRight, viewModelCancelCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft, viewModelLeftTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContentGet);
        }
    }

    public static TribeGetContributionDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_tribe_get_contribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lanlalin.blockymods.databinding.TribeGetContributionDialogBinding(bindingComponent, view);
    }
}
