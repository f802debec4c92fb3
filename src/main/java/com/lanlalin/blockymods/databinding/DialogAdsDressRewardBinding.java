/*
 * Binds the ad dress-reward dialog's views to an AdsDressRewardDialog: its close and show-ad
 * commands and the DressAdsInfo it holds. No observable is registered, so the views refresh only
 * when setDialog or invalidateAll sets a dirty bit and the rebind runs executeBindings. Whether
 * the info's next quantity is zero selects one of two view states. One shows the add button alone;
 * the other shows the close button, the next-quantity tip, the add-quantity control and the added
 * label.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.DressAdsInfo;
import com.lanlalin.blockymods.view.dialog.AdsDressRewardDialog;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class DialogAdsDressRewardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnAdd;
    public final TextView btnAddQty;
    public final Button btnClose;
    private final ConstraintLayout clRoot;
    public final ImageView ivFlash;
    /**
     * Bit 1 marks a new dialog and bit 2 a full refresh; every write is gated by mask 3, either
     * bit.
     */
    private long mDirtyFlags = -1;
    private AdsDressRewardDialog dialog;
    public final TextView tvAdded;
    private final TextView tvNextQtyTip;
    public final TextView tvNextTip;
    public final TextView tvQty;
    public final View viewDivider1;
    public final View viewDivider2;

    static {
        // ivFlash and the two dividers are reached only by id and take part in no expression.
        sViewsWithIds.put(R.id.ivFlash, 8);
        sViewsWithIds.put(R.id.view11, 9);
        sViewsWithIds.put(R.id.view12, 10);
    }

    public DialogAdsDressRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so no field change is ever routed to onFieldChange.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnClose = (Button) bindings[2];
        this.btnClose.setTag(null);
        this.btnAdd = (Button) bindings[3];
        this.btnAdd.setTag(null);
        this.ivFlash = (ImageView) bindings[8];
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvNextQtyTip = (TextView) bindings[5];
        this.tvNextQtyTip.setTag(null);
        this.tvNextTip = (TextView) bindings[6];
        this.tvNextTip.setTag(null);
        this.btnAddQty = (TextView) bindings[7];
        this.btnAddQty.setTag(null);
        this.tvQty = (TextView) bindings[1];
        this.tvQty.setTag(null);
        this.tvAdded = (TextView) bindings[4];
        this.tvAdded.setTag(null);
        this.viewDivider1 = (View) bindings[9];
        this.viewDivider2 = (View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
            case 14:
                setDialog((AdsDressRewardDialog) variable);
                return true;
            default:
                return false;
        }
    }

    public void setDialog(AdsDressRewardDialog Dialog) {
        // The dialog is not observed. Later changes to its commands or adsInfo show only after
        // another setDialog call or invalidateAll.
        this.dialog = Dialog;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewmodelTvNextQtyValue = null;
        ReplyCommand viewmodelBtnCloseCommand = null;
        long viewmodelTvNextTipVISIBLEViewVISIBLE = 0;
        ReplyCommand replyCommand = null;
        int androidDatabindingViewModelQtyTipVISIBLEViewVISIBLE = 0;
        AdsDressRewardDialog Dialog = this.dialog;
        String stringValueOfViewModelAdsInfoGetAddQty = null;
        int viewModelTvAddedVISIBLEViewVISIBLE = 0;
        if ((dirtyFlags & 3) != 0) {
            DressAdsInfo viewModelAdsInfo;
            if (Dialog != null) {
                viewmodelBtnCloseCommand = Dialog.closeCommand;
                replyCommand = Dialog.showAdCommand;
                viewModelAdsInfo = Dialog.adsInfo;
            } else {
                viewModelAdsInfo = null;
            }
            // A null dialog or null adsInfo leaves the texts null and the next quantity at 0,
            // which selects the zero state below.
            if (viewModelAdsInfo != null) {
                viewmodelTvNextQtyValue = viewModelAdsInfo.getNextQtyTip();
                viewmodelTvNextTipVISIBLEViewVISIBLE = viewModelAdsInfo.getNextQty();
                stringValueOfViewModelAdsInfoGetAddQty = viewModelAdsInfo.getAddQty();
            }
            // Example: a next quantity of 0 makes btnAdd VISIBLE (0) and the other four views GONE
            // (8). A next quantity of 5 makes btnAdd GONE and the other four VISIBLE.
            boolean androidDatabindingViewModelTvNextTipVISIBLEViewVISIBLE = viewmodelTvNextTipVISIBLEViewVISIBLE == 0;
            if ((dirtyFlags & 3) != 0) {
                if (androidDatabindingViewModelTvNextTipVISIBLEViewVISIBLE) {
                    dirtyFlags = (dirtyFlags | 8) | 32;
                } else {
                    dirtyFlags = (dirtyFlags | 4) | 16;
                }
            }
            androidDatabindingViewModelQtyTipVISIBLEViewVISIBLE = androidDatabindingViewModelTvNextTipVISIBLEViewVISIBLE ? 0 : 8;
            if (androidDatabindingViewModelTvNextTipVISIBLEViewVISIBLE) {
                viewModelTvAddedVISIBLEViewVISIBLE = 8;
            } else {
                viewModelTvAddedVISIBLEViewVISIBLE = 0;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            this.btnClose.setVisibility(viewModelTvAddedVISIBLEViewVISIBLE);
            // The close command goes to btnClose. The show-ad command goes to both btnAdd and
            // btnAddQty, so either view starts it.
            ViewBindingAdapters.clickCommand(this.btnClose, viewmodelBtnCloseCommand, false);
            this.btnAdd.setVisibility(androidDatabindingViewModelQtyTipVISIBLEViewVISIBLE);
            ViewBindingAdapters.clickCommand(this.btnAdd, replyCommand, false);
            this.tvNextQtyTip.setVisibility(viewModelTvAddedVISIBLEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNextQtyTip, viewmodelTvNextQtyValue);
            // Both tip labels show the same getNextQtyTip text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNextTip, viewmodelTvNextQtyValue);
            this.btnAddQty.setVisibility(viewModelTvAddedVISIBLEViewVISIBLE);
            ViewBindingAdapters.clickCommand(this.btnAddQty, replyCommand, false);
            // tvQty is always written, whichever state is selected.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, stringValueOfViewModelAdsInfoGetAddQty);
            this.tvAdded.setVisibility(viewModelTvAddedVISIBLEViewVISIBLE);
        }
    }

    public static DialogAdsDressRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag, otherwise a RuntimeException names the tag
        // found.
        if ("layout/dialog_ads_dress_reward_0".equals(view.getTag())) {
            return new DialogAdsDressRewardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
