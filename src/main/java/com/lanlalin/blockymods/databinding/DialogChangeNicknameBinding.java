/*
 * Holds references to the nickname dialog's views and binds nothing to them. There are no
 * variables and no observable registrations, so a pass only clears the single invalidate bit.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;

public class DialogChangeNicknameBinding extends ViewDataBinding {
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnSure;
    public final android.widget.ImageView ivVideoButton;
    public final android.widget.LinearLayout llDiamond;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvDiamond;
    public final android.widget.TextView tvTitle;

    public final android.view.View vVideo;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All seven non-root views are found by id into slots 1 to 7. Slot 5, looked up as
     * R.id.btnVideo, becomes ivVideoButton.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.llDiamond, 2);
        sViewsWithIds.put(R.id.tvDiamond, 3);
        sViewsWithIds.put(R.id.vVideo, 4);
        sViewsWithIds.put(R.id.btnVideo, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnSure, 7);
    }
    public DialogChangeNicknameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Local field count 0, because there are no observables to register.
        this(bindingComponent, root, 0);
    }
    private DialogChangeNicknameBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                        int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[6];
        this.btnSure = (android.widget.Button) bindings[7];
        this.ivVideoButton = (android.widget.ImageView) bindings[5];
        this.llDiamond = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root was found through a binding tag, so it is the only view whose tag is
        // cleared.
        this.rootLayout.setTag(null);
        this.tvDiamond = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.vVideo = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; the next pass just clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
            // The layout has no variables, so every id is rejected.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; hasPendingBindings returns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogChangeNicknameBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the dialog_change_nickname layout marker
        // tag.
        if (!"layout/dialog_change_nickname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChangeNicknameBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
