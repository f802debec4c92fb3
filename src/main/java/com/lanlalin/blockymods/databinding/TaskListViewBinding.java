/*
 * Binds the tribe_task_list_view layout to a DataListViewModel, so that a PageLoadingView and a
 * RecyclerView follow the model's view style and item list. Three observed sources share the
 * mDirtyFlags bitmask: the model at local id 0, its ListViewStyle at 1 and its ObservableList of
 * items at 2, and each change handler sets one bit. executeBindings snapshots and clears the bits
 * under the lock, re-reads the model and re-registers the style and list listeners. It then
 * updates the loading view, and it replaces the RecyclerView adapter only when the model, the
 * items or a full rebind are dirty.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class TaskListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds = null;
    
    private DataListViewModel viewModel;
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows this to 0x20, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;
    public final RecyclerView recyclerView;

    public TaskListViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Maps three tagged views: index 0 is the root layout, 1 the loading view and 2 the list.
        // Each tag is cleared after the lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) bindings[1];
        this.pageLoadingView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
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
                setViewModel((DataListViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(DataListViewModel viewModel) {
        // Moves the listener in slot 0 to the new model, so changes on a previously set model no
        // longer reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with the same id that setVariable accepts, then
        // requests a rebind so the 0x1 bit set above gets applied.
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot passed to updateRegistration: 0 is the model, 1 the view style
        // and 2 the item list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DataListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelViewStyle((ListViewStyle) object, fieldId);
            case 2 :
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DataListViewModel ViewModel, int fieldId) {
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
            // A style property change with this id marks only 0x8, but executeBindings still
            // re-reads the whole style because 0x8 lies inside the 0x3f mask.
            case 281: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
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
        DataListViewModel viewModel = this.viewModel;
        ListViewStyle viewModelViewStyle = null;
        ObservableList viewModelItems = null;
        String viewModelViewStyleEmptyText = null;
        boolean viewModelViewStyleIsRefreshing = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemView = null;
        boolean viewModelItemsSizeInt0 = false;
        boolean viewModelItemsEmpty = false;

        // 0x3f covers bits 0x1 through 0x20, so any recorded change re-reads everything; for
        // example, an items change gives 0x4 & 0x3f = 0x4, which is non-zero.
        if ((dirtyFlags & 0x3fL) != 0) {
             if (viewModel != null) {
                 // read viewModel.viewStyle
                 viewModelViewStyle = viewModel.viewStyle;
                 // read viewModel.itemViewModel
                 viewModelItems = viewModel.getItemViewModel();
            }
            // Re-registering on each pass keeps the listeners on whichever style and list the
            // current model holds; with a null model both slots receive null.
            updateRegistration(1, viewModelViewStyle);
            updateRegistration(2, viewModelItems);

            // A null style leaves the empty text null and refreshing false; a null list counts as
            // size 0, so items-present becomes false and items-empty true.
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
            // 0x25 means model, items or full rebind. A style-only change such as empty text (0x8)
            // gives 0x8 & 0x25 = 0, so itemView is not read and the adapter is left as it is.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemView
                        viewModelItemView = viewModel.itemView;
                    }
            }
        }
        if ((0x3fL & dirtyFlags) != 0) {
                // Runs whenever any of the six tracked bits is set, so the loading view is
                // refreshed even after a style-only change.
                PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewModelViewStyleEmptyText, viewModelItemsSizeInt0, viewModelViewStyleIsRefreshing, viewModelItemsEmpty);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // Null is passed for the adapter factory and the item ids, which leaves both to
                // the collection adapter library; itemView is null when the model is null.
                me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), viewModelItems, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds)null);
        }
    }

    public static TaskListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's marker.
        if (!"layout/tribe_task_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TaskListViewBinding(bindingComponent, view);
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
