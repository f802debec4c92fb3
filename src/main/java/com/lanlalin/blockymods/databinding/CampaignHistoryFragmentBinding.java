/*
 * Feeds the history list of a CampaignHistoryScreenViewModel into one DataRecyclerView.
 * setViewModel registers the model, marks it dirty and requests a rebind. executeBindings then
 * reads viewModel.historyList and passes it to
 * DataRecyclerViewBindingAdapters.setDataRecyclerView, the only view update made.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.view.fragment.campaignhistory.CampaignHistoryListModel;
import com.lanlalin.blockymods.view.fragment.campaignhistory.CampaignHistoryScreenViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

/**
 * One bound list bound to CampaignHistoryScreenViewModel. Bit 1 marks the view model and bit 2 a full
 * rebind. The single mask 3 = 2|1 covers both.
 */
public class CampaignHistoryFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final DataRecyclerView mboundView1;
    private CampaignHistoryScreenViewModel viewModel;

    public CampaignHistoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, local id 0, for the view model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Two tagged views: index 0 is the RelativeLayout root and index 1 the list.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DataRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the constructor's -1 with the full-rebind bit before the first pass.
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
        boolean variableSet = true;
        switch (variableId) {
            // 33 is the view model variable id for this layout; any other id is declined with
            // false.
            case 33:
                setViewModel((CampaignHistoryScreenViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CampaignHistoryScreenViewModel ViewModel) {
        // Registering swaps the listener from the old model to the new one;
        // notifyPropertyChanged(33) tells observers of this binding that the variable changed.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((CampaignHistoryScreenViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(CampaignHistoryScreenViewModel CampaignHistoryScreenViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the whole model changed; other ids return false and leave
            // the flags untouched.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        CampaignHistoryListModel listModel = null;
        synchronized (this) {
            // Flags are copied and cleared while locked, so a change that lands mid-pass sets a
            // new bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CampaignHistoryScreenViewModel viewModel = this.viewModel;
        // Example: after setViewModel(null), dirtyFlags is 1, the mask matches, listModel stays
        // null and null is passed to the adapter.
        if ((3 & dirtyFlags) != 0 && viewModel != null) {
            listModel = viewModel.historyList;
        }
        if ((3 & dirtyFlags) != 0) {
            // Only the list model varies; layout, layout-manager factory and command are always
            // null, with false flags and 0.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.mboundView1, (IListLayout) null, listModel,
                    (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (ReplyCommand) null, false, 0);
        }
    }

    public static CampaignHistoryFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the layout/fragment_campaign_history_0 tag throws, with the actual tag in
        // the message.
        if ("layout/fragment_campaign_history_0".equals(view.getTag())) {
            return new CampaignHistoryFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
