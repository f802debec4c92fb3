/*
 * Binding for a close-app dialog layout that has a title, a details text and a confirm button but
 * no variables or observables. It only resolves its views by id, so callers set texts and
 * listeners on the public fields themselves. executeBindings just clears the dirty flags.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;

public class CloseAppDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final Button btnSure;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvTitle;
    // dirty flag
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutRoot;

    public CloseAppDialogBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 3 come from the id table in the static block at the
        // end of the class.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSure = (Button) bindings[3];
        // Only the root carries a binding tag to clear; the other three views were found by id.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvDetails = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // There is nothing to bind; clearing the flags is what turns hasPendingBindings false
            // after the first pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CloseAppDialogBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, throws RuntimeException.
        if (!"layout/dialog_close_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CloseAppDialogBinding(bindingComponent, view);
    }
    static {
        // Although this block comes after the methods, it runs during class initialization, before
        // any constructor can read the table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDetails, 2);
        sViewsWithIds.put(R.id.btnSure, 3);
    }
}
