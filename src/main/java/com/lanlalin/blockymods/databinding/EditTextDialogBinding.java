/*
 * Binding for a text-entry dialog layout with a title, an EditText and cancel and confirm buttons
 * over a background view. It has no variables or observables; it only resolves the five views by
 * id and exposes them. Reading the entered text and handling clicks is up to the caller.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;

public class EditTextDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewBackground;
    // dirty flag
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout layoutRoot;

    public EditTextDialogBinding(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root in slot 0 plus the five id-only views mapped in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[4];
        this.btnConfirm = (Button) bindings[5];
        this.etMessage = (EditText) bindings[3];
        // Only the root had a binding tag, so it is the only view whose tag is cleared.
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.viewBackground = (View) bindings[1];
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
        // No variables exist in this layout, so every id returns false.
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
            // Nothing is bound; the reset only clears the pending state left by invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static EditTextDialogBinding bind(@NonNull View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact tag, including one with a null tag, throws RuntimeException.
        if (!"layout/dialog_edittext_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditTextDialogBinding(bindingComponent, view);
    }
    static {
        // This runs at class initialization, so the table is filled before any constructor reads
        // it through mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.et_msg, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }
}
