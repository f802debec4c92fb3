/*
 * Binds a DataListViewModel to a page-loading view and a RecyclerView with an item decoration,
 * with no refresh or load-more commands. setViewModel and the observer callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings swaps the bits for zero, reads the item view,
 * viewStyle and items, and re-registers observers on the current viewStyle and items. It updates
 * the loading view and the adapter on change, and adds the decoration only on a full invalidate.
 * bind accepts only a root carrying this layout's tag.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters;
import com.lanlalin.common.binding.adapter.RecyclerViewBindingAdapters;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class PartyHallDataListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    private final PageLoadingView mboundView1;
    /**
     * Public so callers can reach the list; it receives the adapter and the decoration.
     */
    public final RecyclerView recyclerView;
    // variables
    private DataListViewModel mViewModel;
    // bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1L;

    public PartyHallDataListViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots: 0 view model, 1 viewStyle, 2 items.
        super(bindingComponent, root, 3);
        // Three tagged views, indices 0 to 2, cast to the types below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PageLoadingView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only 0x20, the one bit that also adds the item decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any bits, since 0x20 alone selects every update.
            mDirtyFlags = 0x20L;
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
        // Only id 250 is accepted; others return false.
        boolean variableSet = true;
        switch (variableId) {
            case 250:
                setViewModel((DataListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(DataListViewModel ViewModel) {
        // Moves slot-0 observation to the new view model before storing it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 sits in 0x3f and 0x25, so a new view model updates the loading view and the
            // adapter, but not the decoration.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets the base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((DataListViewModel) object, fieldId);
            case 1:
                return onViewStyleChange((ListViewStyle) object, fieldId);
            case 2:
                return onItemsChange((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(DataListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onViewStyleChange(ListViewStyle ViewStyle, int fieldId) {
        switch (fieldId) {
            // Ids 0, 281 and 322 set 0x2, 0x8 and 0x10; other property ids return false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 281:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 322:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onItemsChange(ObservableList Items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during the pass set new bits and queue
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewStyleEmptyText = null;
        ListViewStyle viewStyle = null;
        boolean recyclerViewGetDataSize0 = false;
        boolean viewStyleRefreshing = false;
        ObservableList items = null;
        DataListViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter.ItemViewSelector itemsItemBinding = null;
        int recyclerViewGetDataSize = 0;
        boolean recyclerViewGetDataSize1 = false;

        // Bits: 0x1 view model, 0x2 viewStyle, 0x4 items, 0x8/0x10 viewStyle properties, 0x20 full
        // invalidate; 0x3f means any of them.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x25 includes the items bit because the adapter below is set again whenever the list
            // changes.
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    itemsItemBinding = viewModel.itemView;
                }
            }

            if (viewModel != null) {
                // read viewModel.viewStyle
                viewStyle = viewModel.viewStyle;
                // read viewModel.items
                items = viewModel.getItemViewModel();
            }
            // Keeps slots 1 and 2 on the objects the current view model holds.
            updateRegistration(1, viewStyle);
            updateRegistration(2, items);

            if (viewStyle != null) {
                // read viewModel.viewStyle.emptyText
                viewStyleEmptyText = viewStyle.getEmptyText();
                // read viewModel.viewStyle.refreshing
                viewStyleRefreshing = viewStyle.isRefreshing();
            }

            if (items != null) {
                // read ViewModel.items.size()
                recyclerViewGetDataSize = items.size();
            }
            // Example: an empty or null list gives has-data false and no-data true; 4 items give
            // the reverse.
            recyclerViewGetDataSize0 = (recyclerViewGetDataSize) > (0);

            if ((dirtyFlags & 0x3fL) != 0) {
                if (recyclerViewGetDataSize0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read !ViewModel.items.size().empty
            recyclerViewGetDataSize1 = !recyclerViewGetDataSize0;
        }
        // Example: property 281 changing sets 0x8; 0x8 & 0x3f is non-zero but 0x8 & 0x25 and 0x8 &
        // 0x20 are zero, so only this loading view updates.
        if ((dirtyFlags & 0x3fL) != 0) {
            PageLoadingViewBindingAdapters.initPageLoadingView(this.mboundView1, viewStyleEmptyText, recyclerViewGetDataSize0, viewStyleRefreshing, recyclerViewGetDataSize1);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemsItemBinding), items,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
        // 0x20 is set only by invalidateAll, so the decoration is added on the first pass and
        // after later full invalidations, never on ordinary field or list changes.
        if ((dirtyFlags & 0x20L) != 0) {
            RecyclerViewBindingAdapters.setItemDecoration(this.recyclerView, R.color.borderLineColor, 1, 0, 0);
        }
    }

    public static PartyHallDataListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws before construction.
        if (!"layout/party_hall_data_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PartyHallDataListViewBinding(bindingComponent, view);
    }
}
