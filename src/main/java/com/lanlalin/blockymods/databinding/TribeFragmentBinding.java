/*
 * Binds a layout whose single view is a root FrameLayout and accepts a TribeViewModel under
 * variable id 245. The setter only stores the model, and executeBindings only takes and clears the
 * dirty bits, so no view is written from the model here.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lanlalin.blockymods.view.fragment.tribe.TribeViewModel;

public class TribeFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root view, slot 0 of the one-entry bindings array, exposed for callers.
     */
    public final FrameLayout frameLayout;
    // variables
    private TribeViewModel tribeViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TribeFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observer slot (local field 0) and one mapped view.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is flag 1, the full-refresh bit, which keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 245 is accepted; any other id returns false without storing anything.
            if (245 == variableId) {
                setTribeViewModel((TribeViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setTribeViewModel(TribeViewModel TribeViewModel) {
        this.tribeViewModel = TribeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TribeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TribeViewModel TribeViewModel, int fieldId) {
        // Slot 0 sets bit 0x1 on a whole-object notification (fieldId 0) and returns true to
        // request a rebind.
        if (fieldId == 0) {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the flags is the whole pass; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static TribeFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, a view whose tag is not this layout's root tag.
        if (!"layout/fragment_tribe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): tribeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
