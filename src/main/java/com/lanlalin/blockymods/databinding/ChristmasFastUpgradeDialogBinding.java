/*
 * Binds the fast-upgrade dialog layout to a FastUpgradeDialog view model. The constructor looks up
 * nine views, setViewModel and invalidateAll set dirty bits, and executeBindings applies them. Bit
 * 0x1 follows the observed levelText field, 0x2 the observed totalCost field, 0x4 a newly set view
 * model and 0x8 a full refresh. Buttons, touch commands, the reward list and the currency icon
 * refresh on 0x4 or 0x8; the title and cost texts also refresh when their own field changes.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade.FastUpgradeDialog;
import com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade.RewardListModel;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasUpgradeInfo;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.command.ResponseCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

/**
 * Data binding for the "Christmas Fast Upgrade" dialog (layout dialog_christmas_fast_upgrade).
 * Contains the action buttons, a currency cost text and a reward list.
 */
public class ChristmasFastUpgradeDialogBinding extends ViewDataBinding {
    // No <include> tags here.
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Read once into a local at the start of each executeBindings pass.
     */
    private FastUpgradeDialog viewModel;

    // All bits set: all properties dirty on first bind.
    private long mDirtyFlags = -1;

    // --- Action buttons ---
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final Button upgradeButton;
    public final Button cancelButton;
    public final DataRecyclerView recyclerView;
    private final ConstraintLayout rootLayout;

    // --- TextView bindings ---
    private final TextView currencyText;
    public final TextView titleText;
    public final TextView textView9;

    // Map the single id without binding expression: R.id.textView9 at index 8.
    static {
        sViewsWithIds.put(R.id.textView9, 8);
    }

    public ChristmasFastUpgradeDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Two observable slots: 0 for levelText and 1 for totalCost.
        super(bindingComponent, view, 2);
        // Nine slots: 0 to 7 hold views with binding expressions, and 8 holds the id-only
        // textView9, the only view here not passed to setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.firstButton = (AppCompatButton) bindings[6];
        this.firstButton.setTag(null);
        this.secondButton = (AppCompatButton) bindings[7];
        this.secondButton.setTag(null);
        this.upgradeButton = (Button) bindings[2];
        this.upgradeButton.setTag(null);
        this.cancelButton = (Button) bindings[3];
        this.cancelButton.setTag(null);
        this.recyclerView = (DataRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.currencyText = (TextView) bindings[5];
        this.currencyText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.textView9 = (TextView) bindings[8];
        setRootTag(view);
        invalidateAll();
    }

