/*
 * Binds a WheelDescriptionDialog to a title-dialog layout: the dialog's description text goes into
 * tvDescription, and its dismissCommand becomes the click handler of ivIcon. Changes reach the
 * views through mDirtyFlags, where bit 0x1 marks a change of the observed description field, 0x2 a
 * new view model and 0x4 a full invalidation. setViewModel and the description listener only set
 * bits and request a rebind. executeBindings later takes and clears the bits and updates just the
 * views whose mask they hit. The view references live in BaseTitleDialogBinding, which this class
 * fills from the array that mapBindings returns.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.WheelDescriptionDialog;
import com.lanlalin.common.command.ReplyCommand;

public class DialogTitleBinding extends BaseTitleDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression take slots after the root (0) and the bound
        // icon and description (1 and 2), so view_background lands in slot 3 and text_title in
        // slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 3);
        sViewsWithIds.put(R.id.text_title, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public DialogTitleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 5 views indexed by slot; the private
        // constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may listen on; only slot 0, the
        // description field, is used.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the tags mapBindings used to find these views; setRootTag then links the root
        // view to this binding.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even before a view
        // model is set; with no model, both adapters receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because both masks used in executeBindings, 0x7 and
                // 0x6, include it; it also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 262 is accepted; any other id returns false, so the caller can tell
        // this layout does not use that variable.
        boolean variableSet = true;
        switch (variableId) {
            case 262 :
                setViewModel((WheelDescriptionDialog) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WheelDescriptionDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners on this binding object; the views themselves are
        // refreshed by the rebind request that follows.
        notifyPropertyChanged(262);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // An ObservableField reports set() with field id 0, so only that case marks the
            // description dirty; returning true tells the base class to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the same lock the setters use, so a change
            // arriving while views update sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> ViewModelTitle = null;
        WheelDescriptionDialog ViewModel = mViewModel;
        ReplyCommand ViewModelDismissCommand = null;
        String viewModelTitleGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.description
                    ViewModelTitle = ViewModel.description;
                }
                // Re-registers slot 0 on the field the current model holds; with a null model,
                // null is registered, which drops the listener left on the old field.
                updateRegistration(0, ViewModelTitle);


                if (ViewModelTitle != null) {
                    // read viewModel.description.get()
                    viewModelTitleGet = ViewModelTitle.get();
                }
        }
        // The dismiss command is not observable, so it is re-read only when the model is replaced
        // or everything is invalidated (0x6), never on a description change (0x1).
        if ((dirtyFlags & 0x6L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.dismissCommand
                    ViewModelDismissCommand = ViewModel.dismissCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.ivIcon, ViewModelDismissCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
