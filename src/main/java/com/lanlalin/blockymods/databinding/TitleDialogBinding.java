/*
 * Binds the title dialog layout to a WheelDescriptionDialog model. The model's description field
 * is shown in tvDescription, and its dismissCommand becomes the click handler of ivIcon. Changes
 * are tracked in a bit mask: the observed description field sets 0x1, setViewModel sets 0x2 and
 * invalidateAll sets 0x4. The setters only mark bits and request a rebind; executeBindings later
 * takes and clears the mask and updates only the views whose bits are set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.WheelDescriptionDialog;

public class TitleDialogBinding extends BaseTitleDialogBinding {
    @SuppressWarnings("Unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id instead of a binding tag, each mapped to its slot in the bindings
     * array: the background at 3 and the title text at 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 3);
        sViewsWithIds.put(R.id.text_title, 4);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    // pending rebind flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public TitleDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots: 0 is the root, 1 the icon, 2 the description text, and 3 and
        // 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TitleDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot (id 0) is reserved for the description field that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (View) bindings[3]
            );
        this.ivIcon.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x4 is inside both masks tested in
                // executeBindings, so the next pass refreshes every bound view.
                mDirtyFlags = 0x4L;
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
            // 262 is the only variable id this binding accepts; any other id is reported as not
            // set.
            case 262 :
                setViewModel((WheelDescriptionDialog) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(WheelDescriptionDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the description field; a change from any other slot returns false
                // and schedules no rebind.
                return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of every property
            case 0 :
                synchronized(this) {
                    // Only a whole-object change (field id 0) marks 0x1; other field ids return
                    // false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelTitleGet = null;
        com.lanlalin.common.command.ReplyCommand viewModelCloseCommand = null;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits raised during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.dialog.WheelDescriptionDialog viewModel = mViewModel;

        // Example: if only the description changed, the mask is 0x1. This test fails, so the click
        // handler is left alone, while the 0x7 test below passes and the text is refreshed.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.dismissCommand;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                android.databinding.ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.description;
                }
            // Re-registers slot 0 on the current field, so a new or null model moves or drops the
            // listener; with a null model the text is set to null.
            updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.ivIcon, viewModelCloseCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelTitleGet);
        }
    }
}
