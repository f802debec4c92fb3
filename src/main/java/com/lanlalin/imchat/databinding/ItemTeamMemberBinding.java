/*
 * Holds direct references to the views of the item_team_member layout: a head image, a remove
 * image and a nickname TextView inside the root RelativeLayout. It binds no variables, so
 * executeBindings only clears the dirty flag. Callers set images, text and listeners through the
 * public fields. The root is public as rlGroup, while the roots in the other bindings here are
 * private.
 */
package com.lanlalin.imchat.databinding;

import android.view.View;

import com.fkbl.sandbox.R;

public class ItemTeamMemberBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three ids take slots 1–3. The root occupies slot 0 without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.ivRemove, 2);
        sViewsWithIds.put(R.id.tvNickName, 3);
    }
    // views
    public final android.widget.ImageView ivHead;
    public final android.widget.ImageView ivRemove;
    public final android.widget.RelativeLayout rlGroup;
    public final android.widget.TextView tvNickName;

    /**
     * All bits set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemTeamMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.ivRemove = (android.widget.ImageView) bindings[2];
        this.rlGroup = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root that bind checked before construction.
        this.rlGroup.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit. requestRebind schedules a pass that only resets it.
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
        // No variables are declared, so every id returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no callback ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so hasPendingBindings reports false after
        // the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemTeamMemberBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamMemberBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemTeamMemberBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_team_member, root, attachToRoot, bindingComponent);
    }
    public static ItemTeamMemberBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamMemberBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent. The caller, for example a list adapter, must attach the root
        // itself.
        return bind(inflater.inflate(R.layout.item_team_member, null, false), bindingComponent);
    }
    public static ItemTeamMemberBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTeamMemberBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from item_team_member fails this check and throws a
        // RuntimeException with the tag it found.
        if (!"layout/item_team_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamMemberBinding(bindingComponent, view);
    }
}
