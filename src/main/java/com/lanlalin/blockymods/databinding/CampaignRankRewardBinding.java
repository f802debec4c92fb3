/*
 * Binds a view model's observable title and its list data to a layout holding one DataRecyclerView
 * and one TextView. Slot 0 observes the title field and slot 1 the view model; their change
 * handlers set bits 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings takes and clears
 * those bits, rewrites the title whenever any bit is set and re-binds the list only when the model
 * or everything is dirty.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.view.fragment.campaignreward.CampaignRankRewardListModel;
import com.lanlalin.blockymods.view.fragment.campaignreward.CampaignRankRewardViewModel;
import com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskListLayout;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class CampaignRankRewardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so mapBindings collects just the three tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private CampaignRankRewardViewModel viewModel;
    /**
     * Starts as -1, with all bits set, until the constructor's invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final DataRecyclerView recyclerView;
    private final TextView titleTextView;

    public CampaignRankRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for titleText and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (DataRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.titleTextView = (TextView) bindings[2];
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks 7 and 6, so a full pass writes the title and the list.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 44:
                setViewModel((CampaignRankRewardViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(CampaignRankRewardViewModel viewModel) {
        // Setting 0x2 refreshes both the list (mask 6) and the title (mask 7).
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onViewModelChanged((CampaignRankRewardViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts; a change reported under any other property id is ignored.
     */
    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-object change on the model re-reads titleText and the list fields.
     */
    private boolean onViewModelChanged(CampaignRankRewardViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under the lock makes any change during this pass schedule a new
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableField<String> observableField = null;
        CampaignRankRewardListModel listModel = null;
        CampaignRankRewardViewModel viewModel = this.viewModel;
        TribeTaskListLayout listLayout;
        String title;

        // A title-only change (0x1) still enters here and re-reads the title, but skips the list
        // fields below.
        if ((7L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                observableField = viewModel.titleText;
            }

            // Moves the slot 0 listener to the current model's titleText, or removes it when there
            // is no model.
            updateRegistration(0, observableField);

            if (observableField != null) {
                title = observableField.get();
            } else {
                title = null;
            }

            // listLayout and listModel are plain fields, so they are read only on a model change
            // or a full rebind.
            if ((6L & dirtyFlags) != 0L && viewModel != null) {
                listLayout = viewModel.listLayout;
                listModel = viewModel.listModel;
            } else {
                listLayout = null;
            }
        } else {
            title = null;
            listLayout = null;
        }
        if ((6L & dirtyFlags) != 0L) {
            // A null layout-manager factory is passed, so this binding sets no layout manager
            // here; with no model, null list data is passed.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(recyclerView, listLayout, listModel,
                    (LayoutManagers.LayoutManagerFactory) null, false, (ReplyCommand) null, false, 0);
        }

        if ((7L & dirtyFlags) != 0L) {
            // A null title, from a missing model or field, is passed to the adapter as null.
            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
    }

    /**
     * Checks the root tag against the layout name before building; a mismatch throws a
     * RuntimeException.
     */
    public static CampaignRankRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_campaign_rank_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampaignRankRewardBinding(bindingComponent, view);
    }
}
