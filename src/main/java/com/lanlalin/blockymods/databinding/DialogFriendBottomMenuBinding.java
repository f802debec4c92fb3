/*
 * Gives typed access to the views of the friend bottom-menu dialog layout without binding any
 * data. The static id table places five views into fixed slots of the mapped array, and the
 * constructor exposes them as public fields for callers to wire up directly. executeBindings only
 * clears the dirty flags.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;

public class DialogFriendBottomMenuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so
        // the slots run 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vClick, 1);
        sViewsWithIds.put(R.id.ll_dialog,2);
        sViewsWithIds.put(R.id.tv_modify_remarks, 3);
        sViewsWithIds.put(R.id.tv_delete_friend, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }
    public final LinearLayout llDialog;
    public final TextView tvCancel;
    public final TextView tvDeleteFriend;
    public final TextView tvModifyRemarks;
    public final View viewClick;
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1;

    public DialogFriendBottomMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llDialog = (LinearLayout) bindings[2];
        this.mRootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views are found by id, not by tag, and are
        // left untouched.
        this.mRootLayout.setTag(null);
        this.tvCancel = (TextView) bindings[5];
        this.tvDeleteFriend = (TextView) bindings[4];
        this.tvModifyRemarks = (TextView) bindings[3];
        this.viewClick = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogFriendBottomMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_friend_bottom_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFriendBottomMenuBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 exists only so hasPendingBindings reports true until the empty
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The layout declares no variables, so every id is rejected with false.
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Nothing is bound here; clearing the flags is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
