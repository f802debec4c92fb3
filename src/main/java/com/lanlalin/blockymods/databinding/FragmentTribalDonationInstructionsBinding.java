/*
 * Binds the fragment_tribal_donation_instructions layout, whose single mapped view is a
 * LinearLayout root, to a TribeContributionViewModel. Construction caches and untags the root,
 * attaches the binding to it and requests a first pass through invalidateAll. The view model
 * setter just stores the reference, and executeBindings only swaps the dirty bits out to zero
 * without writing any view. The flags thus only track whether a pass is pending, for
 * hasPendingBindings and for slot 0 changes.
 */
package com.lanlalin.blockymods.databinding;

import android.view.View;

public class FragmentTribalDonationInstructionsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionViewModel viewModel;

    /**
     * Declares one observable slot, slot 0, handled by onChangeViewModel, and maps one tagged
     * view: the root at index 0.
     */
    public FragmentTribalDonationInstructionsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is set only here; assigning it discards any bits already pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction or a slot 0 change until the next executeBindings
            // zeroes the flags.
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
            // Variable id 209 is the only one handled. Any other id yields false, and an object of
            // another type fails the cast.
            case 209 :
                setViewModel((com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference without calling updateRegistration, setting a dirty bit or requesting a
     * rebind.
     */
    public void setViewModel(com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * On fieldId 0, the whole-object signal, slot 0 sets bit 0x1 and reports true; any other field
     * id changes nothing.
     */
    private boolean onChangeViewModel(com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionViewModel ViewModel, int fieldId) {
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

    // Binds an inflated fragment_tribal_donation_instructions layout after checking its root tag
    public static FragmentTribalDonationInstructionsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's marker, null included, causes a RuntimeException
        // naming that tag.
        if (!"layout/fragment_tribal_donation_instructions_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTribalDonationInstructionsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
