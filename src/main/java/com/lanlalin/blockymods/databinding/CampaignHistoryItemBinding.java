/*
 * Binds one campaign-history list item by reading a CampaignHistory from the view model and
 * writing its texts into seven TextViews. Every change path sets one bit of a three-bit mask: 0x1
 * view model, 0x2 view-model field 304 and 0x4 full refresh. executeBindings recomputes and
 * rewrites every view whenever any of these bits is set, because all work is guarded by the same
 * mask 0x7. The history's status also selects the top-result background through
 * DisplayResourceUtils, and tvIntegralReward is shown only when the status equals 2.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.CampaignHistory;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.campaignhistory.CampaignHistoryViewModel;

public class CampaignHistoryItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout containerLayout;
    private final TextView tvTopResult;
    private final TextView tvDate;
    private final TextView tvVs;
    private final TextView tvBetResult;
    private final TextView tvBetIntegral;
    private final TextView tvReward;
    private final TextView tvIntegralReward;
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    private CampaignHistoryViewModel viewModel;

    public CampaignHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used only for the view model.
        super(bindingComponent, root, 1);
        // Finds the 8 views by binding tag and index. With sViewsWithIds null, no view is found by
        // id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tvTopResult = (TextView) bindings[1];
        this.tvTopResult.setTag(null);
        this.tvDate = (TextView) bindings[2];
        this.tvDate.setTag(null);
        this.tvVs = (TextView) bindings[3];
        this.tvVs.setTag(null);
        this.tvBetResult = (TextView) bindings[4];
        this.tvBetResult.setTag(null);
        this.tvBetIntegral = (TextView) bindings[5];
        this.tvBetIntegral.setTag(null);
        this.tvReward = (TextView) bindings[6];
        this.tvReward.setTag(null);
        this.tvIntegralReward = (TextView) bindings[7];
        this.tvIntegralReward.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // One bit is enough, because executeBindings tests only the mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, including bits set after the last snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 32 sets the view model. Other ids return false.
            case 32 :
                setViewModel((CampaignHistoryViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CampaignHistoryViewModel viewModel) {
        // Slot 0 tracks the view model, so its notifications reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CampaignHistoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CampaignHistoryViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x1 and id 304 sets 0x2. Both are in 0x7, so either one repaints every
        // view. Other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means changes that arrive during
            // this pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelCampaignHistoryDateStr = null;
        String viewModelCampaignHistoryBetIntegral = null;
        String viewModelCampaignHistoryVS = null;
        Drawable viewModelCampaignHistoryBg = null;
        int viewModelCampaignHistoryStatusInt2VISIBLEGONE = 0;
        String viewModelCampaignHistoryIntegralReward = null;
        int viewModelCampaignHistoryStatusInt2 = 0;
        String viewModelCampaignHistoryTopResult = null;
        String viewModelCampaignHistoryRewardResult = null;
        CampaignHistory viewModelCampaignHistory = null;
        CampaignHistoryViewModel viewModel = this.viewModel;
        String viewModelCampaignHistoryBetResult = null;


        // All views share one mask, so any pending bit recomputes every value from the current
        // history.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no view model, or with a null history, every text stays null and the status
                // stays 0.
                if (viewModel != null) {
                    // read viewModel.campaignHistory
                    viewModelCampaignHistory = viewModel.getCampaignHistory();
                }


                if (viewModelCampaignHistory != null) {
                    // read viewModel.campaignHistory.getDateStr()
                    viewModelCampaignHistoryDateStr = viewModelCampaignHistory.getDateStr();
                    // read viewModel.campaignHistory.getVS()
                    viewModelCampaignHistoryVS = viewModelCampaignHistory.getVS();
                    // read viewModel.campaignHistory.betIntegral()
                    viewModelCampaignHistoryBetIntegral = viewModelCampaignHistory.betIntegral();
                    // read viewModel.campaignHistory.getBetResult()
                    viewModelCampaignHistoryBetResult = viewModelCampaignHistory.getBetResult();
                    // read viewModel.campaignHistory.rewardResult()
                    viewModelCampaignHistoryRewardResult = viewModelCampaignHistory.rewardResult();
                    // read viewModel.campaignHistory.getIntegralReward()
                    viewModelCampaignHistoryIntegralReward = viewModelCampaignHistory.getIntegralReward();
                    // read viewModel.campaignHistory.getStatus()
                    viewModelCampaignHistoryStatusInt2 = viewModelCampaignHistory.getStatus();
                    // read viewModel.campaignHistory.getTopResult()
                    viewModelCampaignHistoryTopResult = viewModelCampaignHistory.getTopResult();
                }


                // read DisplayResourceUtils.getCampaignHistoryBg(viewModel.campaignHistory.getStatus())
                viewModelCampaignHistoryBg = DisplayResourceUtils.getCampaignHistoryBg(viewModelCampaignHistoryStatusInt2);


                // read viewModel.campaignHistory.getStatus() == 2
                boolean viewModelCampaignHistoryStatusIs2 = (viewModelCampaignHistoryStatusInt2) == (2);


                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelCampaignHistoryStatusIs2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.campaignHistory.getStatus() == 2 ? VISIBLE : GONE
                    viewModelCampaignHistoryStatusInt2VISIBLEGONE = ((viewModelCampaignHistoryStatusIs2) ? (View.VISIBLE) : (View.GONE));
        }
        // Status 2 shows tvIntegralReward. Any other value, including the 0 used when no history
        // is present, makes it GONE. A missing history still passes status 0 to
        // getCampaignHistoryBg for the top-result background.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.tvTopResult, viewModelCampaignHistoryBg);
            TextViewBindingAdapter.setText(this.tvTopResult, viewModelCampaignHistoryTopResult);
            TextViewBindingAdapter.setText(this.tvDate, viewModelCampaignHistoryDateStr);
            TextViewBindingAdapter.setText(this.tvVs, viewModelCampaignHistoryVS);
            TextViewBindingAdapter.setText(this.tvBetResult, viewModelCampaignHistoryBetResult);
            TextViewBindingAdapter.setText(this.tvBetIntegral, viewModelCampaignHistoryBetIntegral);
            TextViewBindingAdapter.setText(this.tvReward, viewModelCampaignHistoryRewardResult);
            TextViewBindingAdapter.setText(this.tvIntegralReward, viewModelCampaignHistoryIntegralReward);
            this.tvIntegralReward.setVisibility(viewModelCampaignHistoryStatusInt2VISIBLEGONE);
        }
    }

    public static CampaignHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view whose tag names this layout is accepted. Any other tag, including null,
        // throws before the binding is built.
        if (!"layout/item_campaign_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampaignHistoryItemBinding(bindingComponent, view);
    }
}
