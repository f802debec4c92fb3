/*
 * Gives typed access to the views of a dialog with a title, details text, a checkbox, a video area
 * with an image button, and cancel and confirm buttons. Nothing is bound to data: the constructor
 * looks the seven views up by id, setVariable always returns false and executeBindings merely
 * clears the flag set by invalidateAll. Callers therefore set text, checked state and listeners
 * directly on the public fields.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;

public class DialogNotWifiBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnCancel;
    public final Button btnSure;
    public final ImageView btnVideo;
    public final CheckBox cbWifi;
    private final LinearLayout rootLayout;
    public final TextView tvDetails;
    public final TextView tvTitle;
    public final View vVideo;
    private long dirtyFlags = -1;

    static {
        // Ids map to slots 1 to 7 of the array mapBindings fills, with the root in slot 0; a new
        // view in the layout needs an entry here and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDetails, 2);
        sViewsWithIds.put(R.id.cbWifi, 3);
        sViewsWithIds.put(R.id.vVideo, 4);
        sViewsWithIds.put(R.id.btnVideo, 5);
        sViewsWithIds.put(R.id.btnCancel, 6);
        sViewsWithIds.put(R.id.btnSure, 7);
    }

    public DialogNotWifiBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 8 is the array size: one slot for the root plus the seven ids above.
        final Object[] bindings = this.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[6];
        this.btnSure = (Button) bindings[7];
        // btnVideo is an ImageView and vVideo a plain View, so each cast follows the element type
        // in the layout, not the field name.
        this.btnVideo = (ImageView) bindings[5];
        this.cbWifi = (CheckBox) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDetails = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        this.vVideo = (View) bindings[4];
        this.setRootTag(root);
        // Marks the binding pending so the first rebind pass runs and clears the flag.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variable id is accepted, so every call returns false.
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static DialogNotWifiBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast with a RuntimeException when the root's tag names a different layout.
        if (!"layout/dialog_not_wifi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogNotWifiBinding(bindingComponent, view);
        }
    }
}
