/*
 * Binds category_page_list_view to a PageListViewModel, driving a page loading view, a swipe
 * refresh layout and a recycler view inside a relative layout. Three observed objects feed it
 * through registration slots 0 to 2: the view model, its viewStyle and its item list. Each change
 * sets a bit in dirtyFlags. executeBindings then takes and clears those bits in one step and
 * updates only the views whose mask matches. The refresh and load-more commands, the item adapter,
 * the refreshing state and the empty or loading page all come from those reads.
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

public class CategoryPageListViewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private PageListViewModel viewModel;
    /**
     * Bits: 0x1 is the view model, 0x2 a replaced view style, 0x4 a changed item list, 0x8 and
     * 0x10 view style fields 281 and 322, and 0x20 a full rebind. Every write to this field
     * happens under the lock on this binding.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    public CategoryPageListViewBinding(DataBindingComponent bindingComponent, View view) {
        // Three local field ids, matching the slots used by updateRegistration and onFieldChange.
        super(bindingComponent, view, 3);
        // Four views are mapped by index: the root, the loading view, the swipe layout and the
        // recycler view.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) bindings[1];
        this.pageLoadingView.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(view);
        // Starts with a full rebind so every view gets its first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is the 0x20 bit alone. Every mask in executeBindings includes it, so all bindings
            // run on the next pass.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 250 is the id this binding uses for its viewModel variable; any other id returns
            // false.
            case 250 :
                setViewModel((PageListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PageListViewModel viewModel) {
        // Moves the slot 0 listener to the new model, so changes on the old model no longer mark
        // this binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((PageListViewModel) object, fieldId);
            case 1 :
                return onViewStyleChanged((ListViewStyle) object, fieldId);
            case 2 :
                return onItemsChanged((ObservableList) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change to the whole object, marks the view model dirty; other field
     * changes on it are ignored here.
     */
    private boolean onViewModelChanged(PageListViewModel ViewModel, int fieldId) {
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

    private boolean onViewStyleChanged(ListViewStyle ViewStyle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Fields 281 and 322 each get their own bit, so a change to one of them reruns only
            // the bindings whose masks include that bit.
            case 281: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 322: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onItemsChanged(ObservableList Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized(this) {
            // The bits are read and cleared together under the lock, so a change that arrives
            // while views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int javaLangIntegerItemsSize = 0;
        boolean viewStyleRefreshing = false;
        java.lang.String viewStyleEmptyText = null;
        boolean javaLangIntegerItemsSizeInt0 = false;

        com.lanlalin.common.command.ReplyCommand viewModelOnLoadMoreCommand = null;
        android.databinding.ObservableList itemsItems = null;
        boolean showLoading = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemView = null;
        com.lanlalin.common.command.ReplyCommand viewModelOnRefreshCommand = null;
        com.lanlalin.common.widget.rv.ListViewStyle viewStyle = null;
        com.lanlalin.common.widget.rv.pagerv.PageListViewModel viewModel = this.viewModel;


        // 0x3f covers all six change bits, so any change recomputes the style, list and item-count
        // values used below.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Commands are read only for a new view model or a full rebind (0x21). The swipe
                // and load-more bindings below use the same mask.
                if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }


                // read viewModel.viewStyle
                viewStyle = viewModel != null ? viewModel.viewStyle : null;
                // read viewModel.getItemViewModel()
                itemsItems = viewModel != null ? viewModel.getItemViewModel() : null;

            // Moves the slot 1 and 2 listeners to the current style and list, so once either is
            // replaced on the model, the old object no longer triggers updates.
            updateRegistration(1, viewStyle);
            updateRegistration(2, itemsItems);


                if (viewStyle != null) {
                    // read viewStyle.emptyText
                    viewStyleEmptyText = viewStyle.getEmptyText();
                    // read viewStyle.refreshing
                    viewStyleRefreshing = viewStyle.isRefreshing();
                }


                // read ViewModel.items.size()
                javaLangIntegerItemsSize = itemsItems != null ? itemsItems.size() : 0;
                // read ViewModel.items.size() > 0
                javaLangIntegerItemsSizeInt0 = (javaLangIntegerItemsSize) > (0);


            if((dirtyFlags & 0x3fL) != 0) {
                if(javaLangIntegerItemsSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read invert(ViewModel.items.size() > 0)
                showLoading = !(javaLangIntegerItemsSizeInt0);

        }

        // 0x25 rebuilds the adapter for a new model, a list change or a full rebind, but not for
        // style changes.
        if ((dirtyFlags & 0x25L) != 0) {
                if(viewModel != null) {
                    // read viewModel.itemView
                    viewModelItemView = viewModel.itemView;
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: a null view model gives no empty text, no items, not refreshing, and
            // showLoading true.
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewStyleEmptyText, javaLangIntegerItemsSizeInt0, viewStyleRefreshing, showLoading);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.swipeRefreshLayout, viewModelOnRefreshCommand);
            RecyclerViewBindingAdapters.onLoadMoreCommand(this.recyclerView, viewModelOnLoadMoreCommand);
        }
        // 0x33 leaves out 0x4 and 0x8, so if only field 281 changes, the loading view is redone
        // but the refreshing state is not reapplied.
        if ((dirtyFlags & 0x33L) != 0) {

            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.swipeRefreshLayout, viewStyleRefreshing);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The item view selector comes from viewModel.itemView and the items from
            // getItemViewModel, both read above.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), itemsItems, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static CategoryPageListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other tag, or no tag, throws before a
        // binding is built.
        if (!"layout/category_page_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CategoryPageListViewBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
