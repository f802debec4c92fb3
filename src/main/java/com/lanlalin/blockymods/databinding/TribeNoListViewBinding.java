/*
 * Binds another refreshable list layout to a DataListViewModel, keeping the same structure as the
 * invite list binding but with its own layout tag and decoration arguments. Watched objects (the
 * view model, its ListViewStyle and its item list) raise dirty bits through onFieldChange, and
 * each bit names the values that must be re-read. executeBindings drains those bits once per pass
 * and updates the page loading view, the swipe refresh state and command, the RecyclerView adapter
 * and, on full invalidation only, the item decoration.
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

public class TribeNoListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All four views are reached through binding tags, so no id table is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private DataListViewModel viewModel;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rlContainer;
    private final PageLoadingView pageLoadingView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    public TribeNoListViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for the view model, 1 for the style and 2 for the item list.
        super(bindingComponent, root, 3);
        // Slots 0 to 3 hold the container, the page loading view, the swipe layout and the
        // RecyclerView, in that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rlContainer = (RelativeLayout) bindings[0];
        this.rlContainer.setTag(null);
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
            // Bit 0x20 is contained in every mask below and is the only bit that triggers the item
            // decoration, so a full invalidation is what applies it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 250 is the only variable this binding accepts; other ids return false.
            case 250 :
                setViewModel((DataListViewModel) variable);
            break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DataListViewModel viewModel) {
        // Registers the view model in slot 0 so its notifications come back through onFieldChange;
        // setting a new model releases the old registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeViewModel((DataListViewModel) object, fieldId);
            case 1 :
                return onChangeViewStyle((ListViewStyle) object, fieldId);
            case 2 :
                return onChangeItemViewModels((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(DataListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewStyle(ListViewStyle viewStyle, int fieldId) {
        // Id 0 marks a whole style change as 0x2; property ids 281 and 322 set 0x8 and 0x10
        // respectively; other ids do not trigger a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 281: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 322: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemViewModels(ObservableList ItemViewModels, int fieldId) {
        switch (fieldId) {
            // Every list mutation arrives with field id 0, so any insertion, removal or
            // replacement sets 0x4.
            case 0: {
                synchronized (this) {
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
        // Taking and resetting the bits together keeps a change made during this pass pending for
        // the following one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewStyleemptyText = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelitemView = null;
        DataListViewModel viewModel = this.viewModel;
        boolean ViewStylerefreshing = false;
        boolean viewModelItemViewModelsEmpty = false;
        boolean viewModelItemViewModelsSizeInt0 = false;
        ListViewStyle viewStyle = null;
        ReplyCommand viewModelonRefreshCommand = null;
        ObservableList viewModelItemViewModels = null;
        // Any pending bit re-reads the style and the list, because the page loading view depends
        // on both.
        if ((dirtyFlags & 0x3f) != 0) {
            if (viewModel != null) {
                viewStyle = viewModel.viewStyle;
                viewModelItemViewModels = viewModel.getItemViewModel();
            }
            // Re-registering on each pass follows a replaced style or list; a null object drops
            // the listener in that slot.
            updateRegistration(1, viewStyle);
            updateRegistration(2, viewModelItemViewModels);
            if (viewStyle != null) {
                ViewStyleemptyText = viewStyle.getEmptyText();
                ViewStylerefreshing = viewStyle.isRefreshing();
            }
            // A null list is treated as empty. Example: 0 items gives false here and true for the
            // empty flag; 2 items gives true and false.
            viewModelItemViewModelsSizeInt0 = (viewModelItemViewModels != null ? viewModelItemViewModels.size() : 0) > 0;
            if ((dirtyFlags & 0x3f) != 0) {
                dirtyFlags |= viewModelItemViewModelsSizeInt0 ? 0x80L : 0x40L;
            }
            viewModelItemViewModelsEmpty = !viewModelItemViewModelsSizeInt0;
            // The refresh command is taken from the view model only when the model changed or
            // everything was invalidated.
            if ((dirtyFlags & 0x21) != 0) {
                if (viewModel != null) {
                    viewModelonRefreshCommand = viewModel.onRefreshCommand;
                }
            }
            // The item view is re-read on list changes too, since the adapter call below runs
            // under the same 0x25 mask.
            if ((dirtyFlags & 0x25) != 0) {
                if (viewModel != null) {
                    viewModelitemView = viewModel.itemView;
                }
            }
        }
        if ((dirtyFlags & 0x3f) != 0) {
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, ViewStyleemptyText, viewModelItemViewModelsSizeInt0, ViewStylerefreshing, viewModelItemViewModelsEmpty);
        }
        if ((dirtyFlags & 0x21) != 0) {
            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.swipeRefreshLayout, viewModelonRefreshCommand);
        }
        // A property-281 change (0x8) is left out of this mask, so only the page loading view
        // responds to it.
        if ((dirtyFlags & 0x33) != 0) {
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.swipeRefreshLayout, ViewStylerefreshing);
        }
        if ((dirtyFlags & 0x20) != 0) {
            // Applied only on full invalidation; the decoration arguments here differ from those
            // in the invite list binding.
            RecyclerViewBindingAdapters.setItemDecoration(this.recyclerView, R.color.borderLineColor, 5, 0, 0);
        }
        if ((dirtyFlags & 0x25) != 0) {
            // The adapter receives the current item list with no factory and no item ids; when the
            // view model is null, the list and the selector are both null.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelitemView), viewModelItemViewModels, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static TribeNoListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a null tag, by
        // throwing before a binding is created.
        if (!"layout/tribe_no_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeNoListViewBinding(bindingComponent, view);
    }
}
