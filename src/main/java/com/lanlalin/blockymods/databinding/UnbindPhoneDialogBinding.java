/*
 * Gives the unbind-phone dialog typed references to its title, phone number text, code input and
 * three buttons. The constructor resolves all seven through mapBindings, clears the root tag and
 * invalidates, which queues one binding pass. With no variables or observed fields, that pass only
 * clears the dirty flags, and setVariable and onFieldChange always decline.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;

public class UnbindPhoneDialogBinding extends ViewDataBinding {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvPhoneNum, 2);
        // The only editable view in this dialog. Its id maps to slot 3, which the constructor
        // casts to EditText.
        sViewsWithIds.put(R.id.etCode, 3);
        sViewsWithIds.put(R.id.btnGetCode, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        // Six ids take slots 1 to 6 after the root's slot 0, so mapBindings builds 7 slots.
        sViewsWithIds.put(R.id.btnSure, 6);
    }
    // views
    public final android.widget.Button cancelButton;
    public final android.widget.Button getCodeButton;
    public final android.widget.Button sureButton;
    public final android.widget.EditText codeEdit;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView phoneNumText;
    public final android.widget.TextView titleText;
    /**
     * Initialised to -1, so every bit is set and hasPendingBindings is true before the first
     * invalidation.
     */
    private long mDirtyFlags = -1;

    public UnbindPhoneDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancelButton = (android.widget.Button) bindings[5];
        this.getCodeButton = (android.widget.Button) bindings[4];
        this.sureButton = (android.widget.Button) bindings[6];
        this.codeEdit = (android.widget.EditText) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears only the root's plain tag, after mapping.
        this.rootLayout.setTag(null);
        this.phoneNumText = (android.widget.TextView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Setting the one dirty bit and requesting a rebind schedules the first executeBindings
        // pass.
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
            // Remains true until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Without declared variables, every id is turned down.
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
            // A snapshot and reset under the lock shared with invalidateAll keeps an invalidation
            // made mid-pass.
            mDirtyFlags = 0;
        }
    }

    public static UnbindPhoneDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the unbind-phone layout tag. Anything else, including no
        // tag, throws a RuntimeException.
        if (!"layout/dialog_app_unbind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnbindPhoneDialogBinding(bindingComponent, view);
    }
}
