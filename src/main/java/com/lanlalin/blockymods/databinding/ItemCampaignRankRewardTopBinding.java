/*
 * Binds one rank-reward header row: a text view showing a campaign rank and a button that runs the
 * item view model's click command. Dirty bits drive all work: bit 1 marks the rank observable, bit
 * 2 the view model, and bit 4 a full refresh. Setters and change callbacks only raise bits and
 * request a rebind, and executeBindings later takes and clears the bits under the lock and updates
 * only the views whose masks match. The rank is not read from the view model but from a
 * CampaignCenter obtained on each rank refresh.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.blockymods.view.fragment.campaignreward.CampaignRewardItemViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemCampaignRankRewardTopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView rankText;
    private final Button rewardButton;
    private final LinearLayout rootLayout;
    private CampaignRewardItemViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 4, the bit that
     * both masks in executeBindings include.
     */
    private long mDirtyFlags = -1L;

    public ItemCampaignRankRewardTopBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots: slot 0 for the rank field and slot 1 for the view
        // model.
        super(bindingComponent, root, 2);
        // Maps 3 tagged views: index 0 is the root layout, 1 the rank text and 2 the button;
        // clearing each tag afterwards marks the view as already mapped.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.rankText = (TextView) bindings[1];
        this.rankText.setTag((Object) null);
        this.rewardButton = (Button) bindings[2];
        this.rewardButton.setTag((Object) null);
        this.setRootTag(root);

        // Forces a first full pass so both views are filled even if no view model is ever set.
        this.invalidateAll();
    }


    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 4 is the catch-all bit: mask 5 (1|4) and mask 6
            // (2|4) both fire on the next pass.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }


    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }


    /**
     * Only variable id 43 is accepted; any other id returns false so the caller can tell that this
     * layout has no such variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 43:
                this.setViewModel((CampaignRewardItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CampaignRewardItemViewModel ViewModel) {
        // Registering in slot 1 moves the listener from the previous view model to the new one, so
        // later changes on the old one stop reaching this binding.
        this.updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the rank field registered in executeBindings, and slot 1 the view
                // model registered in setViewModel; other slots report no change.
                return this.onChangeRank((ObservableField<String>) object, fieldId);
            case 1:
                return this.onChangeViewModel((CampaignRewardItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRank(ObservableField<String> Rank, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the rank dirty; any other id returns false and causes no
            // rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CampaignRewardItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 2, so other property notifications from the view model are
            // ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }


    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving while views are being updated
        // raises bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String rankStr = null;
        String valueOfRank = null;
        ReplyCommand clickCommand = null;

        CampaignRewardItemViewModel viewModel = this.mViewModel;

        if ((5L & dirtyFlags) != 0) {
            // Mask 5 fires on a rank change or full refresh; the rank field is fetched again and
            // re-registered in slot 0, replacing any earlier listener.
            CampaignCenter center = CampaignCenter.newInstance();
            ObservableField<String> rank = center.rank;
            this.updateRegistration(0, rank);

            if (rank != null) {
                rankStr = rank.get();
            }

            // rankStr is typed String, so this calls String.valueOf(Object): a null field or null
            // value shows as the text "null".
            valueOfRank = String.valueOf(rankStr);
        }

        // Mask 6 fires on a view-model change or full refresh; with a null view model clickCommand
        // stays null and that null is still passed to the button.
        if ((6L & dirtyFlags) != 0 && viewModel != null) {
            clickCommand = viewModel.clickCommand;
        }

        if ((5L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.rankText, valueOfRank);
        }

        if ((6L & dirtyFlags) != 0) {
            ViewBindingAdapters.clickCommand(this.rewardButton, clickCommand, false);
        }

    }


    /**
     * Accepts only a root whose tag equals the layout marker string; any other tag, including
     * null, throws with the tag in the message.
     */
    public static ItemCampaignRankRewardTopBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_campaign_rank_reward_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemCampaignRankRewardTopBinding(bindingComponent, view);
        }
    }

}
