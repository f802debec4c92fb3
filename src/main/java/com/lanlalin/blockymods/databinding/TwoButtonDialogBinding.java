/*
 * Holds typed references to the two-button dialog views (title, details, cancel and confirm
 * buttons, and a constraint-layout root) and binds no data, so its binding pass only clears the
 * dirty mask.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;

public class TwoButtonDialogBinding extends ViewDataBinding {
    @SuppressWarnings("Unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All four child views are found by resource id at slots 1 to 4; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDetails, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnSure, 4);
    }
    // views
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnSure;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView tvDetails;
    public final android.widget.TextView tvTitle;
    // pending rebind flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public TwoButtonDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No local observable slots, because no field is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[3];
        this.btnSure = (android.widget.Button) bindings[4];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has located it at slot 0.
        this.rootLayout.setTag(null);
        this.tvDetails = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is refused.
        boolean variableSet = false;
        return variableSet;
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
            // The pass has no expressions; it only resets the mask.
            mDirtyFlags = 0;
        }
    }

    public static TwoButtonDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including one with a null tag, makes bind throw
        // instead of returning a binding.
        if (!"layout/dialog_two_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lanlalin.blockymods.databinding.TwoButtonDialogBinding(bindingComponent, view);
    }
}
