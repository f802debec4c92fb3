/*
 * Shows the tag string of a TribeTagItemViewModel in one TextView and redraws it when the view
 * model is replaced or reports a change. setViewModel and onViewModelChange only set bits in
 * mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits under the
 * object's lock and writes the label if any bit was set. The constructor ends with invalidateAll,
 * so the first pass always writes the label.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.blockymods.view.fragment.makefriend.TribeTagItemViewModel;

public class MakeFriendTribeDetailLabelBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView label;
    /**
     * Bit 1 marks a new or fully changed view model, bit 2 marks field id 304 of the view model,
     * and bit 4 asks for a full redraw. The starting value -1 is narrowed to 4 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private com.lanlalin.blockymods.view.fragment.makefriend.TribeTagItemViewModel viewModel;

    public MakeFriendTribeDetailLabelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so only the full-redraw bit remains, and mask 7 in
            // executeBindings still catches it.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 135:
                setViewModel((TribeTagItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(TribeTagItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((TribeTagItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(TribeTagItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is how data binding reports that every property changed, so it is handled
            // like a new view model.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means that a change flagged during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TribeTagItemViewModel viewModel = this.viewModel;
        String tag = null;
        // Mask 7 covers all three bits. For example, after setViewModel the flags are 1, and 1 & 7
        // = 1, so the tag is read. A null view model leaves tag null, which clears the label.
        if ((dirtyFlags & 7) != 0 && viewModel != null) {
            tag = viewModel.getTag();
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.label, tag);
        }
    }

    public static MakeFriendTribeDetailLabelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, null included, throws instead of binding a different layout.
        if ("layout/item_make_friend_tribe_detail_label_0".equals(view.getTag())) {
            return new MakeFriendTribeDetailLabelBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
