/*
 * Connects a DataListViewModel to a layout made of a PageLoadingView and a RecyclerView. The model
 * comes in through setViewModel or setVariable, and events from the model, its viewStyle and its
 * items list set bits in dirtyFlags via onFieldChange. On the next executeBindings those bits are
 * taken and cleared, the loading view is fed the empty text, refresh flag and whether any items
 * exist, and the list adapter is fed the items and item view selector. The style and list
 * registrations are renewed on every pass, so swapping objects on the model moves the listeners
 * with them.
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

public class ChristmasHistoryDataListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;
    public final RecyclerView recyclerView;
    private DataListViewModel viewModel;
    /**
     * Bits of work still pending: 1 model, 2 style object, 4 items, 8 and 16 two style properties,
     * 32 everything. -1 marks all bits until the constructor sets 32 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ChristmasHistoryDataListViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Maps the three bound views by position, root at 0, loading view at 1, list at 2; the
        // count must equal the 3 passed to super.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView)bindings[1];
        this.pageLoadingView.setTag(null);
        this.recyclerView = (RecyclerView)bindings[2];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        // Requests the first pass right away, so even without a model the loading view shows the
        // no-items state.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 on its own lies inside both masks used by executeBindings, so a full
            // invalidation redraws the loading view and resets the adapter.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 250 is the only one handled; any other id yields false.
            case 250:
                this.setViewModel((DataListViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(DataListViewModel viewModel) {
        // The model is registered under local id 0 before the field changes, so later
        // notifications from it come back through onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // The property notice goes to observers of this binding; the view update itself waits for
        // executeBindings.
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	// Local id 0 is the model, 1 the style and 2 the item list; a true result makes the base class
	// schedule a rebind.
	switch (localFieldId) {
			        case 0:
        	        
            		return onChangeViewModel((DataListViewModel) object, fieldId);
        		case 1:
        	        
            		return onChangeViewStyle((ListViewStyle) object, fieldId);
        		case 2:
        	        
            		return onChangeItems((ObservableList) object, fieldId);
		}
        return false;
    }

    private boolean onChangeViewModel(DataListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, meaning the whole object, marks the model dirty; notices for single
            // properties are ignored.
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeViewStyle(ListViewStyle viewStyle, int fieldId) {
        switch (fieldId) {
            // Style bits 8, 16 and 2 all fall outside mask 37, so a style change updates only the
            // loading view and never resets the list adapter.
            case 281:
                synchronized(this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            case 322:
                synchronized(this) {
                    this.dirtyFlags |= 16L;
                    return true;
                }
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeItems(ObservableList items, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // Bit 4 is inside masks 63 and 37, so an item change updates the loading view
                    // and sets the adapter again.
                    this.dirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the bits under the lock; anything flagged while this method runs
            // waits for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DataListViewModel viewModel = this.viewModel;
        ObservableList items = null;
        String emptyText = null;
        ListViewStyle viewStyle = null;
        boolean isRefreshing = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector itemView = null;
        boolean loadingViewVisible = false;
        boolean hasItems = false;
        boolean noItems;
        if ((63L & dirtyFlags) != 0L) {
            if(viewModel != null){
                viewStyle = viewModel.viewStyle;
                items = viewModel.getItemViewModel();

            }
            // Registers on whatever style and list the current model holds; passing null when no
            // model is set removes the listener at that id.
            this.updateRegistration(1, viewStyle);
            this.updateRegistration(2, items);
            if(viewStyle != null) {
                emptyText = viewStyle.getEmptyText();
                isRefreshing = viewStyle.isRefreshing();
            }
            int itemCount = 0;
            // No list means zero items. Example: 0 items gives hasItems false and
            // loadingViewVisible true; 5 items gives hasItems true and loadingViewVisible false.
            if(items != null ? true : false)
            {
                itemCount = items.size();
            }
            hasItems = itemCount > 0;
            if ((63L & dirtyFlags) != 0L) {
                if((63L & dirtyFlags) != 0L)
                {
                    if(hasItems)
                    {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
            }
            if(hasItems)
            {
                noItems = false;
            } else {
                noItems = true;
            }
            loadingViewVisible = noItems;

            // The selector is needed only when the adapter will be set, which is when bits 1, 4 or
            // 32 are pending.
            if ((37L & dirtyFlags) != 0L){
                if(viewModel != null)
                {
                    itemView = viewModel.itemView;
                }
            }
        }

        if ((63L & dirtyFlags) != 0L) {
            // Without a model this passes null, false, false and true, so the loading view shows
            // its no-items state.
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, emptyText, hasItems, isRefreshing, loadingViewVisible);
        }

        // Example: a style property change leaves flags at 16, and 16 & 37 = 0, so the adapter is
        // skipped; a new model sets bit 1 and the adapter is set with the new list.
        if ((37L & dirtyFlags) != 0L) {
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemView), items,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds)null);
        }
    }

    public static ChristmasHistoryDataListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from the matching layout; any other view throws.
        if (!"layout/christmas_history_data_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChristmasHistoryDataListViewBinding(bindingComponent, view);
    }
}
