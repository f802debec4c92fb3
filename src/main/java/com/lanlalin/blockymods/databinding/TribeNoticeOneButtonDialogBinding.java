/*
 * Holds typed references to the one-button notice dialog views (title, details, confirm button and
 * root) and binds no data, so its binding pass only clears the dirty mask.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;

public class TribeNoticeOneButtonDialogBinding extends ViewDataBinding {
    @SuppressWarnings("Unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title, details and button are found by resource id at slots 1 to 3; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDetails, 2);
        sViewsWithIds.put(R.id.btnSure, 3);
    }
    // views
    public final android.widget.Button btnSure;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvDetails;
    public final android.widget.TextView tvTitle;
    // pending rebind flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public TribeNoticeOneButtonDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no observed fields, hence zero local slots.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSure = (android.widget.Button) bindings[3];
        // The root comes from slot 0 and its tag is cleared after mapping; the views found by id
        // are not touched.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDetails = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag keeps hasPendingBindings true until the first executeBindings
                // call.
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
        // Without variables, every id is refused.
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
            // Nothing is evaluated; the pass only resets the mask to zero.
            mDirtyFlags = 0;
        }
    }

    public static TribeNoticeOneButtonDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Binds only a view tagged for this layout. Any other tag, or none, throws a
        // RuntimeException that names the tag found.
        if (!"layout/dialog_tribe_notice_one_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lanlalin.blockymods.databinding.TribeNoticeOneButtonDialogBinding(bindingComponent, view);
    }
}
