/*
 * Binds a DataListViewModel's item list and item view selector to a layout whose only bound view
 * is a RecyclerView. Setting the view model or a change to it or its observable list ORs a bit
 * into dirtyFlags and requests a rebind, and executeBindings takes and clears the bits and resets
 * the adapter. The constructor calls invalidateAll so the first pass always runs.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class GameDetailListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView recyclerView;
    /**
     * Bits: 0x1 view model, 0x2 item list, 0x4 full invalidation; the -1 start value is replaced
     * in the constructor.
     */
    private long dirtyFlags = -1;
    private DataListViewModel viewModel;

    public GameDetailListViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for the view model, 1 for its item list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the next pass rebinds the adapter.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // view model variable id
            case 250:
                setViewModel((DataListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DataListViewModel ViewModel) {
        // Moves slot 0 to the new view model so its changes reach onFieldChange as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((DataListViewModel) object, fieldId);
            case 1:
                return onItemsChanged((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(DataListViewModel object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onItemsChanged(android.databinding.ObservableList object, int fieldId) {
        switch (fieldId) {
            case 0:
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
        android.databinding.ObservableList viewModelItemViewModel = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemView = null;
        synchronized (this) {
            // Reading and clearing under the lock lets a change made during binding set fresh bits
            // for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataListViewModel viewModel = this.viewModel;
        // Every bit lands in 0x7, so any change re-reads both fields and resets the adapter; with
        // a null view model both stay null and the adapter gets a null list.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.itemViewModel
                viewModelItemViewModel = viewModel.getItemViewModel();
                // read viewModel.itemView
                viewModelItemView = viewModel.itemView;
            }


            // Re-points slot 1 at the current list each pass so a swapped-in list is the one
            // observed.
            updateRegistration(1, viewModelItemViewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModel, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static GameDetailListViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag string; any other tag, or none, throws
        // with the tag it found.
        if (!"layout/game_detail_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GameDetailListViewBinding(bindingComponent, view);
    }
}
