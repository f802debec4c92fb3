/*
 * Connects a CampaignRuleDialog to its layout by making the dialog's closeCommand the click
 * handler of the ivClose image. The binding observes no fields, so only setDialog (bit 1) and
 * invalidateAll (bit 2) mark it dirty. executeBindings reads and clears those bits, and rebinds
 * the handler whenever either bit is set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.CampaignRuleDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class CampaignRuleDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private CampaignRuleDialog dialog;
    private long mDirtyFlags = -1L;
    public final ImageView ivRuleTop;
    private final ImageView ivClose;
    public final RelativeLayout rlDialog;
    public final RelativeLayout rlRoot;

    static {
        // rl_dialog and iv_rule_top have ids but no binding tags, so they are placed at slots 2
        // and 3 and receive no bound data.
        sViewsWithIds.put(R.id.rl_dialog, 2);
        sViewsWithIds.put(R.id.iv_rule_top, 3);
    }

    public CampaignRuleDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observed-field slots, which is why onFieldChange below always returns false.
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.ivRuleTop = (ImageView) bindings[3];
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.rlDialog = (RelativeLayout) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the click handler to be rebound on the next pass, including the first
            // pass, which the constructor requests.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 45 is accepted and routed to setDialog; other ids return false.
            case 45:
                setDialog((CampaignRuleDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDialog(CampaignRuleDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Bit 1 records that the dialog reference changed; it is covered by mask 3 in
            // executeBindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        ReplyCommand closeCommand;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are taken and reset under the lock, so a setDialog call during binding still
            // triggers a later pass.
            this.mDirtyFlags = 0;
        }
        CampaignRuleDialog campaignRuleDialog = this.dialog;
        // With flags 0 nothing is rebound. With flags 1 or 2 and a null dialog, a null command is
        // handed to the adapter, so clearing the dialog also replaces the old command.
        if ((dirtyFlags & 3) == 0 || campaignRuleDialog == null) {
            closeCommand = null;
        } else {
            closeCommand = campaignRuleDialog.closeCommand;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.clickCommand(this.ivClose, closeCommand, false);
        }
    }

    public static CampaignRuleDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag naming any other layout means the view does not belong to this binding, and a
        // RuntimeException is thrown.
        if ("layout/dialog_campaign_rule_0".equals(view.getTag())) {
            return new CampaignRuleDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
