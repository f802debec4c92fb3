/*
 * Binds a DataListViewModel to a layout with a page loading view, a swipe-refresh layout and the
 * RecyclerView in rvData. Setting the view model, or a change in its view style or item list, ORs
 * a bit into mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits
 * under the lock and pushes only the affected values into the views. Registration slot 0 watches
 * the view model, slot 1 its viewStyle and slot 2 its item list; slots 1 and 2 are re-registered
 * on each pass so replaced objects are followed. The static inflate and bind methods build
 * instances, with bind checking the root tag first.
 */
package com.lanlalin.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters;
import com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import io.rong.imkit.R;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class DataListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-work bits: 1 view model, 2 view style object, 4 item list, 8 and 16 two view style
     * fields, 32 full invalidation; the constructor's invalidateAll replaces the initial -1 with
     * 32.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final RecyclerView rvData;
    private final PageLoadingView pageLoadingView;
    private DataListViewModel mViewModel;
    private final SwipeRefreshLayout swipeRefreshLayout;

    public DataListViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the count of observable registration slots (0, 1, 2) used by updateRegistration
        // below.
        super(bindingComponent, root, 3);
        // mapBindings finds the four views by their binding tags; indexes 0 to 3 give the order
        // read below, and each tag is cleared once its view is taken.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) bindings[1];
        this.pageLoadingView.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.swipeRefreshLayout.setTag(null);
        this.rvData = (RecyclerView) bindings[3];
        this.rvData.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill every view, even with no view model set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is inside every mask in executeBindings, so a full invalidation refreshes
            // every view.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 250 is accepted; any other id changes nothing and returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 250:
                setViewModel((DataListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DataListViewModel viewModel) {
        // Puts the new view model in slot 0, replacing any earlier one, so its own change events
        // reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(250);
        // The rebind is only scheduled here; the views change when executeBindings runs.
        super.requestRebind();
    }

    public DataListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 view model, 1 view style, 2 item list.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DataListViewModel) object, fieldId);
            case 1:
                return onChangeViewModelViewStyle((ListViewStyle) object, fieldId);
            case 2:
                return onChangeViewModelItemViewModel((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DataListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewStyle(ListViewStyle viewStyle, int fieldId) {
        // Field id 0 sets bit 2 and ids 281 and 322 set bits 8 and 16; any other id returns false
        // and causes no rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 281:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            case 322:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelItemViewModel(ObservableList observableList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // A list change sets bit 4, which only masks 63 and 37 contain: adding an item
                    // reruns the loading view and the adapter, but not the refresh command (33) or
                    // refreshing state (51).
                    this.mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isDataListEmpty = false;
        synchronized (this) {
            // Copying and clearing inside the lock means a change arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DataListViewModel viewModel = this.mViewModel;
        ObservableList observableList = null;
        String emptyText = null;
        ReplyCommand onRefreshCommand = null;
        ListViewStyle viewStyle = null;
        boolean dataListIsLoadingRefresh = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector dataListitemView = null;
        boolean showContentView = false;
        // 63 is bits 1 through 32 together, so any pending change enters this block.
        if ((63 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewStyle = viewModel.viewStyle;
                observableList = viewModel.getItemViewModel();
            }
            // With a null view model both slots are registered with null, so no old style or list
            // keeps notifying this binding.
            updateRegistration(1, viewStyle);
            updateRegistration(2, observableList);
            if (viewStyle != null) {
                emptyText = viewStyle.getEmptyText();
                dataListIsLoadingRefresh = viewStyle.isRefreshing();
            }
            if (observableList != null) {
                // A missing list counts as empty, so with no view model the loading view gets
                // showContentView false, isDataListEmpty true and null empty text.
                showContentView = observableList.size() > 0;
            }
            if ((63 & dirtyFlags) != 0) {
                if (showContentView) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            isDataListEmpty = !showContentView;
            // 33 is the view model bit plus full invalidation, so the refresh command is read only
            // when the view model itself is replaced or changes.
            if ((33 & dirtyFlags) != 0 && viewModel != null) {
                onRefreshCommand = viewModel.onRefreshCommand;
            }
            // 37 adds the list bit 4, so the item view selector is read whenever setAdapter below
            // must run with a new list.
            if ((37 & dirtyFlags) != 0 && viewModel != null) {
                dataListitemView = viewModel.itemView;
            }
        }
        if ((63 & dirtyFlags) != 0) {
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, emptyText, showContentView, dataListIsLoadingRefresh, isDataListEmpty);
        }
        if ((33 & dirtyFlags) != 0) {
            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.swipeRefreshLayout, onRefreshCommand);
        }
        // 51 is bits 1, 2, 16 and 32; a change with only bit 8 reaches the loading view but leaves
        // the refreshing state of the swipe layout alone.
        if ((51 & dirtyFlags) != 0) {
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.swipeRefreshLayout, dataListIsLoadingRefresh);
        }
        if ((37 & dirtyFlags) != 0) {
            // The factory and item-ids arguments are passed as null to the collection library's
            // setAdapter.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.rvData, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(dataListitemView), observableList,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static DataListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DataListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.data_list_view, root, attachToRoot, component);
    }

    public static DataListViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DataListViewBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates detached from any parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.data_list_view, null, false), component);
    }

    public static DataListViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DataListViewBinding bind(View view, DataBindingComponent component) {
        // Only a root tagged layout/data_list_view_0 is accepted; any other tag, null included,
        // throws RuntimeException.
        if ("layout/data_list_view_0".equals(view.getTag())) {
            return new DataListViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
