/*
 * Binds the campaign integral-reward dialog so that its claim button runs the view model's
 * closeCommand. Setting a CampaignIntegralRewardDialog marks bit 0x1 and requests a rebind;
 * executeBindings then re-attaches the command. Nothing else in the layout is data-bound, and no
 * observable fields are tracked.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class CampaignIntegralRewardDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The flash icon and reward row are found by id at slots 2 and 3 and only exposed as
        // fields; slot 1 is the tagged claim button.
        sViewsWithIds.put(R.id.ivFlash, 2);
        sViewsWithIds.put(R.id.ll_reward, 3);
    }

    private final Button claimButton;
    public final RelativeLayout rootLayout;
    // Dirty bits: 0x1 viewModel, 0x2 full rebind
    private long dirtyFlags = -1L;

    public final ImageView flashIcon;

    public final LinearLayout rewardLayout;

    private CampaignIntegralRewardDialog viewModel;
    public CampaignIntegralRewardDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange never marks anything and only setViewModel and
        // invalidateAll cause rebinds.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flashIcon = (ImageView) bindings[2];
        this.rewardLayout = (LinearLayout) bindings[3];
        this.claimButton = (Button) bindings[1];
        this.claimButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; mask 0x3 in executeBindings covers it and the
                // view-model bit alike.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 30 is the one setViewModel announces; every other id is rejected with false.
            case 30 :
                setViewModel((CampaignIntegralRewardDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CampaignIntegralRewardDialog ViewModel) {
        // The reference is stored before the bit is set, so the scheduled pass reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewModel that arrives during this pass marks
        // a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReplyCommand closeCommand = null;
        CampaignIntegralRewardDialog viewModel = this.viewModel;

        // Example: after setViewModel(null) the flags are 0x1, closeCommand stays null and the
        // claim button is given a null command.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.closeCommand
                    closeCommand = viewModel.closeCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.clickCommand(this.claimButton, closeCommand, false);
        }
    }

    public static CampaignIntegralRewardDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // only views inflated from this layout carry this tag
        if (!"layout/dialog_campaign_get_integral_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampaignIntegralRewardDialogBinding(bindingComponent, view);
    }
}
