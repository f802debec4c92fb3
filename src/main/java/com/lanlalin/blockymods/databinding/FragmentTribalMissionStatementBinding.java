/*
 * Binds the fragment_tribal_mission_statement layout, whose one mapped view is a ScrollView root,
 * to a TribalTaskStatementViewModel. The constructor caches and untags the root, stores the
 * binding on it and requests a first pass. Setting the view model only saves the reference, and
 * executeBindings only takes the dirty bits and resets them to zero, writing to no view. The flags
 * thus serve only to report pending work through hasPendingBindings and to record slot 0 changes.
 */
package com.lanlalin.blockymods.databinding;

import android.view.View;

public class FragmentTribalMissionStatementBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.ScrollView rootLayout;
    // variables
    private com.lanlalin.blockymods.view.fragment.tribetask.TribalTaskStatementViewModel viewModel;

    /**
     * Registers room for one observable slot, slot 0, dispatched to onChangeViewModel, and maps
     * one tagged view: the ScrollView root at index 0.
     */
    public FragmentTribalMissionStatementBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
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
                // 0x2 is flag 1, which no observable raises; assigning it drops any bits still
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true after construction or a slot 0 change until the next executeBindings
            // has reset the flags.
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
            // Variable id 211 is the sole id accepted. Every other id returns false, and a
            // mistyped value fails the cast.
            case 211 :
                setViewModel((com.lanlalin.blockymods.view.fragment.tribetask.TribalTaskStatementViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Saves the reference alone: it does no updateRegistration, sets no dirty bit and makes no
     * rebind request.
     */
    public void setViewModel(com.lanlalin.blockymods.view.fragment.tribetask.TribalTaskStatementViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanlalin.blockymods.view.fragment.tribetask.TribalTaskStatementViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0's whole-object change (fieldId 0) sets bit 0x1 and returns true; other field ids
     * return false.
     */
    private boolean onChangeViewModel(com.lanlalin.blockymods.view.fragment.tribetask.TribalTaskStatementViewModel ViewModel, int fieldId) {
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

    // Binds an inflated fragment_tribal_mission_statement layout after checking its root tag
    public static FragmentTribalMissionStatementBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root lacking this layout's tag, null included, makes bind throw a RuntimeException
        // naming the tag.
        if (!"layout/fragment_tribal_mission_statement_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTribalMissionStatementBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
