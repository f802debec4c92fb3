/*
 * Binds the activity_start layout to a StartViewModel and exposes its root FrameLayout as
 * container. The constructor maps the tagged views, sets the full-rebind bit and asks for a
 * rebind. hasPendingBindings stays true until executeBindings takes and clears the dirty bits
 * under the instance lock. The view model is stored through setVariable or setViewModel, and a
 * field change routed to onFieldChange marks bit 0x1.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lanlalin.blockymods.view.activity.start.StartViewModel;

public class ActivityStartBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private StartViewModel viewModel;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final FrameLayout container;

    public ActivityStartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Finds the single view by its layout tag; index 0 is the root container, whose tag is
        // then cleared so it no longer carries the layout marker.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            // Only this variable id is accepted; any other id changes nothing and returns false,
            // so the caller can tell that the variable does not belong to this layout.
            case 200 :
                setViewModel((StartViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(StartViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StartViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(StartViewModel ViewModel, int fieldId) {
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

    public static ActivityStartBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker and puts the actual tag into the
        // exception message.
        if (!"layout/activity_start_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStartBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
