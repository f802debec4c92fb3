/*
 * Binds a DataListViewModel to a layout that holds a PageLoadingView and a RecyclerView.
 * setViewModel (or setVariable) stores the model and marks it dirty, and onFieldChange turns
 * change events from the model, its viewStyle and its item list into bits in dirtyFlags.
 * executeBindings later takes and clears those bits. It then pushes the empty text, refresh state
 * and item presence to the loading view, and the item list and item view selector to the
 * RecyclerView adapter. Listeners on the style and the list are registered again on every pass, so
 * they follow whichever objects the current model holds.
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

public class ChristmasDataListViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;
    public final RecyclerView recyclerView;
    private DataListViewModel viewModel;
    /**
     * Pending-change bit set: 1 view model, 2 style object, 4 item list, 8 and 16 two style
     * properties, 32 full invalidation. It starts at -1 (every bit) until the constructor's
     * invalidateAll narrows it to 32.
     */
    private long dirtyFlags = -1L;

    public ChristmasDataListViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Collects the layout's three bound views in layout order: index 0 is the root
        // RelativeLayout, 1 the loading view, 2 the list. The count 3 must match the one given to
        // super.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView)bindings[1];
        this.pageLoadingView.setTag(null);
        this.recyclerView = (RecyclerView)bindings[2];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        // Schedules the first binding pass, so the views get an initial state even before any
        // model is set; with no model they receive null text and an empty-list state.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 32 alone passes both the 63 and 37 masks in
            // executeBindings, so every view is refreshed.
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
            // Only variable id 250 is accepted; any other id returns false so the caller knows the
            // variable does not belong to this layout.
            case 250:
                this.setViewModel((DataListViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(DataListViewModel viewModel) {
        // Registers the new model under local id 0 before storing it, so its change events reach
        // onFieldChange through onChangeViewModel.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies observers of this binding, then only requests a rebind; the views change later
        // in executeBindings.
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	// Routes by local registration id: 0 is the view model (registered in setViewModel), 1 the
	// list style and 2 the item list (both registered in executeBindings). Returning true tells
	// the base class that a rebind is needed.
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
            // Field id 0 means the whole model changed; any other property id returns false and
            // causes no rebind.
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
            // Each style change sets its own bit. None of 8, 16 or 2 is inside mask 37, so style
            // changes refresh only the loading view and leave the list adapter untouched.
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
                    // A change in the list content sets bit 4, which is inside both masks, so item
                    // presence is recomputed and the adapter is set again.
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
            // Reads and clears the pending bits in one locked step, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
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
            // Moves the listeners onto the style and list the model holds now. When the model or
            // its list is replaced, events come from the new objects, and a null leaves nothing
            // registered under that id.
            this.updateRegistration(1, viewStyle);
            this.updateRegistration(2, items);
            if(viewStyle != null) {
                emptyText = viewStyle.getEmptyText();
                isRefreshing = viewStyle.isRefreshing();
            }
            int itemCount = 0;
            // A null list counts as zero items. Example: an empty list gives itemCount 0, hasItems
            // false and loadingViewVisible true; a list of 3 gives hasItems true and
            // loadingViewVisible false.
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

            // The item view selector is read only when bit 1, 4 or 32 is pending (mask 37), the
            // same condition under which the adapter is set below.
            if ((37L & dirtyFlags) != 0L){
                if(viewModel != null)
                {
                    itemView = viewModel.itemView;
                }
            }
        }

        if ((63L & dirtyFlags) != 0L) {
            // With no model the loading view receives null text, hasItems false, isRefreshing
            // false and loadingViewVisible true.
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, emptyText, hasItems, isRefreshing, loadingViewVisible);
        }

        // Example: flags 8 give 8 & 37 = 0, so only the loading view above is updated; flags 4
        // give 4 & 37 = 4, so the adapter is set again with the current list and selector.
        if ((37L & dirtyFlags) != 0L) {
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemView), items,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory)null, (BindingRecyclerViewAdapter.ItemIds)null);
        }
    }

    public static ChristmasDataListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag names this exact layout; any other view throws instead of
        // being cast into the wrong fields.
        if (!"layout/christmas_data_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChristmasDataListViewBinding(bindingComponent, view);
    }
}
