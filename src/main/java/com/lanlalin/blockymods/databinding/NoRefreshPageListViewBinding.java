/*
 * Binds a PageListViewModel to a page-loading view and an AutoHorizontalRecyclerView, with a
 * load-more command on the list and no swipe-to-refresh container. Observer callbacks and
 * setViewModel only OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the bits, reads the item view, load-more command, viewStyle and items as needed, and
 * re-registers observers on the current viewStyle and items. It then updates the loading view, the
 * command and the adapter, each under its own mask. The refreshing state only feeds the loading
 * view here.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters;
import com.lanlalin.common.binding.adapter.RecyclerViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.AutoHorizontalRecyclerView;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.pagerv.PageListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class NoRefreshPageListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    private final PageLoadingView mboundView1;
    /**
     * Public so callers can reach the list; executeBindings sets both its adapter and its
     * load-more command.
     */
    public final AutoHorizontalRecyclerView recyclerView;
    // variables
    private PageListViewModel mViewModel;
    // bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1L;

    public NoRefreshPageListViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed slots: 0 view model, 1 viewStyle, 2 items.
        super(bindingComponent, root, 3);
        // Three tagged views here, indices 0 to 2; index 2 must be an AutoHorizontalRecyclerView
        // or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PageLoadingView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (AutoHorizontalRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks only 0x20, which all masks in executeBindings contain, so the first pass sets
        // every view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id but 250 returns false and changes nothing.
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
        // Observation in slot 0 moves from the previous view model to the new one before it is
        // stored.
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
        // A true result lets the base class schedule a rebind; slot ids outside 0 to 2 return
        // false.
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
            // Id 0 sets 0x2, 281 sets 0x8 and 322 sets 0x10; other property ids are not tracked.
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
        // Swap and clear under the lock, so a change during this pass sets new bits and queues
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter.ItemViewSelector itemsItemBinding = null;
        ObservableList items = null;
        PageListViewModel viewModel = mViewModel;
        String viewStyleEmptyText = null;
        int recyclerViewGetDataSize = 0;
        ReplyCommand viewModelOnLoadMoreCommand = null;
        ListViewStyle viewStyle = null;
        boolean recyclerViewGetDataSize0 = false;
        boolean viewStyleRefreshing = false;
        boolean recyclerViewGetDataSize1 = false;

        // Bits: 0x1 view model, 0x2 viewStyle, 0x4 items, 0x8/0x10 viewStyle properties, 0x20 full
        // invalidate; 0x3f takes them all.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    itemsItemBinding = viewModel.itemView;
                }
            }

            // Read under 0x21 only, matching the mask of the call that applies it, so other
            // changes never pass on the null left here.
            if ((dirtyFlags & 0x21L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                }
            }

            if (viewModel != null) {
                // read viewModel.viewStyle
                viewStyle = viewModel.viewStyle;
                // read viewModel.items
                items = viewModel.getItemViewModel();
            }
            // Observers follow the current viewStyle and items, so a new view model's objects are
            // the ones watched.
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
            // Example: size 0 or null items give has-data false and no-data true; size 2 gives
            // true and false.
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
        // With no swipe container, every bit, including 0x8 and 0x10 from the style properties,
        // lands only on this loading view.
        if ((dirtyFlags & 0x3fL) != 0) {
            PageLoadingViewBindingAdapters.initPageLoadingView(this.mboundView1, viewStyleEmptyText, recyclerViewGetDataSize0, viewStyleRefreshing, recyclerViewGetDataSize1);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            RecyclerViewBindingAdapters.onLoadMoreCommand(this.recyclerView, viewModelOnLoadMoreCommand);
        }
        // Example: an items change is 0x4; 0x4 & 0x25 is non-zero, so the adapter is set again
        // with the current list, while 0x4 & 0x21 = 0 leaves the load-more command alone.
        if ((dirtyFlags & 0x25L) != 0) {
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemsItemBinding), items,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static NoRefreshPageListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag throws.
        if (!"layout/no_refrsh_page_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoRefreshPageListViewBinding(bindingComponent, view);
    }
}
