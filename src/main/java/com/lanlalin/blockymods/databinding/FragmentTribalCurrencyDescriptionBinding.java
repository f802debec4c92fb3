/*
 * Binds the fragment_tribal_currency_description layout, whose one mapped view is its LinearLayout
 * root, to a TribalCurrencyViewModel. The constructor caches and untags that root, stores the
 * binding on it and queues a first pass. setViewModel only keeps the reference, and
 * executeBindings only takes and clears the dirty bits, writing nothing to any view. The flags
 * therefore serve only to answer hasPendingBindings and to let a change on slot 0 request another
 * pass.
 */
package com.lanlalin.blockymods.databinding;

import android.view.View;

public class FragmentTribalCurrencyDescriptionBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.lanlalin.blockymods.view.activity.tribeshop.TribalCurrencyViewModel viewModel;

    /**
     * One observable slot (slot 0, routed to onChangeViewModel) and one tagged view, the root at
     * index 0.
     */
    public FragmentTribalCurrencyDescriptionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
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
                // 0x2 is flag 1, which no observable sets; the assignment replaces any pending
                // bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or a slot 0 change until executeBindings has cleared the
            // flags.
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
            // Only variable id 208 is accepted. Other ids return false, and a wrong type fails the
            // cast.
            case 208 :
                setViewModel((com.lanlalin.blockymods.view.activity.tribeshop.TribalCurrencyViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Keeps the reference only: no updateRegistration, no dirty bit and no rebind request happen
     * here.
     */
    public void setViewModel(com.lanlalin.blockymods.view.activity.tribeshop.TribalCurrencyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lanlalin.blockymods.view.activity.tribeshop.TribalCurrencyViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) on slot 0 sets bit 0x1 and returns true; other field ids
     * are ignored.
     */
    private boolean onChangeViewModel(com.lanlalin.blockymods.view.activity.tribeshop.TribalCurrencyViewModel ViewModel, int fieldId) {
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

    // Binds an inflated fragment_tribal_currency_description layout after checking its root tag
    public static FragmentTribalCurrencyDescriptionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, a null tag included, throws instead of being bound.
        if (!"layout/fragment_tribal_currency_description_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTribalCurrencyDescriptionBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
