/*
 * Binds a PageListViewModel to a page-loading view, a swipe-to-refresh container and a
 * RecyclerView, adding a load-more command on the list beside the refresh command. Setters and
 * observer callbacks only record change bits in mDirtyFlags and request a rebind. executeBindings
 * swaps those bits for zero and re-reads the commands, item view, viewStyle and items as the bits
 * require. It re-points observers at the current viewStyle and items, then calls the binding
 * adapters for each view group whose mask matches. bind builds an instance only for a root tagged
 * with this layout.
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

import com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters;
import com.lanlalin.common.binding.adapter.RecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.pagerv.PageListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class NewFriendListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    private final PageLoadingView mboundView1;
    public final RecyclerView recyclerView;
    private final SwipeRefreshLayout mboundView2;
    // variables
    private PageListViewModel mViewModel;
    // bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1L;

    public NewFriendListViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots: 0 the view model, 1 its viewStyle, 2 its items; onFieldChange
        // dispatches on the same numbers.
        super(bindingComponent, root, 3);
        // Four tagged views come back in index order 0 to 3; a mismatched view type at any index
        // fails its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PageLoadingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 so the first executeBindings runs every update, including both command
        // adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit, including 0x20 from the constructor, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 250; other ids are refused without side effects.
        boolean variableSet = true;
        switch (variableId) {
            case 250:
                setViewModel((PageListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PageListViewModel ViewModel) {
        // Transfers observation in slot 0 to the new view model before storing it, so the old
        // one's notifications no longer arrive.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map 0 to the view model, 1 to viewStyle and 2 to items; returning true lets the
        // base class schedule a rebind, while unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onViewModelChange((PageListViewModel) object, fieldId);
            case 1:
                return onViewStyleChange((ListViewStyle) object, fieldId);
            case 2:
                return onItemsChange((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(PageListViewModel ViewModel, int fieldId) {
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
            // Whole-style changes (id 0) set 0x2; ids 281 and 322 set 0x8 and 0x10; other ids
            // return false.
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
            // List changes reported with field id 0 set 0x4; other ids are ignored.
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
        // Taking and zeroing the flags together under the lock keeps a concurrent change from
        // being wiped; that change queues its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewStyleEmptyText = null;
        PageListViewModel viewModel = mViewModel;
        int recyclerViewGetDataSize = 0;
        ReplyCommand viewStyleOnRefreshCommand = null;
        boolean recyclerViewGetDataSize0 = false;
        ListViewStyle viewStyle = null;
        boolean viewStyleRefreshing = false;
        ReplyCommand viewModelOnLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector itemsItemBinding = null;
        ObservableList items = null;
        boolean recyclerViewGetDataSize1 = false;

        // Bit legend: 0x1 view model, 0x2 viewStyle, 0x4 items, 0x8 and 0x10 viewStyle properties
        // 281 and 322, 0x20 full invalidate; 0x3f is all of them.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Both commands are read together under 0x21, the same mask that applies them below; a
            // style or items change leaves them null here and unused.
            if ((dirtyFlags & 0x21L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewStyleOnRefreshCommand = viewModel.onRefreshCommand;
                }
            }

            // 0x25 includes the items bit because a new list means the adapter is set again, which
            // needs the item view.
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
            // Registering the fresh objects each pass keeps slots 1 and 2 tracking whatever the
            // current view model holds.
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
            // Example: 0 items gives has-data false and no-data true, so the loading view gets
            // both alongside the empty text; 5 items gives the opposite.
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
        if ((dirtyFlags & 0x3fL) != 0) {
            PageLoadingViewBindingAdapters.initPageLoadingView(this.mboundView1, viewStyleEmptyText, recyclerViewGetDataSize0, viewStyleRefreshing, recyclerViewGetDataSize1);
        }
        // Example: replacing the view model sets 0x1, and 0x1 & 0x21 = 0x1, so the refresh and
        // load-more commands are both rebound; an items change (0x4) skips them.
        if ((dirtyFlags & 0x21L) != 0) {
            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.mboundView2, viewStyleOnRefreshCommand);
            RecyclerViewBindingAdapters.onLoadMoreCommand(this.recyclerView, viewModelOnLoadMoreCommand);
        }
        // 0x33 leaves out 0x4 and 0x8, so neither an items change nor property 281 alone touches
        // the swipe indicator.
        if ((dirtyFlags & 0x33L) != 0) {
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.mboundView2, viewStyleRefreshing);
        }
        // The adapter is set with the current item view and list and no custom factory or item
        // ids.
        if ((dirtyFlags & 0x25L) != 0) {
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemsItemBinding), items,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static NewFriendListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing root tag throws here.
        if (!"layout/new_friend_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewFriendListViewBinding(bindingComponent, view);
    }
}
