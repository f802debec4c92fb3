/*
 * Gives the recharge dialog layout typed access to its title, details text and confirm button. The
 * constructor maps them, clears the root tag and invalidates, which queues a first pass. That pass
 * only resets the dirty flags, because nothing is bound to data and no variable is accepted.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;

public class RechargeDialogBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three ids take slots 1 to 3 and the root takes slot 0, which gives the size of 4 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDetails, 2);
        sViewsWithIds.put(R.id.btnSure, 3);
    }
    // views
    public final android.widget.Button sureButton;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView detailsText;
    public final android.widget.TextView titleText;
    /**
     * An initial value of -1 sets every bit, so hasPendingBindings is already true while the
     * constructor runs.
     */
    private long mDirtyFlags = -1;

    public RechargeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.sureButton = (android.widget.Button) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's plain tag is cleared. The id-marked views keep theirs.
        this.rootLayout.setTag(null);
        this.detailsText = (android.widget.TextView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Flags the single dirty bit and requests a rebind, so executeBindings runs once after
        // construction.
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
            // Reports pending work until executeBindings has run and zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so each call reports false.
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
            // Snapshotting and clearing under the lock pairs with invalidateAll. A flag set while
            // the pass runs survives for the next pass.
            mDirtyFlags = 0;
        }
    }

    public static RechargeDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this dialog's layout tag, including a view with no
        // tag, by throwing a RuntimeException.
        if (!"layout/dialog_app_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RechargeDialogBinding(bindingComponent, view);
    }
}
