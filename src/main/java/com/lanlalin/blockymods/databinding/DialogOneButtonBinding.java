/*
 * Holds typed references to a one-button dialog's title, details text and confirm button inside a
 * ConstraintLayout root, for callers to fill in directly. No data is bound: setVariable always
 * returns false, onFieldChange never reports a change and executeBindings only clears the flag
 * that invalidateAll sets.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.R;

public class DialogOneButtonBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSure;
    private final ConstraintLayout rootLayout;
    public final TextView tvDetails;
    public final TextView tvTitle;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids; the root fills slot 0.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDetails, 2);
        sViewsWithIds.put(R.id.btnSure, 3);
    }

    public DialogOneButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 4 is the root plus three ids; a layout change needs this count, the table and
        // the casts updated together.
        final Object[] bindings = this.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSure = (Button) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, as the other views are found by id.
        this.rootLayout.setTag(null);
        this.tvDetails = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next executeBindings pass resets it.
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
        // No variable id is accepted.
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

    public static DialogOneButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag names another layout is rejected with a RuntimeException.
        if (!"layout/dialog_one_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogOneButtonBinding(bindingComponent, view);
        }
    }
}
