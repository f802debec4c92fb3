/*
 * Gives the five-stars dialog layout typed references to its views. The constructor finds the root
 * and four id-marked views through mapBindings, then marks itself dirty so that a first binding
 * pass is scheduled. It has no layout variables or observed fields, so setVariable and
 * onFieldChange always answer false, and executeBindings only clears the dirty flags.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;

public class FiveStarsDialogBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array. Slot 0 is kept for the root, so these four
        // ids need an array of five, which is the count given to mapBindings.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.btnSend, 3);
        sViewsWithIds.put(R.id.btnFiveStar, 4);
    }
    // views
    public final android.widget.Button cancelButton;
    public final android.widget.Button fiveStarButton;
    public final android.widget.Button sendButton;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    public FiveStarsDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelButton = (android.widget.Button) bindings[2];
        this.fiveStarButton = (android.widget.Button) bindings[4];
        this.sendButton = (android.widget.Button) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's plain tag once mapBindings has located it.
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so the first executeBindings pass is
        // queued.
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
            // Stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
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
            // The flags are read and zeroed under the same lock that invalidateAll uses, so a
            // request that arrives during this pass sets them again instead of being overwritten.
            mDirtyFlags = 0;
        }
    }

    public static FiveStarsDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this dialog's layout tag. Any other tag, or none, throws a
        // RuntimeException whose message shows the tag that was found.
        if (!"layout/dialog_app_five_stars_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FiveStarsDialogBinding(bindingComponent, view);
    }
}
