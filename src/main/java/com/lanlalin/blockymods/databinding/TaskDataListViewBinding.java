/*
 * Binds a DataListViewModel to a RelativeLayout holding a PageLoadingView and a SwipeRefreshLayout
 * around a RecyclerView. Three listener slots (the model, its ListViewStyle and its item list)
 * turn notifications into bits in dirtyFlags, and setViewModel and invalidateAll set bits and
 * request a rebind. executeBindings takes and clears the bits in one locked step. It reads the
 * model only as far as those bits require, then updates the loading view, the refresh command and
 * refreshing state, the item decoration and the adapter, each behind its own mask.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters;
import com.lanlalin.common.binding.adapter.RecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class TaskDataListViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes
            = null;
    private static final SparseIntArray sViewsWithIds
            = null;
    /**
     * This is the only view exposed to callers; the other three are driven solely from
     * executeBindings.
     */
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private DataListViewModel viewModel;
    /**
     * Bits: 0x1 is the model, 0x2 the style as a whole, 0x4 the item list, 0x8 and 0x10 style
     * properties 281 and 322, and 0x20 a full rebind. The constructor's invalidateAll overwrites
     * the initial -1 with 0x20.
     */
    private long dirtyFlags = -1L;

    public TaskDataListViewBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of listener slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Four views are collected in layout order; the casts below fail if the layout differs.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) bindings[1];
        this.pageLoadingView.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The first pass has to be a full one, because only 0x20 adds the item decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 passes every mask in executeBindings, so assigning it covers any bits already
            // pending.
            dirtyFlags = 0x20L;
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
            // 250 is the viewModel id per the comment. Other ids return false, and a value of the
            // wrong type fails the cast.
            case 250: // viewModel
                setViewModel((DataListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DataListViewModel viewModel) {
        // Moves listener slot 0 to the new model before the field is replaced.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 passes every mask except 0x20, so a new model rebinds everything but the item
            // decoration.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DataListViewModel) object, fieldId);
            case 1:
                return onChangeViewStyle((ListViewStyle) object, fieldId);
            case 2:
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DataListViewModel ViewModel, int fieldId) {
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

    private boolean onChangeViewStyle(ListViewStyle ViewStyle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property 281 sets 0x8, which passes only 0x3f, so only the loading view is redone.
            case 281: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // Property 322 sets 0x10, which also passes 0x33, so the refreshing state is reapplied
            // along with the loading view.
            case 322: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItems(ObservableList Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x4 passes 0x3f and 0x25, so the loading view and the adapter are redone
                    // while the command and refreshing state are left alone.
                    dirtyFlags |= 0x4L;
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
            // The snapshot and the clear happen under one lock, so notifications during the pass
            // set bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewStyleEmptyText = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemView = null;
        boolean viewStyleIsRefreshing = false;
        boolean itemViewModelSize = false;
        ReplyCommand viewModelOnRefreshCommand = null;
        ListViewStyle viewStyle = null;
        boolean itemViewModelEmpty = false;
        ObservableList itemViewModel = null;
        DataListViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3fL) != 0) {


            // With no model, viewStyle stays null, leaving the empty text null and refreshing
            // false.
            if (viewModel != null) {
                // read ViewModel.viewStyle
                viewStyle = viewModel.viewStyle;
                // read ViewModel.itemViewModel
                itemViewModel = viewModel.getItemViewModel();
            } else {
                itemViewModel = null;
            }
            // Points slots 1 and 2 at the style and list just read, so the replacements of a new
            // model are observed.
            updateRegistration(1, viewStyle);
            updateRegistration(2, itemViewModel);


            if (viewStyle != null) {
                // read ViewModel.viewStyle.emptyText
                viewStyleEmptyText = viewStyle.getEmptyText();
                // read ViewModel.viewStyle.isRefreshing
                viewStyleIsRefreshing = viewStyle.isRefreshing();
            }

            // read ViewModel.itemViewModel.size() > 0
            itemViewModelSize = (itemViewModel != null ? itemViewModel.size() : 0) > 0;

            if ((dirtyFlags & 0x3fL) != 0) {
                if (itemViewModelSize) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read !(ViewModel.itemViewModel.size() > 0)
            itemViewModelEmpty = !itemViewModelSize;
        }
        // Only a new model or a full rebind can change the refresh command.
        if ((dirtyFlags & 0x21L) != 0) {


            if (viewModel != null) {
                // read ViewModel.onRefreshCommand
                viewModelOnRefreshCommand = viewModel.onRefreshCommand;
            } else {
                viewModelOnRefreshCommand = null;
            }

        }
        // 0x25 is the model, list and full rebind bits, and the item view selector is read only
        // for them.
        if ((dirtyFlags & 0x25L) != 0) {


            if (viewModel != null) {
                // read ViewModel.itemView
                viewModelItemView = viewModel.itemView;
            } else {
                viewModelItemView = null;
            }

        }

        // batch finished
        if ((dirtyFlags & 0x3fL) != 0) {
            // A null list counts as empty. Null or 0 items pass false for the size flag and true
            // for itemViewModelEmpty; 3 items pass true and false.
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewStyleEmptyText, itemViewModelSize, viewStyleIsRefreshing, itemViewModelEmpty);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.swipeRefreshLayout, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // 0x33 is 0x20, 0x10, 0x2 and 0x1, so property 281 and list changes leave the
            // refreshing state untouched.
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.swipeRefreshLayout, viewStyleIsRefreshing);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full rebind adds the item decoration, so it runs on the constructor's pass
            // and on each later invalidateAll.
            RecyclerViewBindingAdapters.setItemDecoration(this.recyclerView, R.color.white, 1, 17, 14);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Builds a fresh adapter binding from the model's item view and list, with no factory
            // and no item ids. A null model passes null for both.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), itemViewModel,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static TaskDataListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; otherwise it throws and shows the
        // tag it found.
        if (!"layout/campaign_task_data_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskDataListViewBinding(bindingComponent, view);
    }
}
