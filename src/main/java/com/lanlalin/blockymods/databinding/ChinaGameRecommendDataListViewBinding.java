/*
 * Binds a recommendation list layout to a DataListViewModel: the item list and item view drive the
 * adapter of an AutoHorizontalRecyclerView, and the ListViewStyle plus the list size drive a
 * PageLoadingView. The view model, its style and its items are observed in slots 0, 1 and 2, and
 * each change callback sets a distinct bit in dirtyFlags, with invalidateAll setting 0x20.
 * executeBindings clears the bits and tests them against two masks. Mask 0x3f refreshes the
 * loading view on any change, and mask 0x25 resets the adapter only for a new view model, a list
 * change or a full invalidation.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters;
import com.lanlalin.common.widget.AutoHorizontalRecyclerView;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class ChinaGameRecommendDataListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds the root, loading view and horizontal list by their
     * binding tags, at indexes 0, 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final AutoHorizontalRecyclerView autoHorizontalRecyclerView;
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;
    private DataListViewModel viewModel;
    private long dirtyFlags = -1;

    public ChinaGameRecommendDataListViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves the slots onFieldChange dispatches on: 0 view model, 1 style, 2 items.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) bindings[1];
        this.pageLoadingView.setTag(null);
        this.autoHorizontalRecyclerView = (AutoHorizontalRecyclerView) bindings[2];
        this.autoHorizontalRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; invalidateAll replaces the initial -1 with 0x20 before
        // executeBindings reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside both masks 0x3f and 0x25, so after invalidation the loading view
            // and the adapter are both rebound.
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
            // Only variable id 250 sets the view model; other ids return false so the caller
            // learns the variable is not in this layout.
            case 250:
                setViewModel((DataListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(DataListViewModel viewModel) {
        // Only the view model listener moves here; the listeners on its style and items are
        // re-pointed in executeBindings after the new values are read.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((DataListViewModel) object, fieldId);
            case 1:
                return onViewStyleChanged((ListViewStyle) object, fieldId);
            case 2:
                return onItemsChanged((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(DataListViewModel viewModel, int fieldId) {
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

    /**
     * Field ids 0, 281 and 322 set 0x2, 0x8 and 0x10 respectively; none of these bits is in 0x25,
     * so style updates leave the adapter alone, and any other field id returns false with no
     * rebind.
     */
    private boolean onViewStyleChanged(ListViewStyle viewStyle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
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

    /**
     * Field id 0 on the item list sets 0x4, part of mask 0x25, so the adapter is set again on the
     * next pass.
     */
    private boolean onItemsChanged(ObservableList items, int fieldId) {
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
        long localDirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock keeps bits set during the pass for a later
            // pass instead of losing them.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        DataListViewModel viewModel = this.viewModel;
        ListViewStyle viewStyle = null;
        String viewStyleEmptyText = null;
        boolean viewStyleRefreshing = false;
        boolean viewStyleItemsSizeInt0 = false;
        int itemsSizeInt0 = 0;
        ObservableList items = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector itemViewItemBinding = null;
        boolean itemsSizeInt0ViewModelItemsSizeInt00 = false;

        // 0x3f is the union of all six dirty bits, so any pending change rereads the style and the
        // item list.
        if ((localDirtyFlags & 0x3f) != 0) {

            if (viewModel != null) {
                // read viewModel.viewStyle
                viewStyle = viewModel.viewStyle;
                // read viewModel.getItemViewModel()
                items = viewModel.getItemViewModel();
            }
            // Re-registering slots 1 and 2 on each dirty pass follows the view model if it swaps
            // in a new style or list; with a null view model both are registered as null.
            updateRegistration(1, viewStyle);
            updateRegistration(2, items);

            if (viewStyle != null) {
                // read viewModel.viewStyle.emptyText
                viewStyleEmptyText = viewStyle.getEmptyText();
                // read viewModel.viewStyle.refreshing
                viewStyleRefreshing = viewStyle.isRefreshing();
            }

            if (items != null) {
                // read items.size()
                itemsSizeInt0 = items.size();
            }


            // A null or empty list gives size 0, so this is false and the negated flag is true; 2
            // items give true and false.
            viewStyleItemsSizeInt0 = itemsSizeInt0 > 0;
            if ((localDirtyFlags & 0x3f) != 0) {
                if (viewStyleItemsSizeInt0) {
                    localDirtyFlags |= 0x80L;
                } else {
                    localDirtyFlags |= 0x40L;
                }
            }


            itemsSizeInt0ViewModelItemsSizeInt00 = !viewStyleItemsSizeInt0;


            // The item view matters only to setAdapter, so it is read only under the same 0x25
            // mask.
            if ((localDirtyFlags & 0x25) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemView
                    itemViewItemBinding = viewModel.itemView;
                }

            }
        }
        if ((localDirtyFlags & 0x3f) != 0) {

            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewStyleEmptyText, viewStyleItemsSizeInt0, viewStyleRefreshing, itemsSizeInt0ViewModelItemsSizeInt00);
        }
        // Worked case: a list callback sets 0x4, and 0x4 & 0x25 is 0x4, so the adapter is set
        // again; a style-only bit such as 0x2 gives 0x2 & 0x25 = 0 and skips it.
        if ((localDirtyFlags & 0x25) != 0) {

            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.autoHorizontalRecyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemViewItemBinding), items, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    /**
     * Throws unless the view's tag names the china_game_recommend_data_list_view layout, including
     * when the tag is missing.
     */
    public static ChinaGameRecommendDataListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/china_game_recommend_data_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChinaGameRecommendDataListViewBinding(bindingComponent, view);
    }
}
