/*
 * Binds a DataListViewModel to a layout of a page loading view and a RecyclerView. The view model,
 * its viewStyle and its item list are observed through registration slots 0, 1 and 2. Their change
 * callbacks set bits in dirtyFlags under the lock. executeBindings takes the bits, derives
 * emptiness from the list size and updates the loading view, then the adapter, each only when its
 * mask matches.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;
import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class IntegralListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView recyclerView;
    /**
     * Bits: 1 is the model, 2 the whole style, 4 the list, 8 and 16 style fields 281 and 322, and
     * 32 a full invalidation; mask 63 means any of them.
     */
    private long dirtyFlags = -1L;
    private DataListViewModel viewModel;
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;

    public IntegralListViewBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 3);
        // The three mapped views arrive as root, loading view and recycler view. Their tags are
        // cleared once found.
        Object[] objects = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) objects[1];
        this.pageLoadingView.setTag(null);
        this.recyclerView = (RecyclerView) objects[2];
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 falls inside both masks checked in executeBindings, so the next pass refreshes
            // both the loading view and the adapter.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true while any bit is pending, including right after construction.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 250:
                setViewModel((DataListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(DataListViewModel dataListViewModel) {
        // The registration comes first so that the new model's notifications reach onFieldChange
        // through slot 0. After that, bit 1 is set and a rebind is requested.
        updateRegistration(0, dataListViewModel);
        this.viewModel = dataListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler. A true result marks the change as consumed and
        // leads to a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DataListViewModel) object, fieldId);
            case 1:
                return onChangeViewStyle((ListViewStyle) object, fieldId);
            case 2:
                return onChangeItemViewModels((ObservableList<Object>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(DataListViewModel dataListViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewStyle(ListViewStyle listViewStyle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            // Style ids 281 and 322 set distinct bits. Both lie outside mask 37, so they update
            // only the loading view.
            case 281:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            case 322:
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemViewModels(ObservableList<Object> observableList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        boolean isEmpty;
        boolean hasItems;
        boolean refreshing;
        ItemViewSelector itemView;
        ObservableList observableList;
        ListViewStyle listViewStyle;
        long dirtyFlags;
        String emptyText;
        synchronized (this) {
            // The flags are copied and zeroed in one locked block, so a change during the pass
            // sets new bits rather than being cleared with the old ones.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DataListViewModel dataListViewModel = this.viewModel;
        if ((63 & dirtyFlags) != 0) {
            if (dataListViewModel != null) {
                listViewStyle = dataListViewModel.viewStyle;
                observableList = dataListViewModel.getItemViewModel();
            } else {
                observableList = null;
                listViewStyle = null;
            }
            updateRegistration(1, listViewStyle);
            // The style and the list are re-registered on every pass so their listeners follow
            // whatever objects the model currently holds.
            updateRegistration(2, observableList);
            if (listViewStyle != null) {
                emptyText = listViewStyle.getEmptyText();
                refreshing = listViewStyle.isRefreshing();
            } else {
                emptyText = null;
                refreshing = false;
            }
            // A list of 4 items makes hasItems true and isEmpty false. A null list counts as 0
            // items, which gives hasItems false and isEmpty true.
            hasItems = (observableList != null ? observableList.size() : 0) > 0;
            if ((63 & dirtyFlags) != 0) {
                dirtyFlags = hasItems ? dirtyFlags | 128 : dirtyFlags | 64;
            }
            isEmpty = !hasItems;
            // The item view is taken from the model only for mask 37 (bits 1, 4 and 32) and a
            // non-null model; otherwise it stays null.
            if ((37 & dirtyFlags) == 0 || dataListViewModel == null) {
                itemView = null;
            } else {
                itemView = dataListViewModel.itemView;
            }
        } else {
            // With no tracked bit set, every value falls back to null or false, and neither update
            // below runs because both tests use bits from the same set.
            isEmpty = false;
            hasItems = false;
            itemView = null;
            emptyText = null;
            refreshing = false;
            observableList = null;
        }
        if ((63 & dirtyFlags) != 0) {
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, emptyText, hasItems, refreshing, isEmpty);
        }
        if ((37 & dirtyFlags) != 0) {
            // This runs for a new model, a changed list or a full invalidation, and rebuilds the
            // adapter from the item view and the current list.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(itemView), observableList, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static IntegralListViewBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // The root must carry this layout's tag; any other tag throws instead of creating a
        // binding.
        if ("layout/integral_list_view_0".equals(view.getTag())) {
            return new IntegralListViewBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
