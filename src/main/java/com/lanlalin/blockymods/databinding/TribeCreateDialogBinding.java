/*
 * Holds typed references to the tribe-create dialog views and binds no data. It has no variables
 * and no observed fields, so its binding pass only clears the dirty mask. Callers reach the
 * buttons, texts and video views through the public fields and attach behaviour to them directly.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;

public class TribeCreateDialogBinding extends ViewDataBinding {
    @SuppressWarnings("Unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is found by resource id at slots 1 to 7 of the bindings array; the root is
     * at slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDetails, 2);
        sViewsWithIds.put(R.id.tvDetailsEnd, 3);
        sViewsWithIds.put(R.id.vVideo, 4);
        sViewsWithIds.put(R.id.btnVideo, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnSure, 7);
    }
    // views
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnSure;
    public final android.widget.ImageView btnVideo;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvDetails;
    public final android.widget.TextView tvDetailsEnd;
    public final android.widget.TextView tvTitle;
    public final View vVideo;
    // pending rebind flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public TribeCreateDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local observable slots, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[6];
        this.btnSure = (android.widget.Button) bindings[7];
        this.btnVideo = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has located it at slot 0.
        this.rootLayout.setTag(null);
        this.tvDetails = (android.widget.TextView) bindings[2];
        this.tvDetailsEnd = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.vVideo = (View) bindings[4];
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
        // There are no variables, so every variable id is rejected.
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
            // Clearing the mask is the whole pass, because there are no expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TribeCreateDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // makes bind throw instead of returning a binding.
        if (!"layout/dialog_tribe_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lanlalin.blockymods.databinding.TribeCreateDialogBinding(bindingComponent, view);
    }
}
