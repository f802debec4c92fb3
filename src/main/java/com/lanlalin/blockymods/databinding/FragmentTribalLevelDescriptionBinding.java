/*
 * Binds the fragment_tribal_level_description layout, whose only mapped view is a ScrollView root,
 * to a TribalLevelDescriptionViewModel. The constructor caches that root, clears its binding tag,
 * stores the binding on it and queues a first pass. setViewModel merely keeps the reference, and
 * executeBindings merely takes and clears the dirty bits, touching no view. The flags therefore
 * only say whether a pass is pending, for hasPendingBindings and for changes arriving on slot 0.
 */
package com.lanlalin.blockymods.databinding;

import android.view.View;

public class FragmentTribalLevelDescriptionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ScrollView rootLayout;
    // variables
    private com.lanlalin.blockymods.view.fragment.tribehas.TribalLevelDescriptionViewModel viewModel;

    /**
     * Uses one observable slot (slot 0, sent to onChangeViewModel) and maps one tagged view, the
     * ScrollView root at index 0.
     */
    public FragmentTribalLevelDescriptionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is flag 1, set by no observable; this assignment overwrites any pending
                // bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or a slot 0 change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 210 is handled. Other ids return false, and a value of another type
            // fails the cast.
            case 210 :
                setViewModel((com.lanlalin.blockymods.view.fragment.tribehas.TribalLevelDescriptionViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only the reference is stored; nothing is registered, marked dirty or rebound here.
     */
    public void setViewModel(com.lanlalin.blockymods.view.fragment.tribehas.TribalLevelDescriptionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanlalin.blockymods.view.fragment.tribehas.TribalLevelDescriptionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * When slot 0 reports fieldId 0, bit 0x1 is set and true returned; other field ids return
     * false.
     */
    private boolean onChangeViewModel(com.lanlalin.blockymods.view.fragment.tribehas.TribalLevelDescriptionViewModel ViewModel, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // Binds an inflated fragment_tribal_level_description layout after checking its root tag
    public static FragmentTribalLevelDescriptionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Unless the root carries this layout's tag, a null tag included, a RuntimeException
        // naming the tag is thrown.
        if (!"layout/fragment_tribal_level_description_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTribalLevelDescriptionBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
