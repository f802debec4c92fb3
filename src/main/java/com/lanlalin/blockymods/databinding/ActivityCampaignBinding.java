/*
 * Binds the campaign screen's views to a CampaignViewModel and to observable fields read from
 * CampaignCenter.newInstance(). Setting the model, or a change in any of the five registered
 * observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose masks they hit. Click
 * commands and the rewards list come from the view model. The visibility of two images and the
 * text of two labels come from CampaignCenter's betUpdateResult, integralReward, rank and integral
 * fields.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.blockymods.view.activity.campaign.CampaignTaskListModel;
import com.lanlalin.blockymods.view.activity.campaign.CampaignViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class ActivityCampaignBinding extends ViewDataBinding {
    /**
     * Neither included layouts nor id-only views exist here, so every view below is reached purely
     * by its binding index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivBackground;
    private final CoordinatorLayout clRoot;
    private final ImageView mboundView10;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final Button mboundView4;
    private final ImageView mboundView5;
    private final TextView mboundView6;
    private final Button mboundView7;
    private final DataRecyclerView rvRewards;
    private final Button mboundView9;

    private CampaignViewModel viewModel;
    /**
     * Pending-work bits: 1 betUpdateResult, 2 integralReward, 4 rank, 8 the view model, 16
     * integral, 32 full refresh. Every read and write goes through synchronized (this), because
     * change callbacks and the rebind can run on different threads.
     */
    private long mDirtyFlags = -1;

    public ActivityCampaignBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Eleven views are mapped, and bindings[0] is the CoordinatorLayout root.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivBackground = (ImageView) bindings[1];
        // Each bound view's tag is cleared after lookup, since the tag only served to locate it.
        this.ivBackground.setTag(null);
        this.clRoot = (CoordinatorLayout) bindings[0];
        this.clRoot.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.rvRewards = (DataRecyclerView) bindings[8];
        this.rvRewards.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 32 alone. Every mask in executeBindings includes 32,
            // so this single bit enables every section.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 47 is accepted. Any other id returns false, telling the caller the
            // variable was not handled here.
            case 47:
                setCampaign((CampaignViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCampaign(CampaignViewModel Campaign) {
        // Slot 3 is registered so that notifications from the new model reach onChangeCampaign.
        // The previous model's registration is replaced.
        updateRegistration(3, Campaign);
        this.viewModel = Campaign;
        synchronized (this) {
            // Bit 8 drives the commands and the rewards list, under mask 40.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBetUpdateResult((ObservableField) object, fieldId);
            case 1:
                return onChangeIntegralReward((ObservableField) object, fieldId);
            case 2:
                return onChangeRank((ObservableField) object, fieldId);
            case 3:
                return onChangeCampaign((CampaignViewModel) object, fieldId);
            case 4:
                return onChangeIntegral((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBetUpdateResult(ObservableField<Integer> BetUpdateResult, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the field dirty. Any other property id
        // returns false and triggers no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIntegralReward(ObservableField<Integer> IntegralReward, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeRank(ObservableField<String> Rank, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeCampaign(CampaignViewModel Campaign, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeIntegral(ObservableField<Integer> Integral, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock. A change that arrives during binding
        // therefore sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CampaignViewModel Campaign = this.viewModel;
        int integralRewardVisibility = 0;
        String androidDatabindingViewModelHelperCampaignCenterNewInstanceRank2Value = null;
        int betUpdateResultVisibility;
        // 33 is bit 1 (betUpdateResult) or bit 32 (full refresh).
        if ((dirtyFlags & 33) != 0) {
            // The field is fetched again on every pass and slot 0 is re-registered, so the
            // listener follows whatever instance newInstance() returns.
            ObservableField<Integer> betUpdateResult = CampaignCenter.newInstance().betUpdateResult;
            updateRegistration(0, betUpdateResult);
            // safeUnbox turns a null field or null value into 0. Example: a value of 3 gives true,
            // so the view is VISIBLE (0); a null value gives 0, so the view is GONE (8).
            boolean androidDatabindingViewModelHelperCampaignCenterNewInstanceBetUpdateResult2ValueGreaterThanInt0 = android.databinding.DynamicUtil.safeUnbox(betUpdateResult != null ? betUpdateResult.get() : null) > 0;
            if ((dirtyFlags & 33) != 0) {
                dirtyFlags = androidDatabindingViewModelHelperCampaignCenterNewInstanceBetUpdateResult2ValueGreaterThanInt0 ? dirtyFlags | 128 : dirtyFlags | 64;
            }
            betUpdateResultVisibility = androidDatabindingViewModelHelperCampaignCenterNewInstanceBetUpdateResult2ValueGreaterThanInt0 ? 0 : 8;
        } else {
            // This value is never applied, because the view update below is gated by the same mask
            // 33.
            betUpdateResultVisibility = 0;
        }
        if ((dirtyFlags & 34) != 0) {
            ObservableField<Integer> integralReward = CampaignCenter.newInstance().integralReward;
            updateRegistration(1, integralReward);
            boolean androidDatabindingViewModelHelperCampaignCenterNewInstanceIntegralReward2ValueGreaterThanInt0 = android.databinding.DynamicUtil.safeUnbox(integralReward != null ? integralReward.get() : null) > 0;
            if ((dirtyFlags & 34) != 0) {
                dirtyFlags = androidDatabindingViewModelHelperCampaignCenterNewInstanceIntegralReward2ValueGreaterThanInt0 ? dirtyFlags | 512 : dirtyFlags | 256;
            }
            integralRewardVisibility = androidDatabindingViewModelHelperCampaignCenterNewInstanceIntegralReward2ValueGreaterThanInt0 ? 0 : 8;
        }
        // 36 is the rank bit 4 or the full refresh; a null rank field leaves the text null.
        if ((dirtyFlags & 36) != 0) {
            ObservableField<String> rank = CampaignCenter.newInstance().rank;
            updateRegistration(2, rank);
            if (rank != null) {
                androidDatabindingViewModelHelperCampaignCenterNewInstanceRank2Value = rank.get();
            }
        }
        ReplyCommand mergerRewardCommand;
        ReplyCommand updateRankCommand;
        ReplyCommand loadCommand;
        ReplyCommand updateRuleCommand;
        CampaignTaskListModel CampaignTaskListModelDataModels;
        ReplyCommand startGameCommand;
        // 40 is the view model bit 8 or the full refresh. With a null model, every command and the
        // task list stay null and are passed on as null.
        if ((dirtyFlags & 40) != 0 && Campaign != null) {
            mergerRewardCommand = Campaign.integralRewardCommand;
            updateRankCommand = Campaign.rankRewardCommand;
            CampaignTaskListModelDataModels = Campaign.tasks;
            startGameCommand = Campaign.gameCommand;
            loadCommand = Campaign.closeCommand;
            updateRuleCommand = Campaign.ruleCommand;
        } else {
            updateRuleCommand = null;
            CampaignTaskListModelDataModels = null;
            mergerRewardCommand = null;
            loadCommand = null;
            startGameCommand = null;
            updateRankCommand = null;
        }
        String stringValueOfComLanlalinBlockymodsViewModelHelperCampaignCenterNewInstanceGetIntegralValue;
        // 48 is the integral bit 16 or the full refresh. String.valueOf of the unboxed value turns
        // 150 into "150", and a null value into "0".
        if ((dirtyFlags & 48) != 0) {
            ObservableField<Integer> integral = CampaignCenter.newInstance().integral;
            updateRegistration(4, integral);
            stringValueOfComLanlalinBlockymodsViewModelHelperCampaignCenterNewInstanceGetIntegralValue = String.valueOf(android.databinding.DynamicUtil.safeUnbox(integral != null ? integral.get() : null));
        } else {
            stringValueOfComLanlalinBlockymodsViewModelHelperCampaignCenterNewInstanceGetIntegralValue = null;
        }
        if ((dirtyFlags & 40) != 0) {
            // Commands are attached as follows: ivBackground gets ruleCommand, mboundView2
            // integralRewardCommand, mboundView4 rankRewardCommand, mboundView7 gameCommand and
            // mboundView9 closeCommand.
            ViewBindingAdapters.clickCommand(this.ivBackground, updateRuleCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView2, mergerRewardCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView4, updateRankCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView7, startGameCommand, false);
            // The rewards list gets only the tasks model. The layout, layout-manager factory and
            // command arguments are all null or false.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rvRewards, (IListLayout) null, CampaignTaskListModelDataModels, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.mboundView9, loadCommand, false);
        }
        // View writes are grouped by the same masks used above, so each view is touched only when
        // its source changed or a full refresh is pending.
        if ((dirtyFlags & 33) != 0) {
            this.mboundView10.setVisibility(betUpdateResultVisibility);
        }
        if ((dirtyFlags & 48) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfComLanlalinBlockymodsViewModelHelperCampaignCenterNewInstanceGetIntegralValue);
        }
        if ((dirtyFlags & 34) != 0) {
            this.mboundView5.setVisibility(integralRewardVisibility);
        }
        if ((dirtyFlags & 36) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidDatabindingViewModelHelperCampaignCenterNewInstanceRank2Value);
        }
    }

    public static ActivityCampaignBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, throws with
        // the tag in the message.
        if ("layout/activity_campaign_0".equals(view.getTag())) {
            return new ActivityCampaignBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
