/*
 * Holds the views of the bottom-menu dialog layout without binding any data. It exposes the
 * llDialog container and the vClick view, found by id, so callers can work with them directly.
 * There are no variables or observables, so every pass only clears the pending flag.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.R;

public class NewBottomMenuDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final LinearLayout llDialog;
    /**
     * Gives llDialog and vClick, which have ids but no binding tags, their slots in the view
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    public final View vClick;

    public NewBottomMenuDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llDialog = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // vClick and llDialog keep their tags untouched since they were located by id; only the
        // root's tag is cleared.
        this.vClick = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // There is nothing to bind, so a pass just clears the pending flag, which makes
        // hasPendingBindings false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public static NewBottomMenuDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout throws a RuntimeException naming the tag it found.
        if ("layout/dialog_new_bottom_menu_0".equals(view.getTag())) {
            return new NewBottomMenuDialogBinding(bindingComponent, view);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("view tag isn't correct on view:");
        stringBuilder.append(view.getTag());
        throw new RuntimeException(stringBuilder.toString());
    }

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vClick, 1);
        sViewsWithIds.put(R.id.ll_dialog, 2);
    }
}
