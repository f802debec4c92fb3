/*
 * Binds a DataListViewModel to a plain RecyclerView and a PageLoadingView inside a RelativeLayout.
 * setViewModel and the three change callbacks only OR bits into dirtyFlags under the instance lock
 * and request a rebind. executeBindings then takes the bits, reads viewStyle, the item list and
 * itemView from the model, and updates the loading view and the list adapter under separate masks.
 * Local field 0 observes the model while fields 1 and 2 observe its viewStyle and items, and those
 * two are re-registered on every pass.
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

public class TeamInviteDataListBinding extends ViewDataBinding  {

    /**
     * With no included layouts and no id-located views, mapBindings finds the three views through
     * their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    private final PageLoadingView loadingView;
    private DataListViewModel viewModel;
    /**
     * Bits: 0x1 model, 0x2 whole viewStyle, 0x4 items, 0x8 and 0x10 viewStyle fields 281 and 322,
     * 0x20 full invalidation. The -1 start is replaced by 0x20 in the constructor.
     */
    private long dirtyFlags = -1;

    public TeamInviteDataListBinding(DataBindingComponent bindingComponent, View root) {
        // 3 watched local fields; the 3 given to mapBindings counts views, here loading view at
        // index 1 and list at index 2.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        this.loadingView = (PageLoadingView) bindings[1];
        this.loadingView.setTag(null);
        
        this.recyclerView = (RecyclerView) bindings[2];
        // Tag cleared after mapBindings has used it to find the view.
        this.recyclerView.setTag(null);
        
        setRootTag(root);
        // Queues a first full bind, which runs with a null model until setViewModel is called.
        invalidateAll();
    }

    /**
     * Resetting to 0x20 forces both the loading view and the adapter to be rebound on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit means executeBindings has not yet consumed a change.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    /**
     * Returns false for ids other than 250; a wrong value type for 250 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // variable id of the view model
                case 250 :
                    setViewModel((DataListViewModel) variable);
                    return true;
                default:
                    variableSet = false;
            }
            return variableSet;
        }

    public void setViewModel(DataListViewModel viewModel) {
        // Registers local field 0 on the new model and drops the old listener; null simply
        // unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    /**
     * Called by listeners created through updateRegistration; true signals a rebind is required.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DataListViewModel) object, fieldId);
            case 1 :
                return onChangeViewStyle((ListViewStyle) object, fieldId);
            case 2 :
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DataListViewModel ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) on the model marks it dirty; other field ids
        // return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewStyle(ListViewStyle ViewStyle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Fields 281 and 322 of viewStyle mark bits 0x8 and 0x10, which only the loading-view
            // update responds to.
            case 281: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 322: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItems(ObservableList Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Swapping the flags to zero under the lock keeps changes made during binding from
            // being cleared unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isRefreshing = false;
        int itemCount = 0;
        String emptyText = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector itemView = null;
        ListViewStyle viewStyle = null;
        boolean isDataEmpty = false;
        boolean hasData = false;
        ObservableList items = null;
        DataListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {
            if (viewModel != null) {
                // read viewModel.viewStyle
                viewStyle = viewModel.viewStyle;
                // read viewModel.getItemViewModel()
                items = viewModel.getItemViewModel();
            }
            // Done on each pass so a replaced model's old viewStyle and list stop notifying this
            // binding.
            updateRegistration(1, viewStyle);
            updateRegistration(2, items);

            if (viewStyle != null) {
                // read viewStyle.emptyText
                emptyText = viewStyle.getEmptyText();
                // read viewStyle.isRefreshing
                isRefreshing = viewStyle.isRefreshing();
            }

            // read items.size()
            itemCount = items != null ? items.size() : 0;

                // read items.size() > 0
                hasData = itemCount > 0;
            // Example: 2 items give hasData true and isDataEmpty false; no model or a null list
            // gives itemCount 0 and isDataEmpty true. The 0x80/0x40 bits touch only the local
            // copy.
            if((dirtyFlags & 0x3fL) != 0) {
                if(hasData) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read items.size() == 0
                isDataEmpty = !hasData;
            // Shares the 0x25 mask with setAdapter, so a skipped read never sends a null itemView
            // to the list.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemView
                        itemView = viewModel.itemView;
                    }
            }
        }

        if ((dirtyFlags & 0x3fL) != 0) {
                // Runs on every change bit.
                PageLoadingViewBindingAdapters.initPageLoadingView(this.loadingView, emptyText, hasData, isRefreshing, isDataEmpty);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // Reset on model, item-list or full changes only; no factory or item ids supplied.
                me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemView), items,
                        (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    /**
     * Checks the root tag against this layout's marker and throws a RuntimeException showing the
     * found tag on mismatch.
     */
    public static TeamInviteDataListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/team_invite_data_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeamInviteDataListBinding(bindingComponent, view);
    }
}
