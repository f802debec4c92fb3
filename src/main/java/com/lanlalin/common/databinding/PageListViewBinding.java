/*
 * Binds a PageListViewModel to a page_list_view layout holding a page loading view, a
 * swipe-refresh layout and the RecyclerView in rvData. Beyond the refresh command it also wires a
 * load-more command onto the RecyclerView. Changes to the view model, its viewStyle or its item
 * list set bits in mDirtyFlags through onFieldChange and schedule a rebind. executeBindings
 * snapshots and clears the bits under the lock, re-registers the style and list in slots 1 and 2,
 * and updates only the views whose masks match. The static inflate and bind methods create
 * instances, with bind rejecting a root whose tag is not this layout's.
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
import com.lanlalin.common.binding.adapter.RecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.pagerv.PageListViewModel;

import io.rong.imkit.R;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class PageListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit meanings: 1 view model, 2 view style object, 4 item list, 8 and 16 two view style
     * fields, 32 full invalidation; invalidateAll in the constructor replaces the initial -1 with
     * 32.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final RecyclerView rvData;
    private final PageLoadingView pageLoadingView;
    private PageListViewModel mViewModel;
    private final SwipeRefreshLayout swipeRefreshLayout;

    public PageListViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Four views are located by binding tag in order root, loading view, swipe layout,
        // RecyclerView; clearing each tag afterwards leaves only the root tag set by setRootTag.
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
        // Forces a complete first pass even before any view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Variable id 250 is the only one handled; for other ids the method returns false and
        // nothing is stored.
        boolean variableSet = true;
        switch (variableId) {
            case 250:
                setViewModel((PageListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PageListViewModel viewModel) {
        // Slot 0 now tracks this view model, so its change events reach onChangeViewModel; the
        // previous one is no longer tracked there.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    public PageListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler; a true result makes the base class request a rebind,
        // false leaves the binding idle.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PageListViewModel) object, fieldId);
            case 1:
                return onChangeViewModelViewStyle((ListViewStyle) object, fieldId);
            case 2:
                return onChangeViewModelItemViewModel((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PageListViewModel viewModel, int fieldId) {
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
        // Field id 0 sets bit 2 and ids 281 and 322 set bits 8 and 16; other ids return false.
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
                    // Any list change sets bit 4, e.g. a removal reruns the loading view and the
                    // adapter but leaves both commands and the refreshing state untouched.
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
            // Taking and zeroing the flags in one locked step lets changes that arrive mid-pass
            // queue another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PageListViewModel viewModel = this.mViewModel;
        ReplyCommand onLoadMoreCommand = null;
        ListViewStyle viewStyle = null;
        ObservableList observableList = null;
        ReplyCommand onRefreshCommand = null;
        String emptyText = null;
        boolean dataListIsLoadingRefresh = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector dataListitemView = null;
        boolean showContentView = false;
        if ((63 & dirtyFlags) != 0) {
            // Both commands are read only under mask 33, the view model bit or full invalidation;
            // a list or style change leaves them null, which is harmless because the same mask
            // guards their use below.
            if ((33 & dirtyFlags) != 0 && viewModel != null) {
                onLoadMoreCommand = viewModel.onLoadMoreCommand;
                onRefreshCommand = viewModel.onRefreshCommand;
            }
            if (viewModel != null) {
                viewStyle = viewModel.viewStyle;
                observableList = viewModel.getItemViewModel();
            }
            // If the view model is null, slots 1 and 2 get null, dropping any earlier style or
            // list.
            updateRegistration(1, viewStyle);
            updateRegistration(2, observableList);
            if (viewStyle != null) {
                emptyText = viewStyle.getEmptyText();
                dataListIsLoadingRefresh = viewStyle.isRefreshing();
            }
            if (observableList != null) {
                // A null list gives showContentView false, so the loading view is told the list is
                // empty.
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
            // Mask 37 adds the list bit, so the item view selector is fetched whenever the adapter
            // below is rebuilt.
            if ((37 & dirtyFlags) != 0 && viewModel != null) {
                dataListitemView = viewModel.itemView;
            }
        }
        if ((63 & dirtyFlags) != 0) {
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, emptyText, showContentView, dataListIsLoadingRefresh, isDataListEmpty);
        }
        if ((33 & dirtyFlags) != 0) {
            // Refresh and load-more commands are bound together, so replacing the view model
            // rebinds both.
            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.swipeRefreshLayout, onRefreshCommand);
            RecyclerViewBindingAdapters.onLoadMoreCommand(this.rvData, onLoadMoreCommand);
        }
        // 51 is bits 1, 2, 16 and 32: a change with only bit 8 updates the loading view but skips
        // the refreshing update.
        if ((51 & dirtyFlags) != 0) {
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.swipeRefreshLayout, dataListIsLoadingRefresh);
        }
        if ((37 & dirtyFlags) != 0) {
            // The adapter receives the current list and selector; the factory and item-ids
            // arguments are left null for the collection library.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.rvData, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(dataListitemView), observableList,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static PageListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PageListViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.page_list_view, root, attachToRoot, component);
    }

    public static PageListViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PageListViewBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and unattached, then applies bind's tag check.
        return bind(inflater.inflate(R.layout.page_list_view, null, false), component);
    }

    public static PageListViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PageListViewBinding bind(View view, DataBindingComponent component) {
        // Accepts only a root tagged layout/page_list_view_0; anything else, a null tag included,
        // throws RuntimeException.
        if ("layout/page_list_view_0".equals(view.getTag())) {
            return new PageListViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
