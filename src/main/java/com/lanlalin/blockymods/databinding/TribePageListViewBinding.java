/*
 * Binds the tribe_page_list_view layout to a PageListViewModel and wires up a PageLoadingView, a
 * SwipeRefreshLayout and a RecyclerView. The model at local id 0, its ListViewStyle at 1 and its
 * item list at 2 each set bits in mDirtyFlags when they change. executeBindings takes and clears
 * those bits, re-reads the model and re-registers the style and list listeners. Each view setter
 * is guarded by its own mask, so a change re-applies only the setters that depend on it: the
 * refresh and load-more commands follow the model, the refreshing indicator follows the model and
 * style, and the adapter follows the model and items.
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
import com.lanlalin.common.widget.rv.pagerv.PageListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class TribePageListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private PageListViewModel viewModel;
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites this with the
     * full-rebind bit 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    public TribePageListViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Maps four tagged views in order: root layout, loading view, swipe layout and list. Each
        // tag is cleared after the lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) bindings[1];
        this.pageLoadingView.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 250 :
                setViewModel((PageListViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PageListViewModel viewModel) {
        // Moves the slot-0 listener onto the new model, so notifications from a model that was set
        // earlier stop arriving.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the id that setVariable accepts, then requests a rebind so
        // the pending 0x1 bit is applied.
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the model, 1 the style and 2 the
        // items.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PageListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelViewStyle((ListViewStyle) object, fieldId);
            case 2 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PageListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelViewStyle(ListViewStyle ViewModelViewStyle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Marks 0x8 for this style property id; 0x8 lies in 0x3f, so the loading view is
            // refreshed, but it lies outside 0x21, 0x33 and 0x25.
            case 281: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Marks 0x10 for this style property id; 0x10 lies in 0x33, so besides the loading
            // view the swipe indicator is set again.
            case 322: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageListViewModel viewModel = this.viewModel;
        ReplyCommand viewModelOnLoadMoreCommand = null;
        ListViewStyle viewModelViewStyle = null;
        ObservableList viewModelItems = null;
        ReplyCommand viewModelOnRefreshCommand = null;
        String viewModelViewStyleEmptyText = null;
        boolean viewModelViewStyleIsRefreshing = false;
        boolean viewModelItemsSizeInt0 = false;
        boolean viewModelItemsEmpty = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemView = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x21 means model or full rebind, so the commands are re-read only when the model is
            // replaced or everything is invalidated, not when the style or items change.
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                }
            }
            if (viewModel != null) {
                // read viewModel.viewStyle
                viewModelViewStyle = viewModel.viewStyle;
                // read viewModel.itemViewModel
                viewModelItems = viewModel.getItemViewModel();
            }
            // Re-registering on each pass keeps the listeners on the style and list the current
            // model holds; a null model hands null to both slots.
            updateRegistration(1, viewModelViewStyle);
            updateRegistration(2, viewModelItems);

            // Without a style the empty text stays null and refreshing stays false; a null list
            // counts as size 0, so items-empty becomes true.
            if (viewModelViewStyle != null) {
                // read viewModel.viewStyle.emptyText
                viewModelViewStyleEmptyText = viewModelViewStyle.getEmptyText();
                // read viewModel.viewStyle.isRefreshing()
                viewModelViewStyleIsRefreshing = viewModelViewStyle.isRefreshing();
            }
            // read viewModel.itemViewModel.size()>0
            viewModelItemsSizeInt0 = (viewModelItems != null ? viewModelItems.size() : 0) > 0;
            if((dirtyFlags & 0x3fL) != 0) {
                if(viewModelItemsSizeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            viewModelItemsEmpty = !viewModelItemsSizeInt0;
            // An items change gives 0x4 & 0x25 = 0x4, which is non-zero, so itemView is read; a
            // style-only change gives 0, so it is skipped.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
            }
        }
        if ((0x3fL & dirtyFlags) != 0) {
                // Runs for any of the six tracked bits and receives the items-present flag
                // together with its inverse, both computed above.
                PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewModelViewStyleEmptyText, viewModelItemsSizeInt0, viewModelViewStyleIsRefreshing, viewModelItemsEmpty);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // Both commands are attached together; with a null model each setter receives a
                // null command.
                SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.swipeRefreshLayout, viewModelOnRefreshCommand);
                RecyclerViewBindingAdapters.onLoadMoreCommand(this.recyclerView, viewModelOnLoadMoreCommand);
        }
        // 0x33 means model, style, isRefreshing or full rebind. For example, an isRefreshing
        // change gives 0x10 & 0x33 = 0x10 and updates the indicator, while an items change gives
        // 0x4 & 0x33 = 0 and skips it.
        if ((dirtyFlags & 0x33L) != 0) {
                SwipeRefreshLayoutBindingAdapters.setRefreshing(this.swipeRefreshLayout, viewModelViewStyleIsRefreshing);
        }
        // Only the full-rebind bit adds the divider, so it is applied when invalidateAll has run
        // rather than on each model or data change.
        if ((dirtyFlags & 0x20L) != 0) {
                RecyclerViewBindingAdapters.setItemDecoration(this.recyclerView, R.color.borderLineColor, 1, 64, 0);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // Null is given for the adapter factory and item ids; itemView and the list are
                // both null when there is no model.
                me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds)null);
        }
    }

    public static TribePageListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws with the actual tag when the view was not inflated from this layout.
        if (!"layout/tribe_page_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribePageListViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.viewStyle
        flag 2 (0x4L): viewModel.itemViewModel
        flag 3 (0x8L): viewModel.viewStyle.emptyText
        flag 4 (0x10L): viewModel.viewStyle.isRefreshing
        flag 5 (0x20L): full rebind
        flag 6 (0x40L): viewModel.itemViewModel is empty
        flag 7 (0x80L): viewModel.itemViewModel is not empty
    flag mapping end*/
}
