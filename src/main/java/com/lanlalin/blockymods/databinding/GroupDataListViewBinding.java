/*
 * Binds a PageListViewModel to a layout with a page loading view, a SwipeRefreshLayout and a
 * RecyclerView. The model, its viewStyle and its item list are observed through registration slots
 * 0 to 2, and each change they report sets a bit in dirtyFlags. executeBindings takes those bits
 * and updates only the parts whose masks they hit. The refresh command goes to the swipe layout
 * and the load-more command to the recycler view. The swipe layout's refreshing state follows the
 * style, and the adapter follows the item list.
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
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;
import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class GroupDataListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final RecyclerView recyclerView;
    /**
     * Bits: 1 is the view model, 2 the whole style, 4 the item list, 8 and 16 style fields 281 and
     * 322, and 32 a full invalidation. The masks used later are 63 for the loading view, 51 for
     * the refreshing indicator, 37 for the adapter and 33 for the two commands.
     */
    private long dirtyFlags = -1;
    private PageListViewModel viewModel;
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;
    private final SwipeRefreshLayout swipeRefreshLayout;

    public GroupDataListViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // There are three registration slots but four mapped views: root, loading view, swipe
        // layout and recycler view, in that array order.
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
        synchronized (this) {
            // Bit 32 is part of every mask, so one call re-applies the commands, the refreshing
            // state, the loading view and the adapter.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 250 is handled; it is routed to setViewModel, and any other id
            // returns false.
            case 250:
                setViewModel((PageListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(PageListViewModel ViewModel) {
        // Registering the new model in slot 0 before storing it sends its property changes to
        // onFieldChange. Setting bit 1 then marks the commands, the list and the style for
        // re-reading on the next pass.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number selects the handler. A true result means a bit was set and a rebind is
        // due.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PageListViewModel) object, fieldId);
            case 1:
                return onChangeViewStyle((ListViewStyle) object, fieldId);
            case 2:
                return onChangeItemViewModels((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(PageListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewStyle(ListViewStyle viewStyle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            // The two style fields take different paths later. Bit 16 is inside mask 51, so a 322
            // change re-applies the refreshing indicator; bit 8 reaches only the loading view.
            case 281:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 322:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemViewModels(ObservableList<Object> observableList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewModelOnLoadMoreCommand = 0;
        int viewModelItemViewModelsSize;
        ReplyCommand viewModelOnLoadMoreCommand2 = null;
        boolean viewStyleRefreshing = false;
        String viewStyleEmptyText = null;
        boolean isEmpty = false;
        int viewModelItemViewModelsSize2 = 0;
        ItemViewSelector viewModelItemView = null;
        ReplyCommand viewModelOnRefreshCommand = null;
        ObservableList viewModelItemViewModels = null;
        ListViewStyle viewModelViewStyle = null;
        synchronized (this) {
            // The snapshot and the reset happen under the same lock, so a change arriving mid-pass
            // is kept for the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PageListViewModel viewModel = this.viewModel;
        if ((63 & dirtyFlags) != 0) {
            // This int is only a flag. The commands are read only when the model changed or
            // everything was invalidated (mask 33) and the model is non-null; otherwise both stay
            // null.
            if (!((33 & dirtyFlags) == 0 || viewModel == null)) {
                viewModelOnLoadMoreCommand = 1;
            }
            if (viewModelOnLoadMoreCommand != 0) {
                viewModelOnLoadMoreCommand2 = viewModel.onLoadMoreCommand;
                viewModelOnRefreshCommand = viewModel.onRefreshCommand;
            }
            if (viewModel != null) {
                viewModelViewStyle = viewModel.viewStyle;
                viewModelItemViewModels = viewModel.getItemViewModel();
            }
            updateRegistration(1, viewModelViewStyle);
            updateRegistration(2, viewModelItemViewModels);
            if (viewModelViewStyle != null) {
                viewStyleEmptyText = viewModelViewStyle.getEmptyText();
                viewStyleRefreshing = viewModelViewStyle.isRefreshing();
            }
            if (viewModelItemViewModels != null) {
                // Unlike the sibling bindings, this keeps the real count. For example, 5 items are
                // passed on to the loading view as 5 > 0, which is true.
                viewModelItemViewModelsSize2 = viewModelItemViewModels.size();
            }
            if (viewModelItemViewModelsSize2 > 0) {
                viewModelItemViewModelsSize = 1;
            } else {
                viewModelItemViewModelsSize = 0;
            }
            if ((dirtyFlags & 63) != 0) {
                if (viewModelItemViewModelsSize != 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            isEmpty = viewModelItemViewModelsSize == 0;
            // The same variable is cleared and reused as the flag for reading the item view.
            // isEmpty must therefore be taken from it first, as the line above does.
            viewModelItemViewModelsSize = 0;
            if ((37 & dirtyFlags) != 0 && viewModel != null) {
                viewModelItemViewModelsSize = 1;
            }
            if (viewModelItemViewModelsSize != 0) {
                viewModelItemView = viewModel.itemView;
            }
        }
        if ((63 & dirtyFlags) != 0) {
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewStyleEmptyText, viewModelItemViewModelsSize2 > 0, viewStyleRefreshing, isEmpty);
        }
        if ((33 & dirtyFlags) != 0) {
            // A new model swaps both command handlers together. A null model passes null to each
            // adapter method.
            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.swipeRefreshLayout, viewModelOnRefreshCommand);
            RecyclerViewBindingAdapters.onLoadMoreCommand(this.recyclerView, viewModelOnLoadMoreCommand2);
        }
        if ((51 & dirtyFlags) != 0) {
            // This re-applies the refreshing state on a new model, a whole-style change, a field
            // 322 change or a full invalidation. It uses false when the style is null.
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.swipeRefreshLayout, viewStyleRefreshing);
        }
        if ((37 & dirtyFlags) != 0) {
            // This runs only for mask 37. Changes to the style alone keep the current adapter,
            // while a new model or a changed list rebuilds it with the model's item view.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static GroupDataListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; otherwise a RuntimeException naming the tag
        // found is thrown.
        if ("layout/group_data_list_view_0".equals(view.getTag())) {
            return new GroupDataListViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
