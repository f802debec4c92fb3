/*
 * Data binding class for activity_template_empty, whose root frame is the only view it keeps. It
 * accepts no variables and observes no fields. Its dirty flag only goes from set, after
 * invalidateAll, to cleared in executeBindings.
 */
package com.lanlalin.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.lanlalin.common.R;

/**
 * The activity_template_empty layout: only the frame the hosted fragment goes in, with no title
 * bar. It binds no variables.
 */
public class ActivityTemplateEmptyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views with ids beyond the root are mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public final FrameLayout flTemplateContent;

    public ActivityTemplateEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, holding the root FrameLayout, which is also flTemplateContent.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.flTemplateContent = (FrameLayout) bindings[0];
        // Clears the layout tag before setRootTag links the root to this binding.
        this.flTemplateContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityTemplateEmptyBinding bind(View view, DataBindingComponent component) {
        // Only a view tagged as this layout's root is accepted; any other view throws.
        if ("layout/activity_template_empty_0".equals(view.getTag())) {
            return new ActivityTemplateEmptyBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
