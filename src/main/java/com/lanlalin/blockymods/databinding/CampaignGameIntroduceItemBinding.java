/*
 * Binds one campaign-game intro list item by keeping a bit mask of pending changes and redrawing
 * only the affected views in executeBindings. Bits are set when the view model is replaced or when
 * any of three observed ObservableFields changes. Two values come from
 * CampaignCenter.newInstance() rather than the view model: betUpdateResult controls whether
 * ivBetResult is visible, and integral fills tvIntegral as text. The view model supplies the
 * checked flag that hides or shows tvHint, plus the commands attached to btnAction and cbNotify.
 * Each change sets bits under a lock and calls requestRebind, and the framework later runs
 * executeBindings to apply them.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.blockymods.view.fragment.campaigngame.CampaignGameIntroduceItemViewModel;
import com.lanlalin.common.binding.adapter.CheckBoxBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class CampaignGameIntroduceItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index 6 is found through this id entry rather than a binding tag, so the constructor has no
     * tag to clear on tvMyIntegral.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnAction;
    private final LinearLayout containerLayout;
    private final TextView tvIntegral;
    private final ImageView ivBetResult;
    private final CheckBox cbNotify;
    private final TextView tvHint;
    public final TextView tvMyIntegral;
    /**
     * Pending bits are 0x1 checked field, 0x2 betUpdateResult, 0x4 integral, 0x8 view model and
     * 0x10 full refresh. Starting at -1 sets every bit until the constructor's invalidateAll
     * narrows the mask to 0x10.
     */
    private long mDirtyFlags = -1L;

    private CampaignGameIntroduceItemViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.tv_my_integral, 6);
    }

    public CampaignGameIntroduceItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observable slots, matching the local field ids 0 to 3 that
        // onFieldChange handles.
        super(bindingComponent, root, 4);
        // Collects the layout's 7 views into an array indexed by the layout's own numbering, and
        // the casts below depend on those positions.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnAction = (Button) bindings[2];
        // Clearing the tag removes the binding marker once the view has been located.
        this.btnAction.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tvIntegral = (TextView) bindings[1];
        this.tvIntegral.setTag(null);
        this.ivBetResult = (ImageView) bindings[3];
        this.ivBetResult.setTag(null);
        this.cbNotify = (CheckBox) bindings[4];
        this.cbNotify.setTag(null);
        this.tvHint = (TextView) bindings[5];
        this.tvHint.setTag(null);
        this.tvMyIntegral = (TextView) bindings[6];
        setRootTag(root);
        // Schedules a first full pass so the views are filled even before a view model is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns instead of ORing, because 0x10 is part of every mask that
                // executeBindings tests, so this one bit refreshes all four view groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits from a rebind that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 27 is accepted. Any other id leaves the binding untouched and
            // returns false.
            case 27 :
                setViewModel((CampaignGameIntroduceItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CampaignGameIntroduceItemViewModel viewModel) {
        // Slot 3 now tracks this view model, so its own notifications reach onChangeViewModel.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x18 and 0x19, so a new view model refreshes the commands and
            // tvHint but not the CampaignCenter values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case casts to the type
        // registered in that slot and turns the notification into one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeBetResult((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeIntegral((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModel((CampaignGameIntroduceItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        // Only a notification with field id 0 sets the bit. Any other id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBetResult(ObservableField<Integer> BetResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntegral(ObservableField<Integer> Integral, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CampaignGameIntroduceItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String campaignCenterIntegralText = null;
        Integer missingBetUpdateResult = null;
        CampaignGameIntroduceItemViewModel viewModel = this.viewModel;
        int betResultVisibility = 0;
        int viewModelEnabledVisibility = 0;
        ReplyCommand<Boolean> viewModelOnCheckedChangedCommand = null;
        ReplyCommand viewModelOnViewMyCampaignHistoryClickCommand = null;

        // Runs on a betUpdateResult change (0x2) or a full refresh (0x10). A null field or null
        // value unboxes to 0. For example, a result of 3 makes ivBetResult VISIBLE, while 0 or -2
        // makes it GONE.
        if ((dirtyFlags & 0x12L) != 0) {
                    // read CampaignCenter.newInstance().betUpdateResult
                    ObservableField<Integer> campaignCenterBetUpdateResult = CampaignCenter.newInstance().betUpdateResult;
                    // Registering slot 1 again on every pass points the listener at the field that
                    // CampaignCenter.newInstance() returns now, so later changes to it set bit
                    // 0x2.
                    updateRegistration(1, campaignCenterBetUpdateResult);

                    // read CampaignCenter.newInstance().betUpdateResult.get() > 0
                    boolean campaignCenterBetUpdateResultGreaterThan0 = DynamicUtil.safeUnbox(campaignCenterBetUpdateResult != null ? campaignCenterBetUpdateResult.get() : missingBetUpdateResult) > 0;

                    if ((dirtyFlags & 0x12L) != 0) {
                        if (campaignCenterBetUpdateResultGreaterThan0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read CampaignCenter.newInstance().betUpdateResult.get() > 0 ? VISIBLE : GONE
                        betResultVisibility = campaignCenterBetUpdateResultGreaterThan0 ? View.VISIBLE : View.GONE;
        }

        // Runs on an integral change (0x4) or a full refresh. A missing field or value is shown as
        // "0", and 150 is shown as "150".
        if ((dirtyFlags & 0x14L) != 0) {
                        // read CampaignCenter.newInstance().integral
                        ObservableField<Integer> campaignCenterIntegral = CampaignCenter.newInstance().integral;
                        updateRegistration(2, campaignCenterIntegral);

                        // read CampaignCenter.newInstance().integral.get(), shown as 0 when missing
                        campaignCenterIntegralText = String.valueOf(DynamicUtil.safeUnbox(campaignCenterIntegral != null ? campaignCenterIntegral.get() : null));
        }

        // Runs when the checked field, the view model or everything is dirty. Without a view model
        // the field is null and unboxes to false, which keeps tvHint VISIBLE; a true value makes
        // it GONE.
        if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Boolean> viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.checked;
                }
                updateRegistration(0, viewModelEnabled);

                // read viewModel.enabled.get()
                boolean viewModelEnabledGetBoolean = DynamicUtil.safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);

                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelEnabledGetBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.enabled.get() ? GONE : VISIBLE
                    viewModelEnabledVisibility = viewModelEnabledGetBoolean ? View.GONE : View.VISIBLE;
            // Commands are read again only for a new view model or a full refresh, because a
            // change to the checked field alone (0x1) cannot change them. Without a view model
            // both stay null, and null is passed to the adapters.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.onCheckedChangedCommand
                    viewModelOnCheckedChangedCommand = viewModel.checkedCommand;
                    // read viewModel.onViewMyCampaignHistoryClickCommand
                    viewModelOnViewMyCampaignHistoryClickCommand = viewModel.historyCommand;
            }
        }

        // Each group of views is written under the same mask used to compute its values, so views
        // whose inputs did not change are left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.clickCommand(this.btnAction, viewModelOnViewMyCampaignHistoryClickCommand, false);
            CheckBoxBindingAdapters.onCheckedChangeListener(this.cbNotify, viewModelOnCheckedChangedCommand, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntegral, campaignCenterIntegralText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.ivBetResult.setVisibility(betResultVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.tvHint.setVisibility(viewModelEnabledVisibility);
        }
    }

    public static CampaignGameIntroduceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view whose tag names this layout is accepted. Any other tag, including null,
        // throws before any binding is built.
        if (!"layout/item_campaign_game_introduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampaignGameIntroduceItemBinding(bindingComponent, view);
    }
}
