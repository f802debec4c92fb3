/*
 * Binds a RelativeLayout root that contains a FrameLayout, exposes the frame as homePageLayout and
 * accepts a MainViewModel. setViewModel only stores the reference and executeBindings only clears
 * dirtyFlags, so no view property follows the model. The class provides view lookup and the
 * layout-tag check in bind.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.activity.main.MainViewModel;

public class MainContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps R.id.flHomePage to index 1 of the array from mapBindings, which the constructor
        // reads as homePageLayout.
        sViewsWithIds.put(R.id.flHomePage, 1);
    }

    // views
    public final android.widget.FrameLayout homePageLayout;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private MainViewModel viewModel;

    private long dirtyFlags = -1L;
    public MainContentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot (0), handled by onFieldChange; mapBindings is given 2 because the
        // layout has two views.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.homePageLayout = (android.widget.FrameLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidation bit, and 0x1 is set when slot 0 reports a fieldId-0 change.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 134 :
                setViewModel((MainViewModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MainViewModel viewModel) {
        // Stores the model without registering it in slot 0, without setting a flag and without
        // requesting a rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    public static MainContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not name this layout.
        if (!"layout/main_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainContentBinding(bindingComponent, view);
    }
}
