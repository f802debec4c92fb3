/*
 * Binds a DataListViewModel to a layout that holds a page loading view and an
 * AutoHorizontalRecyclerView. The binding watches three things: the view model, its viewStyle and
 * its item list, through registration slots 0, 1 and 2. Each reported change sets a bit in
 * dirtyFlags under the object lock. executeBindings later takes those bits and pushes new values
 * only into the views whose masks they match.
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
import me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory;
import me.tatarka.bindingcollectionadapter.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter.ItemViewSelector;

public class GameRecommendDataListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final AutoHorizontalRecyclerView recyclerView;
    /**
     * Bit meanings: 1 is the view model, 2 is the whole view style, 4 is the item list, 8 and 16
     * are style fields 281 and 322, and 32 is a full invalidation; 63 covers all six. The field
     * starts with every bit set, but the constructor's invalidateAll replaces that with 32 before
     * any pass runs.
     */
    private long dirtyFlags = -1;
    private DataListViewModel viewModel;
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;

    public GameRecommendDataListViewBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 passed to super is the number of observable registration slots. mapBindings
        // collects the three views in the order root, loading view, recycler view.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each view's tag is cleared once it has been located, and setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) bindings[1];
        this.pageLoadingView.setTag(null);
        this.recyclerView = (AutoHorizontalRecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is set, but it lies inside every mask in executeBindings, so the next
            // pass rebuilds both the loading view and the adapter.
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
        // Id 250 is the only variable accepted; any other id returns false and leaves the binding
        // unchanged.
        switch (variableId) {
            case 250:
                setViewModel((DataListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(DataListViewModel ViewModel) {
        // The model is registered in slot 0 before it is stored, so its later property changes
        // reach onFieldChange. The notify and requestRebind calls that follow schedule
        // executeBindings.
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
        // localFieldId is the registration slot. Returning true reports that a flag was set, so
        // the base class requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DataListViewModel) object, fieldId);
            case 1:
                return onChangeViewStyle((ListViewStyle) object, fieldId);
            case 2:
                return onChangeItemViewModels((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(DataListViewModel viewModel, int fieldId) {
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
            // A fieldId of 0 stands for all of the style's properties. Ids 281 and 322 get their
            // own bits, which reach the loading view through mask 63 but never the adapter mask
            // 37.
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
        int viewModelItemViewModelsSize = 0;
        int viewModelItemViewModelsSize2 = 0;
        String viewStyleEmptyText = null;
        boolean viewStyleRefreshing = false;
        boolean isEmpty = false;
        ItemViewSelector viewModelItemView = null;
        ObservableList viewModelItemViewModels = null;
        ListViewStyle viewModelViewStyle = null;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A change that arrives during this
            // pass therefore sets fresh bits and gets a pass of its own.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataListViewModel viewModel = this.viewModel;
        if ((63 & dirtyFlags) != 0) {
            int size;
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
                size = viewModelItemViewModels.size();
            } else {
                size = 0;
            }
            // A list of 3 items gives size 3 and a flag of 1, so the loading view is told there is
            // content and isEmpty is false. A null or empty list gives 0, and isEmpty is true.
            if (size > 0) {
                viewModelItemViewModelsSize2 = 1;
            } else {
                viewModelItemViewModelsSize2 = 0;
            }
            if ((dirtyFlags & 63) != 0) {
                if (viewModelItemViewModelsSize2 != 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            isEmpty = viewModelItemViewModelsSize2 == 0;
            // Mask 37 (bits 1, 4 and 32) limits reading the item view to a new model, a changed
            // list or a full invalidation. A null model leaves the item view null.
            if ((37 & dirtyFlags) != 0 && viewModel != null) {
                viewModelItemViewModelsSize = 1;
            }
            if (viewModelItemViewModelsSize != 0) {
                viewModelItemView = viewModel.itemView;
            }
        }
        if ((63 & dirtyFlags) != 0) {
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewStyleEmptyText, viewModelItemViewModelsSize2 != 0, viewStyleRefreshing, isEmpty);
        }
        // A style-only change, such as bit 8 alone, fails this test. The adapter is then left in
        // place and only the loading view above is refreshed.
        if ((37 & dirtyFlags) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItemViewModels, (BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static GameRecommendDataListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag. Any other tag, including none, makes the
        // method throw instead of binding.
        if ("layout/game_recommend_data_list_view_0".equals(view.getTag())) {
            return new GameRecommendDataListViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
