/*
 * Gives the repeat-login dialog layout typed references to its title text, details text and
 * confirm button. After mapping, the constructor clears the root tag and invalidates, so one pass
 * is scheduled, and that pass just resets the dirty flags. No variable or observed field is ever
 * bound.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;

public class RepeatLoginDialogBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root occupies slot 0, so these three ids land in slots 1 to 3 of a 4-slot array.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDetails, 2);
        sViewsWithIds.put(R.id.btnSure, 3);
    }
    // views
    public final android.widget.Button sureButton;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView detailsText;
    public final android.widget.TextView titleText;
    /**
     * Starting at -1 means every bit is set, so work is reported as pending from the moment the
     * object exists.
     */
    private long mDirtyFlags = -1;

    public RepeatLoginDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.sureButton = (android.widget.Button) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is dropped once the root has been located.
        this.rootLayout.setTag(null);
        this.detailsText = (android.widget.TextView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first pass follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared atomically with respect to invalidateAll, so an
            // invalidation during the pass is kept for the next one.
            mDirtyFlags = 0;
        }
    }

    public static RepeatLoginDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view's tag equals the repeat-login layout tag. A
        // null tag also fails.
        if (!"layout/dialog_app_repeat_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepeatLoginDialogBinding(bindingComponent, view);
    }
}
