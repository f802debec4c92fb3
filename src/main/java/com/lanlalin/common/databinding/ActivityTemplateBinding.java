/*
 * Data binding class for the activity_template layout. The constructor maps the layout's views
 * into public fields once, and the usual dirty-flag cycle then runs with nothing to bind.
 * mDirtyFlags starts non-zero, invalidateAll sets it and requests a rebind, and executeBindings
 * clears it. hasPendingBindings is therefore true only between a set and the next clear.
 */
package com.lanlalin.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.common.R;

/**
 * The activity_template layout: a title bar (back button, title, right icon and right text
 * buttons), a tip under the right button and the frame the hosted fragment goes in. It binds no
 * variables; TemplateActivity sets the views itself.
 */
public class ActivityTemplateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tbTemplateBar, 1);
        sViewsWithIds.put(R.id.ibTemplateLeft, 2);
        sViewsWithIds.put(R.id.tvTemplateTitle, 3);
        sViewsWithIds.put(R.id.ibTemplateRight, 4);
        sViewsWithIds.put(R.id.tvTemplateRight, 5);
        sViewsWithIds.put(R.id.tvTip, 6);
        sViewsWithIds.put(R.id.flTemplateContent, 7);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final Toolbar tbTemplateBar;
    public final ImageButton ibTemplateLeft;
    public final TextView tvTemplateTitle;
    public final ImageButton ibTemplateRight;
    public final TextView tvTemplateRight;
    public final TextView tvTip;
    public final FrameLayout flTemplateContent;

    public ActivityTemplateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus the seven ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag the root was inflated with, which is the tag bind checks;
        // setRootTag then links the root to this binding.
        this.rootLayout.setTag(null);
        this.tbTemplateBar = (Toolbar) bindings[1];
        this.ibTemplateLeft = (ImageButton) bindings[2];
        this.tvTemplateTitle = (TextView) bindings[3];
        this.ibTemplateRight = (ImageButton) bindings[4];
        this.tvTemplateRight = (TextView) bindings[5];
        this.tvTip = (TextView) bindings[6];
        this.flTemplateContent = (FrameLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables or observed fields to track
            // separately.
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
        // Accepts no variable: every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityTemplateBinding bind(View view, DataBindingComponent component) {
        // Binds only a view that carries this layout's root tag; any other view throws.
        if ("layout/activity_template_0".equals(view.getTag())) {
            return new ActivityTemplateBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
