/*
 * Binds the dialog_game_count_down layout. It holds the root LinearLayout and three views: an
 * inner llDialog container, the tvCountDown text and the btnCancel button. It declares no
 * variables or expressions, so the countdown text and the cancel click must be set by callers
 * through the public fields. setVariable never accepts an id, and executeBindings only clears the
 * dirty flag. Construction maps the tree, clears the root's tag and marks the binding dirty.
 * Instances come from inflate or from bind on a view carrying the matching layout tag.
 */
package com.lanlalin.imchat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.imchat.R;

public class DialogGameCountDownBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the mapBindings result, with slot 0 as the root. Here the slots
     * are llDialog 1, tvCountDown 2 and btnCancel 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    public final Button btnCancel;
    public final LinearLayout llDialog;
    private final LinearLayout mboundView0;
    public final TextView tvCountDown;

    // runtime flag
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.llDialog, 1);
        sViewsWithIds.put(com.fkbl.sandbox.R.id.tvCountDown, 2);
        sViewsWithIds.put(com.fkbl.sandbox.R.id.btnCancel, 3);
    }

    public DialogGameCountDownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 4 must equal the highest slot plus one. Adding a view id without raising it
        // would make the array too small for the new slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[3];
        this.llDialog = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was already checked in bind, so the root's layout tag can be cleared.
        this.mboundView0.setTag(null);
        this.tvCountDown = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit 0x1 stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true right after construction, because mDirtyFlags starts at -1 and
            // invalidateAll then sets it to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // Swaps the flags to zero under the lock so that concurrent invalidations are not lost
            // mid-read. Nothing else is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogGameCountDownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGameCountDownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which may attach the inflated root to the parent.
        return (DialogGameCountDownBinding)DataBindingUtil.inflate(inflater, com.fkbl.sandbox.R.layout.dialog_game_count_down, root, attachToRoot, bindingComponent);
    }
    public static DialogGameCountDownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGameCountDownBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so bind's tag check still guards the result.
        return bind(inflater.inflate(com.fkbl.sandbox.R.layout.dialog_game_count_down, null, false), bindingComponent);
    }
    public static DialogGameCountDownBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGameCountDownBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails here with a RuntimeException
        // that names the tag it found.
        if (!"layout/dialog_game_count_down_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogGameCountDownBinding(bindingComponent, view);
    }
}