    // Mark all dirty flags and force a full UI refresh.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR; 0x8 lies inside the 0xc, 0xd and 0xe masks, so every view is
                // rewritten on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // True while any property still needs rebinding.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // Only one variable here: "viewModel" (id 65).
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 65 is accepted; other ids return false and change nothing.
        boolean variableSet = true;
        switch(variableId) {
            case 65 :
                setViewModel((FastUpgradeDialog) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(FastUpgradeDialog viewModel) {
        // Bit 0x4 makes the next pass reload all commands and the reward list and re-register
        // slots 0 and 1 on the new model's fields.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewModel.levelText, shown in titleText; slot 1 is viewModel.totalCost, shown
        // in currencyText.
        switch (localFieldId) {
            case 0: {
                return onTitleFieldChanged((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onCountFieldChanged((ObservableField<Long>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onTitleFieldChanged(ObservableField<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCountFieldChanged(ObservableField<Long> viewModelTotalCost, int fieldId) {
        // A whole-field change (id 0) on totalCost sets 0x2, which only the 0xe mask, the cost
        // text, tests.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the flags under the lock, so changes made during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResponseCommand<MotionEvent, Boolean> viewModelUpgradeTouchCommand = null;
        // Currency code used for the icon when the view model or its upgradeInfo is null.
        int defaultCurrency = 0;
        String totalCostText = null;
        Drawable currencyDrawable = null;
        RewardListModel viewModelRewardList = null;
        ReplyCommand viewModelCloseCommand = null;
        FastUpgradeDialog viewModel = this.viewModel;
        ResponseCommand<MotionEvent, Boolean> viewModelCancelTouchCommand = null;
        ReplyCommand viewModelUpgradeCommand = null;
        String viewModelTitle;

        if ((dirtyFlags & 0xfL) != 0) {
            // Commands, reward list and icon are refreshed only for a new view model or a full
            // refresh.
            if ((dirtyFlags & 0xcL) != 0) {
                ChristmasUpgradeInfo viewModelUpgradeInfo;
                if (viewModel != null) {
                    viewModelUpgradeTouchCommand = viewModel.increaseCommand;
                    viewModelRewardList = viewModel.rewardModel;
                    viewModelUpgradeInfo = viewModel.upgradeInfo;
                    viewModelCloseCommand = viewModel.closeCommand;
                    viewModelCancelTouchCommand = viewModel.decreaseCommand;
                    viewModelUpgradeCommand = viewModel.upgradeCommand;
                } else {
                    viewModelUpgradeInfo = null;
                }
                // Picks the currency icon from the upgrade info's currency, falling back to 0 when
                // there is no info.
                currencyDrawable = DisplayResourceUtils.getButtonSelector(viewModelUpgradeInfo != null ? viewModelUpgradeInfo.getCurrency() : defaultCurrency);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelTitleField;
                if (viewModel != null) {
                    viewModelTitleField = viewModel.levelText;
                } else {
                    viewModelTitleField = null;
                }
                // Registers slot 0 on the current levelText so later set calls reach
                // onFieldChange; a null field leaves the slot unobserved.
                updateRegistration(0, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                } else {
                    viewModelTitle = null;
                }
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Long> viewModelTotalCost;
                if (viewModel != null) {
                    viewModelTotalCost = viewModel.totalCost;
                } else {
                    viewModelTotalCost = null;
                }
                updateRegistration(1, viewModelTotalCost);
                // safeUnbox maps a null Long to 0, so a missing field or value shows "0"; for
                // example, a total cost of 1500 shows as "1500", with no formatting.
                totalCostText = String.valueOf(android.databinding.DynamicUtil.safeUnbox(viewModelTotalCost != null ? viewModelTotalCost.get() : null));
            }
        } else {
            // No dirty bits: defaults only, and none reach a view, because every write below needs
            // a bit inside 0xf.
            viewModelUpgradeCommand = null;
            viewModelCancelTouchCommand = null;
            viewModelCloseCommand = null;
            viewModelRewardList = null;
            viewModelUpgradeTouchCommand = null;
            viewModelTitle = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // firstButton runs closeCommand and secondButton runs upgradeCommand on click, while
            // upgradeButton and cancelButton pass raw touch events to increaseCommand and
            // decreaseCommand.
            ViewBindingAdapters.clickCommand(this.firstButton, viewModelCloseCommand, false);
            ViewBindingAdapters.clickCommand(this.secondButton, viewModelUpgradeCommand, false);
            ViewBindingAdapters.onTouchCommand(this.upgradeButton, viewModelUpgradeTouchCommand);
            ViewBindingAdapters.onTouchCommand(this.cancelButton, viewModelCancelTouchCommand);
            // The reward list gets a linear layout manager with orientation 0, which RecyclerView
            // treats as horizontal, and no reversal; the remaining arguments are fixed nulls,
            // falses and 0.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, (IListLayout) null, viewModelRewardList,
                    me.tatarka.bindingcollectionadapter.LayoutManagers.linear(0, false), false, (ReplyCommand) null, false, 0);
            // The icon and the text of currencyText use different masks: the icon changes with the
            // model, and the number changes with totalCost.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.currencyText, currencyDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.currencyText, totalCostText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
    }

    public static ChristmasFastUpgradeDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's, including a null tag.
        if (!"layout/dialog_christmas_fast_upgrade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChristmasFastUpgradeDialogBinding(bindingComponent, view);
    }
}
