/*
 * Binds a DataListViewModel to a screen of four views: a RelativeLayout root holding a
 * PageLoadingView, a SwipeRefreshLayout and a RecyclerView. Setting the view model, or a change
 * reported by the view model, its ListViewStyle or its observable item list, ORs a bit into
 * dirtyFlags under the object's lock and asks for a rebind. executeBindings then takes and clears
 * those bits in one step and calls only the binding adapters whose masks they hit. The constructor
 * ends with invalidateAll, so the first pass sets every view property, including the item
 * decoration that only a full invalidation applies.
 */
package com.lanlalin.blockymods.databinding;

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
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class FriendListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView recyclerView;
    private final PageLoadingView pageLoadingView;
    private final RelativeLayout rootLayout;
    private final SwipeRefreshLayout refreshLayout;
    /**
     * Pending-change bits: 0x1 view model, 0x2 style object, 0x4 item list, 0x8 empty text, 0x10
     * refreshing, 0x20 full invalidation; the -1 start value is replaced when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;
    private DataListViewModel viewModel;

    public FriendListViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots used with updateRegistration: 0 for the view
        // model, 1 for its style, 2 for its item list.
        super(bindingComponent, root, 3);
        // Collects the layout's 4 bound views, with indexes 0 to 3 taken as root, loading view,
        // refresh layout and RecyclerView; a layout with other view types there fails the casts
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) bindings[1];
        this.pageLoadingView.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so 0x20 replaces whatever was pending; every mask in
            // executeBindings includes 0x20, so the next pass rebinds all views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the bits, and again after any
            // setter call or accepted change callback.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 250 returns false to tell the caller this binding has no such
        // variable; a value of another type under 250 fails the cast.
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
        // Points slot 0 at the new view model before storing it, so its later changes reach
        // onFieldChange as localFieldId 0.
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
        // Routes a change by the slot its source object was registered in; an unknown slot returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((DataListViewModel) object, fieldId);
            case 1:
                return onStyleChanged((com.lanlalin.common.widget.rv.ListViewStyle) object, fieldId);
            case 2:
                return onItemsChanged((android.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(DataListViewModel object, int fieldId) {
        // Only fieldId 0 is acted on; other view model property ids return false, since a 0x1 pass
        // re-reads every field this binding uses.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onStyleChanged(com.lanlalin.common.widget.rv.ListViewStyle object, int fieldId) {
        // Style changes map to separate bits so that, for example, a refreshing change does not
        // reset the adapter or refresh command; any other field id returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            // empty text changed
            case 281:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            // refreshing state changed
            case 322:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onItemsChanged(android.databinding.ObservableList object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.lanlalin.common.widget.rv.ListViewStyle viewModelViewStyle = null;
        android.databinding.ObservableList viewModelItemViewModel = null;
        com.lanlalin.common.command.ReplyCommand viewModelOnRefreshCommand = null;
        java.lang.String viewModelViewStyleEmptyText = null;
        boolean viewModelViewStyleRefresh = false;
        boolean viewModelItemViewModelNotEmpty = false;
        boolean viewModelItemViewModelEmpty = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemView = null;
        synchronized (this) {
            // Reading and clearing together under the lock means a change that arrives while views
            // are being updated sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataListViewModel viewModel = this.viewModel;
        // Any pending bit re-reads the style and list. Example: style field 322 sets only 0x10;
        // this block and the 0x33 block run, while the 0x21, 0x25 and 0x20 blocks do not, so the
        // refresh command, adapter and decoration stay as they were.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (viewModel != null) {
                // read viewModel.viewStyle
                viewModelViewStyle = viewModel.viewStyle;
                // read viewModel.itemViewModel
                viewModelItemViewModel = viewModel.getItemViewModel();
            }


            // Re-points slots 1 and 2 at the current style and list on each pass, so objects the
            // view model has swapped in are the ones observed.
            updateRegistration(1, viewModelViewStyle);
            updateRegistration(2, viewModelItemViewModel);


            if (viewModelViewStyle != null) {
                // read viewModel.viewStyle.emptyText
                viewModelViewStyleEmptyText = viewModelViewStyle.getEmptyText();
                // read viewModel.viewStyle.refreshing
                viewModelViewStyleRefresh = viewModelViewStyle.isRefreshing();
            }


            // read viewModel.itemViewModel.size > 0
            viewModelItemViewModelNotEmpty = (((viewModelItemViewModel) != null) ? viewModelItemViewModel.size() : 0) > 0;
            // The size test above counts a null list as size 0: 3 items give notEmpty true and
            // empty false, while a null or empty list gives notEmpty false and empty true.
            if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModelItemViewModelNotEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.itemViewModel.empty
            viewModelItemViewModelEmpty = !viewModelItemViewModelNotEmpty;
        }
        // The refresh command is re-read only when the view model itself changed or on a full
        // invalidation.
        if ((dirtyFlags & 0x21L) != 0) {

            if (viewModel != null) {
                // read viewModel.onRefreshCommand
                viewModelOnRefreshCommand = viewModel.onRefreshCommand;
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            if (viewModel != null) {
                // read viewModel.itemView
                viewModelItemView = viewModel.itemView;
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // With a null view model the arguments keep their defaults: null empty text,
            // refreshing false, notEmpty false and empty true.
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewModelViewStyleEmptyText, viewModelItemViewModelNotEmpty, viewModelViewStyleRefresh, viewModelItemViewModelEmpty);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.refreshLayout, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // 0x33 covers view model, style object, refreshing flag and full invalidation; a
            // change of only empty text or items skips this call.
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.refreshLayout, viewModelViewStyleRefresh);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only while 0x20 is set, that is after construction or invalidateAll.
            RecyclerViewBindingAdapters.setItemDecoration(this.recyclerView, R.color.borderLineColor, 1, 64, 0);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // viewModelItemViewModel is always read before this runs, because every bit in 0x25 is
            // also in 0x3f; null factory and null item ids are passed.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModel, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static FriendListViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag string; a view from any other layout, or
        // an untagged one, throws with the tag it found.
        if (!"layout/friend_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FriendListViewBinding(bindingComponent, view);
    }
}
