/*
 * Gives the registration-finished dialog typed access to a constraint container, two label
 * TextViews, the account and password text views, and close and save buttons. The constructor
 * pulls all of them out of one mapBindings array, clears the root's tag and invalidates, which
 * schedules one binding pass. No variables or observed fields exist, so that pass only resets the
 * dirty flags, and setVariable and onFieldChange always return false.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;

public class RegisterFinishDialogBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven ids fill slots 1 to 7 and the root sits in slot 0, which is why mapBindings is
        // told to build 8 slots.
        sViewsWithIds.put(R.id.llContainer, 1);
        sViewsWithIds.put(R.id.textView36, 2);
        sViewsWithIds.put(R.id.tvAccount, 3);
        sViewsWithIds.put(R.id.tvPassword, 4);
        sViewsWithIds.put(R.id.btnClose, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.textView37, 7);
    }
    // views
    public final android.widget.Button closeButton;
    public final android.widget.TextView accountLabel;
    public final android.widget.TextView passwordLabel;
    public final android.widget.TextView accountText;
    public final android.widget.TextView passwordText;
    public final android.widget.Button saveButton;
    public final android.support.constraint.ConstraintLayout containerLayout;
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * All bits start set, so the binding counts as pending before invalidateAll narrows the flags
     * to one bit.
     */
    private long mDirtyFlags = -1;

    public RegisterFinishDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.closeButton = (android.widget.Button) bindings[5];
        this.saveButton = (android.widget.Button) bindings[6];
        // Slot 1 is a ConstraintLayout nested inside the root, which is itself a ConstraintLayout
        // in slot 0.
        this.containerLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root only, after mapBindings has found it.
        this.rootLayout.setTag(null);
        this.accountLabel = (android.widget.TextView) bindings[2];
        // The second label comes from slot 7, the last id registered, not from the slot next to
        // the first label in slot 2.
        this.passwordLabel = (android.widget.TextView) bindings[7];
        this.accountText = (android.widget.TextView) bindings[3];
        this.passwordText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Queues the first executeBindings pass by setting the dirty bit and requesting a rebind.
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
            // True from construction until a pass has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any variable id is refused.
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
            // The read and the reset happen under the same monitor as invalidateAll, so a
            // concurrent invalidation is not wiped out.
            mDirtyFlags = 0;
        }
    }

    public static RegisterFinishDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the register-finish layout tag on the view. A missing or different tag throws a
        // RuntimeException that names the tag found.
        if (!"layout/dialog_app_register_finish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterFinishDialogBinding(bindingComponent, view);
    }
}
