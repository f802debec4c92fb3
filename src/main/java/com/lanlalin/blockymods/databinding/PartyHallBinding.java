/*
 * Binds a party-hall screen's SwipeRefreshLayout, DataRecyclerView and ImageView to a
 * PartyHallViewModel, using bit flags in mDirtyFlags to record what changed. setViewModel and the
 * observable callbacks only set bits and request a rebind. executeBindings later copies and clears
 * those bits under the lock, reads the view model's commands, list model, list layout and
 * isLoading field, and pushes them to the views through the common binding adapters. bind checks
 * the root view's layout tag before construction, and the constructor ends with invalidateAll so
 * the first pass applies every binding.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.lanlalin.blockymods.view.fragment.partyhall.PartyHallDataListModel;
import com.lanlalin.blockymods.view.fragment.partyhall.PartyHallListLayout;
import com.lanlalin.blockymods.view.fragment.partyhall.PartyHallViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class PartyHallBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private PartyHallViewModel viewModel;
    private final SwipeRefreshLayout refreshLayout;
    private final DataRecyclerView recyclerView;
    private final ImageView imageView;

    public PartyHallBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 given to the superclass is the number of observable slots this binding can
        // register: slot 0 for the view model and slot 1 for its isLoading field.
        super(bindingComponent, root, 2);
        // mapBindings returns the 3 tagged views by binding position, and the casts below depend
        // on that order: 0 is the refresh layout, 1 the recycler view and 2 the image view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.refreshLayout.setTag(null);
        this.recyclerView = (DataRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass applies all three views even before a view
        // model arrives; with a null view model the commands and models stay null and refreshing
        // resolves to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bits, and 4 alone is enough because
            // both masks in executeBindings, 0x5 and 0x7, include it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 157 is accepted; any other id leaves the binding unchanged and returns
        // false.
        switch (variableId) {
            case 157:
                setViewModel((PartyHallViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PartyHallViewModel viewModel) {
        // Registering in slot 0 replaces the listener on any previous view model, so notifications
        // from the old one stop reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true marks the
        // binding dirty and schedules a rebind.
        switch (localFieldId) {
            case 0: {
                return onViewModelChanged((PartyHallViewModel) object, fieldId);
            }
            case 1: {
                return onRefreshingChanged((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onViewModelChanged(PartyHallViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object change notification, marks the view model dirty;
            // notifications for single properties are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRefreshingChanged(ObservableField<Boolean> Refreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 lies only inside mask 0x7, so a loading-flag change updates the spinner
                    // without rebinding the commands or the list.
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
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean refreshingObserve = null;
        ReplyCommand sendRefresh = null;
        PartyHallViewModel viewModel = this.viewModel;
        ObservableField<Boolean> refreshing = null;
        boolean viewModelRefreshingBoolean = false;
        ReplyCommand toCreate = null;
        PartyHallDataListModel dataListMode = null;
        PartyHallListLayout dataListLayout = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // With dirtyFlags 0x2, meaning only isLoading changed, these reads are skipped and the
            // commands and list models stay null, but the 0x5 block below does not push them
            // either.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendRefresh
                    sendRefresh = viewModel.refreshCommand;
                    // read viewModel.toCreate
                    toCreate = viewModel.createCommand;
                    // read viewModel.dataListModel
                    dataListMode = viewModel.partyListViewModel;
                    // read viewModel.dataListLayout
                    dataListLayout = viewModel.infoViewModel;
                }
            }

                if (viewModel != null) {
                    // read viewModel.refreshing
                    refreshing = viewModel.isLoading;
                }
                // Re-registering slot 1 on each pass follows whichever isLoading field the current
                // view model holds; a null view model unregisters it.
                updateRegistration(1, refreshing);


                if (refreshing != null) {
                    // read viewModel.refreshing.get()
                    refreshingObserve = refreshing.get();
                }
                // read DynamicUtil.safeUnbox(viewModel.refreshing.get())
                viewModelRefreshingBoolean = DynamicUtil.safeUnbox(refreshingObserve);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.refreshLayout, sendRefresh);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, dataListLayout, dataListMode, null, true, null, false, 0);
            ViewBindingAdapters.clickCommand(this.imageView, toCreate, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any dirty bit, because every bit in 0x7 also led to a fresh read of
            // isLoading above.
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.refreshLayout, viewModelRefreshingBoolean);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 viewModel.refreshing, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static PartyHallBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; a view inflated from another layout, or one with
        // no tag, throws before any binding is built.
        if (!"layout/fragment_party_hall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PartyHallBinding(bindingComponent, view);
    }
}
