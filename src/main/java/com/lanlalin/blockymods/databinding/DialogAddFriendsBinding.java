/*
 * Holds references to the add-friend dialog's views (an introduction text field plus cancel and
 * confirm buttons under a RelativeLayout root) without binding any data to them; the public fields
 * give access to those views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;

public class DialogAddFriendsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three views are reached only through their ids, at indexes 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnCancel;
    public final Button btnConfirm;
    public final EditText etIntroduce;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.et_my_introduce, 1);
        sViewsWithIds.put(R.id.btn_cancel_add_friend, 2);
        sViewsWithIds.put(R.id.btn_confirm_add_friend, 3);
    }

    public DialogAddFriendsBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[2];
        this.btnConfirm = (Button) bindings[3];
        this.etIntroduce = (EditText) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a binding pass only resets the dirty flags, so hasPendingBindings
        // turns false afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogAddFriendsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag, otherwise a RuntimeException names the tag
        // found.
        if ("layout/dialog_add_friends_0".equals(view.getTag())) {
            return new DialogAddFriendsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
