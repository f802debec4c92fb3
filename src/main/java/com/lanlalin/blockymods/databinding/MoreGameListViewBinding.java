/*
 * Binds a DataListViewModel to a layout holding a page-loading view, a swipe-to-refresh container
 * and a RecyclerView. setViewModel and the observer callbacks do no view work themselves: they
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, reads the view model's viewStyle, items, refresh command and item view, and moves its
 * observers onto the current viewStyle and items. It then pushes values into each view group
 * through binding adapters, but only when a bit that group depends on is set.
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
import com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class MoreGameListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    private final PageLoadingView mboundView1;
    public final RecyclerView recyclerView;
    private final SwipeRefreshLayout mboundView2;
    // variables
    private DataListViewModel mViewModel;
    // bit flags marking which bindings must be re-evaluated
    private long mDirtyFlags = -1L;

    public MoreGameListViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed slots: 0 for the view model, 1 for its viewStyle, 2 for
        // its items list, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Returns the four tagged views by index; each cast below throws ClassCastException if the
        // layout has another view type at that index.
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
        // Leaves only bit 0x20, which every mask in executeBindings includes, so the first pass
        // updates all views.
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
        // Moves the slot-0 observer from the previous view model to this one before it is stored,
        // so the old object's changes stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model refreshes all
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return is what makes the base class schedule a rebind; an unknown slot returns
        // false and nothing is redone.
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
            // Only field id 0 is handled; any other property id from the view model returns false
            // and triggers no rebind.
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
            // Three ids are handled: 0 sets 0x2 for the whole style, while 281 and 322 set 0x8 and
            // 0x10; other property ids are ignored.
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
        // Snapshot and clear under the lock, so a change that lands during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewStyleEmptyText = null;
        ListViewStyle viewStyle = null;
        boolean viewStyleRefreshing = false;
        boolean recyclerViewGetDataSize0 = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector itemsItemBinding = null;
        DataListViewModel viewModel = mViewModel;
        int recyclerViewGetDataSize = 0;
        ReplyCommand viewStyleOnRefreshCommand = null;
        boolean recyclerViewGetDataSize1 = false;
        ObservableList items = null;

        // Bits: 0x1 view model, 0x2 viewStyle, 0x4 items, 0x8 and 0x10 the two viewStyle
        // properties, 0x20 full invalidate. Mask 0x3f holds all six, so every pass re-reads
        // viewStyle and items.
        if ((dirtyFlags & 0x3fL) != 0) {

            if (viewModel != null) {
                // read viewModel.viewStyle
                viewStyle = viewModel.viewStyle;
                // read viewModel.items
                items = viewModel.getItemViewModel();
            }
            // Re-registering each pass keeps slots 1 and 2 on the style and list the current view
            // model holds.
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
            // Example: null items or a size of 0 give has-data false and no-data true for the
            // loading view; a size of 3 gives the reverse.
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

            // Read only for 0x21 (new view model or full invalidate); the call that uses it has
            // the same mask, so the null left here by other changes is never applied.
            if ((dirtyFlags & 0x21L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewStyleOnRefreshCommand = viewModel.onRefreshCommand;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    itemsItemBinding = viewModel.itemView;
                }
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            PageLoadingViewBindingAdapters.initPageLoadingView(this.mboundView1, viewStyleEmptyText, recyclerViewGetDataSize0, viewStyleRefreshing, recyclerViewGetDataSize1);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.mboundView2, viewStyleOnRefreshCommand);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // 0x33 covers view model, viewStyle, property 322 and full invalidate; a change to
            // property 281 alone is 0x8, and 0x8 & 0x33 = 0, so the indicator is left as is.
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.mboundView2, viewStyleRefreshing);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Example: an items-only change is 0x4, and 0x4 & 0x25 = 0x4, so the adapter is set
            // again with the current list; no custom adapter factory or item ids are passed.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemsItemBinding), items,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static MoreGameListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws before a binding is built.
        if (!"layout/more_game_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreGameListViewBinding(bindingComponent, view);
    }
}
