/*
 * Binds a PageListViewModel to a RecyclerView and a PageLoadingView inside a RelativeLayout, and
 * also hooks the model's load-more command to the list. setViewModel and the change callbacks only
 * OR bits into dirtyFlags under the instance lock and ask for a rebind. executeBindings swaps
 * those bits out, reads onLoadMoreCommand, viewStyle, the item list and itemView, and applies each
 * to its view only when a matching mask is set. Local fields 0, 1 and 2 observe the model, its
 * viewStyle and its items, and the last two are re-registered on every pass.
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
import com.lanlalin.common.binding.adapter.RecyclerViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.pagerv.PageListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class SearchFriendPageListBinding extends ViewDataBinding  {

    /**
     * Neither included layouts nor id-located views exist here, so all three views are found by
     * tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    private final PageLoadingView loadingView;
    private PageListViewModel viewModel;
    /**
     * Same bit layout as the other list bindings: 0x1 model, 0x2 whole viewStyle, 0x4 items, 0x8
     * and 0x10 viewStyle fields 281 and 322, 0x20 everything. The initial -1 is overwritten by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public SearchFriendPageListBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields; mapBindings also collects three views, with the loading
        // view at index 1 and the list at index 2.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        this.loadingView = (PageLoadingView) bindings[1];
        this.loadingView.setTag(null);
        
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        
        setRootTag(root);
        // Schedules a full first bind, so the load-more hook and adapter are set up even while no
        // model is present.
        invalidateAll();
    }

    /**
     * Setting exactly 0x20 satisfies the 0x3f, 0x21 and 0x25 masks, so every view binding below
     * runs again.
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
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    /**
     * Unknown variable ids return false; id 250 must carry a PageListViewModel or the cast throws.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // variable id of the view model
                case 250 :
                    setViewModel((PageListViewModel) variable);
                    return true;
                default:
                    variableSet = false;
            }
            return variableSet;
        }

    public void setViewModel(PageListViewModel viewModel) {
        // Re-targets the listener for local field 0; passing null unregisters it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding object, separate from the rebind requested next.
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    /**
     * Dispatches a change from one of the three watched objects; returning false tells the
     * framework no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PageListViewModel) object, fieldId);
            case 1 :
                return onChangeViewStyle((ListViewStyle) object, fieldId);
            case 2 :
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PageListViewModel ViewModel, int fieldId) {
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
            // Field-specific viewStyle changes: 0x8 and 0x10 are inside 0x3f only, so they reach
            // the loading view but not the load hook or adapter.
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
            // The local snapshot decides this whole pass; bits set by other threads afterwards
            // wait for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemCount = 0;
        boolean isDataEmpty = false;
        ObservableList items = null;
        String emptyText = null;
        ReplyCommand load = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector itemView = null;
        ListViewStyle viewStyle = null;
        PageListViewModel viewModel = this.viewModel;
        boolean isRefreshing = false;
        boolean hasData = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Read only when the model was replaced or everything invalidated (0x21). On a pass
            // triggered only by viewStyle or items, load stays null, but the matching 0x21 guard
            // below then skips the call, so the command already attached stays in place.
            if ((dirtyFlags & 0x21L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onLoadMoreCommand
                        load = viewModel.onLoadMoreCommand;
                    }
            }
            if (viewModel != null) {
                // read viewModel.viewStyle
                viewStyle = viewModel.viewStyle;
                // read viewModel.getItemViewModel()
                items = viewModel.getItemViewModel();
            }
            // Moves the viewStyle and list listeners to whatever the current model holds; nulls
            // unregister them.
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
            // Example: an empty list gives itemCount 0, hasData false, isDataEmpty true; with 5
            // items hasData is true. The 0x80/0x40 bits change only the local copy.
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
            // Guarded by the same 0x25 mask as setAdapter, so itemView is never passed on as its
            // null default when the adapter is left alone.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemView
                        itemView = viewModel.itemView;
                    }
            }
        }

        if ((dirtyFlags & 0x3fL) != 0) {
                // Runs on any change bit, handing over the empty text, refreshing state and both
                // data flags.
                PageLoadingViewBindingAdapters.initPageLoadingView(this.loadingView, emptyText, hasData, isRefreshing, isDataEmpty);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // With a null model the command passed is null.
                RecyclerViewBindingAdapters.onLoadMoreCommand(this.recyclerView, load);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // Item-list or model changes reset the adapter; viewStyle-only changes do not. No
                // adapter factory or item ids are given.
                me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemView), items,
                        (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    /**
     * Throws a RuntimeException with the tag found when the root's tag does not match this layout;
     * otherwise returns a binding with a full bind queued.
     */
    public static SearchFriendPageListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/search_friend_page_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchFriendPageListBinding(bindingComponent, view);
    }
}
