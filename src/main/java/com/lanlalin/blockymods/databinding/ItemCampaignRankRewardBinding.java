/*
 * Fills one campaign rank reward row from a CampaignRankRewardItemViewModel with a title, a reward
 * text held in an observable field, and a goods list. setViewModel stores the model, watches it in
 * observable slot 0 and marks the binding dirty, and onFieldChange does the same when a watched
 * object reports a change. The framework then runs executeBindings, which clears the flag, writes
 * all three values and re-registers the reward text field in slot 1 so its later changes return
 * through onFieldChange.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds one campaign rank reward: title, reward text and its goods list.
 * Dirty flag 0x1 marks a new view model, a change it reports or a change of a field read here;
 * any of them rebinds every view.
 */
public class ItemCampaignRankRewardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView rewardInfoText;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView goodsRecyclerView;
    private com.lanlalin.blockymods.view.fragment.campaignreward.CampaignRankRewardItemViewModel viewModel;
    /**
     * Nonzero means a rebind is pending. It starts at -1, the constructor's invalidateAll sets it
     * to 1 and executeBindings resets it to 0, each time under this object's lock.
     */
    private long dirtyFlags = -1;

    public ItemCampaignRankRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model, 1 for its reward text field.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.rewardInfoText = (android.widget.TextView) bindings[2];
        this.rewardInfoText.setTag(null);
        this.goodsRecyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[3];
        this.goodsRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 42) {
            setViewModel((com.lanlalin.blockymods.view.fragment.campaignreward.CampaignRankRewardItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.lanlalin.blockymods.view.fragment.campaignreward.CampaignRankRewardItemViewModel viewModel) {
        // Registering before storing moves the change listener from the previous model to the new
        // one; a null model leaves slot 0 unwatched.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither id is checked, so a change from the model or its reward text field sets the same
        // single flag, and returning true asks for a rebind.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the values are read, so a change that arrives while binding sets the
            // flag again and causes another pass.
            dirtyFlags = 0;
        }
        com.lanlalin.blockymods.view.fragment.campaignreward.CampaignRankRewardItemViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<String> rewardInfoText = viewModel != null ? viewModel.rewardInfoText : null;
        // Re-registered on every pass so slot 1 follows the current model's field; a new model
        // moves the listener and a null one drops it.
        updateRegistration(1, rewardInfoText);
        String rewardInfoTextValue = rewardInfoText != null ? rewardInfoText.get() : null;
        android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModel != null ? viewModel.title : null);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardInfoText, rewardInfoTextValue);
        // integralInfo and rewardGoodsList go to the list adapter with a linear layout manager of
        // orientation 0, not reversed. A null model passes null for both.
        com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.goodsRecyclerView, viewModel != null ? viewModel.integralInfo : null, viewModel != null ? viewModel.rewardGoodsList : null, me.tatarka.bindingcollectionadapter.LayoutManagers.linear(0, false), false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
    }

    public static ItemCampaignRankRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other tag, null included,
        // throws with the tag in the message.
        if (!"layout/item_campaign_rank_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCampaignRankRewardBinding(bindingComponent, view);
    }
}
