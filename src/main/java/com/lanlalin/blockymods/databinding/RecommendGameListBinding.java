/*
 * Binds a DataListViewModel to a layout holding a SandboxRecyclerView and a PageLoadingView under
 * a RelativeLayout. setViewModel and the change callbacks only OR bits into dirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits, reads
 * viewStyle, the item list and itemView from the model, and pushes them to the two views. Local
 * field 0 watches the model, 1 its viewStyle and 2 its item list, and fields 1 and 2 are
 * re-registered on every pass so their listeners follow the model's current objects.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters;
import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;
import com.lanlalin.common.widget.rv.sbrv.SandboxRecyclerView;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class RecommendGameListBinding extends ViewDataBinding  {

    /**
     * Both null: the layout has no included layouts and no views looked up by id, so mapBindings
     * collects all three views through their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final RelativeLayout rootLayout;
    public final SandboxRecyclerView recyclerView;
    private final PageLoadingView loadingView;
    private DataListViewModel viewModel;
    /**
     * Bits: 0x1 model set or changed, 0x2 whole viewStyle changed, 0x4 item list changed, 0x8 and
     * 0x10 viewStyle fields 281 and 322 changed, 0x20 full invalidation. Starts at -1 with all
     * bits set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long dirtyFlags = -1;

    public RecommendGameListBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 passed to super is the number of observed local fields (model, viewStyle, items);
        // the 3 passed to mapBindings is the number of views to collect.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        
        this.loadingView = (PageLoadingView) bindings[2];
        this.loadingView.setTag(null);
        
        this.recyclerView = (SandboxRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        
        setRootTag(root);
        // Queues the first full bind even before a model is set, so the loading view and adapter
        // start from null values.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x20 alone passes both the 0x3f and 0x25 masks in executeBindings,
     * so every view is refreshed.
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
        // True while any change bit still waits for executeBindings.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    /**
     * Only id 250 is accepted; any other id returns false so a caller can tell the variable is not
     * part of this layout. A value of the wrong type fails the cast with ClassCastException.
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
        // Moves the change listener for local field 0 from the previous model to this one; a null
        // model just drops it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    /**
     * Reached through the listeners set up by updateRegistration; localFieldId picks the watched
     * object, and true means a dirty bit was set and a rebind is needed.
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
        // Field id 0 means every property may have changed; any other id is ignored and causes no
        // rebind.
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
            // These two viewStyle fields get their own bits; both fall under 0x3f but not 0x25, so
            // they refresh the loading view and leave the adapter alone.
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
            // Reading and clearing in one locked step means a change that arrives while views are
            // updating sets fresh bits for the next pass instead of being lost.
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
            // A null viewStyle or list unregisters the slot, so a later change on an old object no
            // longer triggers this binding.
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
            // Example: a list of 3 items gives itemCount 3, hasData true and isDataEmpty false; a
            // null model leaves items null, giving itemCount 0, hasData false and isDataEmpty
            // true. The 0x80/0x40 bits go only into the local copy.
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
            // itemView is read under the same 0x25 mask that guards setAdapter, so its null
            // default is never handed to the adapter on a pass that skips it.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.itemView
                        itemView = viewModel.itemView;
                    }
            }
        }

        if ((dirtyFlags & 0x3fL) != 0) {
                PageLoadingViewBindingAdapters.initPageLoadingView(this.loadingView, emptyText, hasData, isRefreshing, isDataEmpty);
        }
        if ((dirtyFlags & 0x25L) != 0) {
                // Rebuilt only for model, item-list or full changes; no adapter factory or item
                // ids are supplied.
                me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemView), items,
                        (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    /**
     * A root whose tag is not this layout's marker is rejected with a RuntimeException naming the
     * tag found; otherwise the new binding queues a full bind.
     */
    public static RecommendGameListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/recommend_game_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendGameListBinding(bindingComponent, view);
    }
}
