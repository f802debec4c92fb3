/*
 * Binds the turntable dialog layout to an AdsTurntableDialog. actionButton runs dismissCommand,
 * and selectButton, a CenterButton, runs rewardCommand and is enabled or disabled from the
 * canScroll observable. setViewModel sets bit 1 and invalidateAll sets bit 2. When canScroll
 * notifies through observable slot 0, onFieldChange sets bit 0, and the next executeBindings
 * refreshes only the enabled state. The click commands are reassigned only when bit 1 or bit 2 is
 * set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.adsturntable.AdsTurntableDialog;
import com.lanlalin.blockymods.view.widget.CenterButton;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class AdsTurntableBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private AdsTurntableDialog viewModel;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final Button actionButton;
    private final CenterButton selectButton;
    public final RecyclerView rewardList;
    public final TextView selectText;
    public final View selectView;
    public final View topDivider;
    public final View middleDivider;
    public final View lowerView;
    public final View overlayView;

    static {
        sViewsWithIds.put(R.id.view13, 3);
        sViewsWithIds.put(R.id.view14, 4);
        sViewsWithIds.put(R.id.textvSelect, 5);
        sViewsWithIds.put(R.id.rvReward, 6);
        sViewsWithIds.put(R.id.vSelect, 7);
        sViewsWithIds.put(R.id.view17, 8);
        sViewsWithIds.put(R.id.view16, 9);
    }

    public AdsTurntableBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for canScroll.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root and the two buttons (slots 0–2) carry binding tags that must be cleared.
        // The other seven views are found through the ids in sViewsWithIds at slots 3–9.
        this.rootLayout.setTag(null);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setTag(null);
        this.selectButton = (CenterButton) bindings[2];
        this.selectButton.setTag(null);
        this.rewardList = (RecyclerView) bindings[6];
        this.selectText = (TextView) bindings[5];
        this.selectView = (View) bindings[7];
        this.topDivider = (View) bindings[3];
        this.middleDivider = (View) bindings[4];
        this.lowerView = (View) bindings[9];
        this.overlayView = (View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is bit 2, so the first rebind covers both the commands and the enabled
            // state.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 17 is accepted; other ids return false.
        if (17 != variableId) {
            return false;
        }
        setViewModel((AdsTurntableDialog) variable);
        return true;
    }

    public void setViewModel(AdsTurntableDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    private boolean onEnabledChanged(ObservableField<Boolean> localFieldId, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0 and reports a change; other ids are ignored.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    protected void executeBindings() {
        ReplyCommand replyCommand = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdsTurntableDialog viewModel = this.viewModel;
        boolean enabled;
        ReplyCommand dismissCommand;
        // bit 0: canScroll changed, bit 1: view model changed
        if ((dirtyFlags & 7) != 0) {
            ObservableField<Boolean> canScroll;
            // The commands are read only on a view-model change or a full rebind, and only when a
            // view model exists; otherwise both stay null.
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                dismissCommand = viewModel.dismissCommand;
                replyCommand = viewModel.rewardCommand;
            } else {
                replyCommand = null;
                dismissCommand = null;
            }
            if (viewModel != null) {
                canScroll = viewModel.canScroll;
            } else {
                canScroll = null;
            }
            // Moves the slot-0 listener to the current canScroll field. When there is no view
            // model, the slot is cleared.
            updateRegistration(0, canScroll);
            // A null field or null value gives false, which disables selectButton. Example:
            // canScroll holds true, so selectButton is enabled.
            enabled = DynamicUtil.safeUnbox(canScroll != null ? canScroll.get() : null);
        } else {
            // Reached only when no relevant bit is set, so neither of the apply blocks below runs.
            enabled = false;
            dismissCommand = null;
        }
        // Example: flags 1 (only canScroll changed) gives 1 & 6 = 0, so the click commands are
        // kept, while 1 & 7 ≠ 0 still updates setEnabled.
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapters.clickCommand(this.actionButton, dismissCommand, false);
            ViewBindingAdapters.clickCommand(this.selectButton, replyCommand, false);
        }
        if ((dirtyFlags & 7) != 0) {
            this.selectButton.setEnabled(enabled);
        }
    }

    public static AdsTurntableBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_ads_turntable_0".equals(view.getTag())) {
            return new AdsTurntableBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
