/*
 * Maps the four views of the one-button login layout by id and binds nothing. It observes no
 * fields and accepts no variable, and a rebind only clears the dirty flag.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.lanlalin.blockymods.R;

/**
 * Holds the one-button login dialog; the dialog finds its views by id and has no variable.
 */
public class DialogLoginOneButtonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns, so rlBg lands at index 0 and
     * btnSure at index 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBg, 0);
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDetails, 2);
        sViewsWithIds.put(R.id.btnSure, 3);
    }

    private final android.widget.RelativeLayout rlBg;
    private final android.widget.TextView tvTitle;
    private final android.widget.TextView tvDetails;
    private final android.widget.Button btnSure;
    private long dirtyFlags = -1;

    public DialogLoginOneButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observation slots, since nothing here calls updateRegistration.
        super(bindingComponent, root, 0);
        // These views are found by id rather than by binding tag, so no tag is cleared afterwards.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rlBg = (android.widget.RelativeLayout) bindings[0];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvDetails = (android.widget.TextView) bindings[2];
        this.btnSure = (android.widget.Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setting any variable on this layout reports it as
        // unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a rebind only resets the flag that hasPendingBindings reads.
            dirtyFlags = 0;
        }
    }

    public static DialogLoginOneButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws before a binding is built.
        if (!"layout/dialog_login_one_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoginOneButtonBinding(bindingComponent, view);
    }
}
