/*
 * Binds one member-count row to a MemberNumItemViewModel. The first text shows the count text from
 * the model's PartyCreateMemberNum, and the second text appears only when that entry is flagged
 * vip. Tapping the first text runs the model's click command. Setting the model, or a change
 * notification from it, ORs a bit into mDirtyFlags and requests a rebind, and executeBindings
 * consumes the bits to decide which views to update. Bits 0x1, 0x2 and 0x4 mean a new or wholly
 * changed model, a change under field id 304, and a full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.PartyCreateMemberNum;
import com.lanlalin.blockymods.view.dialog.choosemembernum.MemberNumItemViewModel;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ItemPartyChooseMemberNumBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private MemberNumItemViewModel viewModel;

    /**
     * Maps the three bound views from indices 0 to 2; the super call reserves one observed slot,
     * used by setViewModel.
     */
    public ItemPartyChooseMemberNumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets pending bits to just 0x4, which is inside both the 0x7 and 0x5 masks, so the
            // next pass rebinds the text, the badge visibility and the click command.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 151 is taken; any other id returns false.
        if (151 == variableId) {
            setViewModel((MemberNumItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MemberNumItemViewModel ViewModel) {
        // Observed slot 0 follows the model so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MemberNumItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MemberNumItemViewModel ViewModel, int fieldId) {
        // Id 0 marks 0x1 and so rebinds everything, including the click handler. Id 304 marks 0x2,
        // which refreshes the count text and the vip badge only.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 304: {
                synchronized (this) {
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
        // Bits are swapped out under the lock so notifications that land mid-pass queue another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMemberNumVip = false;
        PartyCreateMemberNum viewModelMemberNum = null;
        java.lang.String viewModelMemberNumPartyMemberNum = null;
        ReplyCommand viewModelClickCommand = null;
        int viewModelMemberNumVipMboundView2AndroidVisibilityViewVISIBLEViewGONE = 0;
        MemberNumItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // read viewModel.memberNum
            if (viewModel != null) {
                viewModelMemberNum = viewModel.getMemberNum();
            }


            // If the model or its memberNum is null, vip stays false and the count text stays
            // null, so the badge is hidden and the text is cleared.
            if (viewModelMemberNum != null) {
                // read viewModel.memberNum.vip
                viewModelMemberNumVip = viewModelMemberNum.isVip();
                // read viewModel.memberNum.partyMemberNum
                viewModelMemberNumPartyMemberNum = viewModelMemberNum.getPartyMemberNum();
            }
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelMemberNumVip) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                    // read viewModel.memberNum.vip ? View.VISIBLE : View.GONE
                    viewModelMemberNumVipMboundView2AndroidVisibilityViewVISIBLEViewGONE = ((viewModelMemberNumVip) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x5L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.clickCommand
                        viewModelClickCommand = viewModel.clickCommand;
                    }
            }
        }
        // Example: vip true gives View.VISIBLE for the second text. Vip false, or a null
        // memberNum, gives View.GONE, so the badge takes no space in the row.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMemberNumPartyMemberNum);
            this.mboundView2.setVisibility(viewModelMemberNumVipMboundView2AndroidVisibilityViewVISIBLEViewGONE);
        }
        // Only a new model or a full invalidation (0x1 or 0x4) reattaches the click command. A 304
        // change leaves it as is, since 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapters.clickCommand(this.mboundView1, viewModelClickCommand, false);
        }
    }

    public static ItemPartyChooseMemberNumBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is missing or names another layout, throwing with the tag
        // shown.
        if (!"layout/item_party_choose_member_num_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPartyChooseMemberNumBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
