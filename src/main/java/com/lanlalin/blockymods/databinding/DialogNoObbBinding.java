/*
 * Holds typed references to a simple dialog's views, a title, a details text and one confirm
 * button, for callers to fill in and wire up directly. It binds no variables, so setVariable
 * always refuses, onFieldChange never reports a change and executeBindings only clears the dirty
 * flag that invalidateAll set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;

public class DialogNoObbBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSure;
    private final LinearLayout rootLayout;
    public final TextView tvDetails;
    public final TextView tvTitle;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view is found by its layout id and placed in the array slot given here; the root
        // takes slot 0.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDetails, 2);
        sViewsWithIds.put(R.id.btnSure, 3);
    }

    public DialogNoObbBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing in this layout is bound to data.
        super(bindingComponent, root, 0);
        final Object[] bindings = this.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSure = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.tvDetails = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 just keeps hasPendingBindings true until the next executeBindings pass
            // clears it.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Always false: no variable id is known to this layout.
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static DialogNoObbBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any root whose tag names another layout, throwing instead of casting unrelated
        // views.
        if (!"layout/dialog_no_obb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogNoObbBinding(bindingComponent, view);
        }
    }
}
