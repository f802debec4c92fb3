/*
 * Binds an author list layout to a DataListViewModel: a SandboxRecyclerView shows the model's
 * items and a PageLoadingView shows the empty, loading and has-items states. setViewModel and the
 * change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the instance lock, reads the model, its viewStyle and its item list,
 * and writes only to the views whose masks match. Each pass re-registers viewStyle and the list as
 * watched fields 1 and 2, so later changes to them come back through onFieldChange.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanlalin.common.widget.PageLoadingView;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;
import com.lanlalin.common.widget.rv.sbrv.SandboxRecyclerView;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class AuthorListViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final SandboxRecyclerView recyclerView;
    private final PageLoadingView pageLoadingView;
    private final RelativeLayout rootLayout;
    // variables
    private DataListViewModel viewModel;
    // one bit per observed field; bit 0x20 marks a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills three slots: 0 is the root, 1 the list and 2 the loading view. Once the
     * views are held in fields their tags are cleared, the root is tagged for this binding, and
     * invalidateAll schedules the first full bind. The 3 passed to super is the count of watched
     * local field ids, 0 to 2.
     */
    public AuthorListViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (com.lanlalin.common.widget.PageLoadingView) bindings[2];
        this.pageLoadingView.setTag(null);
        this.recyclerView = (com.lanlalin.common.widget.rv.sbrv.SandboxRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them. 0x20 alone is enough because both
                // masks in executeBindings, 0x3f and 0x25, contain it, so every view write runs.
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
        // Only variable id 250 belongs to this layout; any other id returns false and leaves the
        // binding unchanged.
        switch (variableId) {
            case 250 :
                setViewModel((DataListViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(DataListViewModel viewModel) {
        // Slot 0 watches the new model so its own change events reach onViewModelChanged. Bit 0x1
        // falls in both masks, so both the loading view and the adapter are rewritten.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id picks the watched object: 0 is the model, 1 is viewStyle and 2 is the item
        // list. Returning true tells ViewDataBinding the change needs a rebind; false means it is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((DataListViewModel) object, fieldId);
            case 1 :
                return onViewStyleChanged((ListViewStyle) object, fieldId);
            case 2 :
                return onItemsChanged((ObservableList<Object>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(DataListViewModel ViewModel, int fieldId) {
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
    private boolean onViewStyleChanged(ListViewStyle ViewStyle, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed. Ids 281 and 322 are single properties and
            // set bits 0x8 and 0x10, which only the 0x3f mask covers, so they refresh the loading
            // view but never reset the adapter.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
    private boolean onItemsChanged(ObservableList<Object> Items, int fieldId) {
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
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemsSize = 0;
        boolean viewStyleIsRefreshing = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector itemView = null;
        android.databinding.ObservableList items = null;
        boolean itemsSizeConvert = false;
        com.lanlalin.common.widget.rv.datarv.DataListViewModel viewModel = this.viewModel;
        com.lanlalin.common.widget.rv.ListViewStyle viewStyle = null;
        java.lang.String viewStyleEmptyText = null;
        boolean viewModelItemsEmptyItemsSize = false;
        if ((dirtyFlags & 0x3fL) != 0) {
            // With a null model, viewStyle and items stay null, the size is 0, and the text and
            // flags keep their defaults.
            if (viewModel != null) {
                // read viewModel.viewStyle
                viewStyle = viewModel.viewStyle;
                // read viewModel.getItemViewModel()
                items = viewModel.getItemViewModel();
            }
            // Re-registering on each pass moves the listeners to whatever objects the model holds
            // now.
            updateRegistration(1, viewStyle);
            updateRegistration(2, items);

            if (viewStyle != null) {
                // read viewModel.viewStyle.getEmptyText()
                viewStyleEmptyText = viewStyle.getEmptyText();
                // read viewModel.viewStyle.isRefreshing()
                viewStyleIsRefreshing = viewStyle.isRefreshing();
            }


            // read viewModel.getItemViewModel().size()
            itemsSize = (items != null) ? items.size() : 0;
            // read viewModel.getItemViewModel().size() > 0
            viewModelItemsEmptyItemsSize = itemsSize > 0;
            if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModelItemsEmptyItemsSize) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read !(viewModel.getItemViewModel().size() > 0)
            itemsSizeConvert = !viewModelItemsEmptyItemsSize;
            // 0x25 is 0x20 | 0x4 | 0x1: a full rebind, an item list change or a new model. Only in
            // those cases is itemView read and the adapter rebuilt.
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                // read viewModel.itemView
                itemView = viewModel.itemView;
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: three items give itemsSize 3, viewModelItemsEmptyItemsSize true and
            // itemsSizeConvert false; an empty or null list gives false and true. The empty text
            // and refreshing flag come from viewStyle and are null and false without one.
            com.lanlalin.common.binding.adapter.PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewStyleEmptyText, viewModelItemsEmptyItemsSize, viewStyleIsRefreshing, itemsSizeConvert);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(itemView), items,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static AuthorListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including none, throws before
        // any view is cast.
        if (!"layout/author_list_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuthorListViewBinding(bindingComponent, view);
    }

}
