/*
 * Binds the dialog_app_loading layout, keeping its root LinearLayout and the ivLoading ImageView.
 * It declares no variables, so setVariable never accepts one and executeBindings only clears the
 * dirty flag. Callers get an instance from inflate or bind. The constructor maps the view tree,
 * clears the root's tag and marks everything dirty.
 */
package com.lanlalin.imchat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.rong.imkit.R;

public class DialogAppLoadingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array returned by mapBindings. Slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final ImageView ivLoading;
    private final LinearLayout mboundView0;

    // runtime flag
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ivLoading, 1);
    }

    public DialogAppLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers slot 0 for the root and slot 1 for ivLoading.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivLoading = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is read only in bind, before construction, so it can be cleared
        // here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit and means "rebind all". The field also starts at -1, so
            // hasPendingBindings reports true until the first executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared for this layout, so every id is rejected.
        boolean variableSet = false;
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
            // Reads and clears the flags under the lock. Nothing is bound afterwards because the
            // layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogAppLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogAppLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The overload with attachToRoot inflates through DataBindingUtil, which may add the root
        // to the given parent.
        return (DialogAppLoadingBinding)DataBindingUtil.inflate(inflater, com.fkbl.sandbox.R.layout.dialog_app_loading, root, attachToRoot, bindingComponent);
    }
    public static DialogAppLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogAppLoadingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(com.fkbl.sandbox.R.layout.dialog_app_loading, null, false), bindingComponent);
    }
    public static DialogAppLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogAppLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag on the layout's root must equal this exact string. Otherwise a RuntimeException
        // reports the tag that was actually found, including null.
        if (!"layout/dialog_app_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAppLoadingBinding(bindingComponent, view);
    }
}
