/*
 * Binds one recharge-history row to a RechargeHistoryItemViewModel. Three text views and a root
 * click command come straight from fields of the view model. The time text and the enabled state
 * of the action text come from its PayRecordInfo. The view model sits in observable slot 0. Its
 * changes, setViewModel and invalidateAll set bits in dirtyFlags, and executeBindings uses those
 * bits to decide which groups of views to update.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.rechargehistory.RechargeHistoryItemViewModel;

public class ItemRechargeHistoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.TextView textName;
    @NonNull
    private final android.widget.TextView textSubtitle;
    @NonNull
    private final android.widget.TextView textTime;
    @NonNull
    private final android.widget.TextView textAction;
    private RechargeHistoryItemViewModel viewModel;
    /**
     * Bit 0x1 means the view model was set or reported all properties changed, 0x2 means it
     * reported property 304, and 0x4 means a full invalidate. The field starts at -1, so it counts
     * as pending from the start.
     */
    private long dirtyFlags = -1;

    public ItemRechargeHistoryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observable slot, used for the view model.
        super(bindingComponent, root, 1);
        // Five views are mapped, indices 0 to 4, in the order of the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textName = (android.widget.TextView) bindings[1];
        this.textName.setTag(null);
        this.textSubtitle = (android.widget.TextView) bindings[2];
        this.textSubtitle.setTag(null);
        this.textTime = (android.widget.TextView) bindings[3];
        this.textTime.setTag(null);
        this.textAction = (android.widget.TextView) bindings[4];
        this.textAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks used by executeBindings (0x5 and 0x7), so every view is
            // rebound on the next pass.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 172 is accepted. Other ids return false.
        if (172 == variableId) {
            setViewModel((RechargeHistoryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RechargeHistoryItemViewModel viewModel) {
        // Moves the change listener to the new model before the field is swapped, so later
        // notifications come from the model currently shown.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RechargeHistoryItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RechargeHistoryItemViewModel ViewModel, int fieldId) {
        // A fieldId of 0 (all properties) sets 0x1, which rereads everything. Property 304 sets
        // only 0x2, which rereads just the pay record.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 304) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under one lock, so a flag set concurrently is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lanlalin.common.command.ReplyCommand viewModelOnClickItemRecharge = null;
        java.lang.String viewModelStatusGreen = null;
        boolean androidDatabindingViewDataBindingSafeUnboxIntegerStatus1Int1 = false;
        java.lang.String viewModelStatus = null;
        java.lang.String currency = null;
        java.lang.String vmCreated = null;
        com.lanlalin.blockymods.entity.PayRecordInfo vm = null;
        int integerStatus = 0;
        RechargeHistoryItemViewModel viewModel = this.viewModel;
        int androidDatabindingViewDataBindingSafeUnboxIntegerStatus = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // The 0x5 mask is 0x1 or 0x4. The click command and the three plain text fields are
            // reread only when the model is replaced, reports all properties, or is fully
            // invalidated. A property-304 change (0x2) alone skips them.
            if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onClickItemRecharge
                    viewModelOnClickItemRecharge = viewModel.clickCommand;
                    // read viewModel.statusGreen
                    viewModelStatusGreen = viewModel.statusText;
                    // read viewModel.status
                    viewModelStatus = viewModel.transactionText;
                    // read viewModel.currency
                    currency = viewModel.amountText;
                }
            }

            // The pay record is read for any of the three bits. This is the part that a
            // property-304 change refreshes.
            if (viewModel != null) {
                // read viewModel.payRecordInfo
                vm = viewModel.getPayRecord();
            }


            if (vm != null) {
                // read viewModel.payRecordInfo.created
                vmCreated = vm.getCreated();
                // read viewModel.payRecordInfo.status
                integerStatus = vm.getStatus();
            }


            // The status stays 0 when there is no view model or no pay record.
            androidDatabindingViewDataBindingSafeUnboxIntegerStatus = integerStatus;

            // read viewModel.payRecordInfo.status == 1
            androidDatabindingViewDataBindingSafeUnboxIntegerStatus1Int1 = (androidDatabindingViewDataBindingSafeUnboxIntegerStatus) == (1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The root row runs the view model's click command. When the model is null, the
            // command is null.
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.layoutRoot, viewModelOnClickItemRecharge, false);
            // textName receives the amount text (held in the local named currency), and the next
            // two lines receive the transaction and status texts. All three stay null without a
            // model.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, currency);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, viewModelStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAction, viewModelStatusGreen);
        }
        // The time text and the action's enabled state depend on the pay record, so they are
        // updated under the wider 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, vmCreated);
            this.textAction.setEnabled(androidDatabindingViewDataBindingSafeUnboxIntegerStatus1Int1);
        }
    }

    @NonNull
    public static ItemRechargeHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the root of item_recharge_history, including one with a
        // null tag, by throwing a RuntimeException that shows the actual tag.
        if (!"layout/item_recharge_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeHistoryBinding(bindingComponent, view);
    }

}
