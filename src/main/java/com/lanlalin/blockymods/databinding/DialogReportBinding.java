/*
 * Holds direct references to the report dialog's views, with no data bound. The constructor looks
 * up eight views, and every later rebind only clears the dirty bit. There is no variable and no
 * observed field, so texts and button clicks have to be set by the code that owns the binding,
 * through the public fields.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;

public class DialogReportBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final ImageView ivVideoIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vVideo;
    private long dirtyFlags = -1L;

    public DialogReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Passes 0 observed fields. Nothing is ever registered, so onFieldChange has no case to
        // handle.
        super(bindingComponent, view, 0);
        Object[] os = ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) os[6];
        this.btnSure = (Button) os[7];
        this.ivVideoIcon = (ImageView) os[5];
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.tvReason = (TextView) os[2];
        this.tvTime = (TextView) os[3];
        this.tvTitle = (TextView) os[1];
        this.vVideo = (View) os[4];
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        switch (variableId) {
            default: {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            default:
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogReportBinding bind(@NonNull View view, @Nullable DataBindingComponent localComponent) {
        // Throws for any view whose tag is not the report layout's tag.
        if (!"layout/dialog_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DialogReportBinding(localComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvReason, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.vVideo, 4);
        sViewsWithIds.put(R.id.btnVideo, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnSure, 7);
    }
}
