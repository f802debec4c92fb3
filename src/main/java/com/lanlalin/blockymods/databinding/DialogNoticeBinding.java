/*
 * Exposes the views of a notice dialog whose root and an inner block are ConstraintLayouts,
 * holding a dialog title, a NestedScrollView, a title and details text, and confirm and cancel
 * buttons. Eight views are taken by id into public final fields. None are bound to data, so the
 * binding hooks do nothing beyond clearing the single pending flag that invalidateAll sets, and
 * callers fill the views themselves.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.R;

public class DialogNoticeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton btnCancel;
    public final Button btnSure;
    public final ConstraintLayout constraintLayout;
    private final ConstraintLayout rootLayout;
    public final NestedScrollView nestedScrollView;
    public final TextView tvDetails;
    public final TextView tvDialogTitle;
    public final TextView tvTitle;
    public final View view35;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The layout id constraintLayout21 is exposed as the field constraintLayout; renaming
        // either side means updating this table.
        sViewsWithIds.put(R.id.constraintLayout21, 1);
        sViewsWithIds.put(R.id.view35, 2);
        sViewsWithIds.put(R.id.tvDialogTitle, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvDetails, 6);
        sViewsWithIds.put(R.id.btnSure, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
    }

    public DialogNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids above; each cast below must match the
        // element type in the layout or construction fails.
        final Object[] bindings = this.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // btnCancel is cast to AppCompatButton while btnSure is a plain Button, following their
        // types in the layout.
        this.btnCancel = (AppCompatButton) bindings[8];
        this.btnSure = (Button) bindings[7];
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root is found without an id, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[4];
        this.tvDetails = (TextView) bindings[6];
        this.tvDialogTitle = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[5];
        this.view35 = (View) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only makes hasPendingBindings report true until executeBindings runs.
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
        // No variable id is accepted; every call returns false.
        boolean variableSet = false;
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

    public static DialogNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout raises a RuntimeException instead of being bound.
        if (!"layout/dialog_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogNoticeBinding(bindingComponent, view);
        }
    }
}
