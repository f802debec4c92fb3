/*
 * Binds a DataListViewModel to a RelativeLayout holding a SwipeRefreshLayout around a
 * RecyclerView. Listener slots for the model, its ListViewStyle and its item list set bits in
 * dirtyFlags, and setViewModel and invalidateAll set bits and request a rebind. executeBindings
 * takes and clears the bits under the binding's lock. It then reads the style, the list and the
 * refresh command only in the branches whose masks those bits pass, so a change rebinds just the
 * views that depend on it.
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

import com.lanlalin.common.binding.adapter.SwipeRefreshLayoutBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.ListViewStyle;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class CampaignRankItemListViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes
            = null;
    private static final SparseIntArray sViewsWithIds
            = null;
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private DataListViewModel viewModel;
    /**
     * Bits: 0x1 is the model, 0x2 the style as a whole, 0x4 the item list, 0x8 style property 322,
     * and 0x10 a full rebind. The constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    private long dirtyFlags = -1L;

    public CampaignRankItemListViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Three views are collected in layout order, matching the three casts below; a different
        // layout fails a cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x10, so every view is bound once before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 passes all four masks in executeBindings (0x1f, 0x1b, 0x15, 0x11), so assigning
            // it covers any bits already pending.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 250 is the viewModel id per the comment. Other ids return false, and a value of the
            // wrong type fails the cast.
            case 250: // viewModel
                setViewModel((DataListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DataListViewModel viewModel) {
        // Moves listener slot 0 to the new model before the field is replaced.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 passes every mask, so a new model rebinds the refresh command, the refreshing
            // state and the adapter.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by listener slot: 0 is the model, 1 the style, 2 the item list. A true result
        // asks the base class for a rebind.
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

    private boolean onChangeViewModel(DataListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewStyle(ListViewStyle ViewStyle, int fieldId) {
        switch (fieldId) {
            // A whole-style notification sets 0x2, which passes only 0x1b, so only the refreshing
            // state is reread.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property 322 sets 0x8, which also passes only 0x1b. Other style properties, 281
            // among them, return false and schedule nothing.
            case 322: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItems(ObservableList Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x4 passes only 0x15, so a list change replaces the adapter but leaves the
                    // refreshing state and the command alone.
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
        // The snapshot and the clear happen under one lock, so notifications during the pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewStyleIsRefreshing = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemView = null;
        ReplyCommand viewModelOnRefreshCommand = null;
        ListViewStyle viewStyle = null;
        ObservableList itemViewModel = null;
        DataListViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1b is 0x10, 0x8, 0x2 and 0x1. The style is read and slot 1 re-registered only
            // here, so a list change alone neither rereads nor re-registers it.
            if ((dirtyFlags & 0x1bL) != 0) {


                if (viewModel != null) {
                    // read ViewModel.viewStyle
                    viewStyle = viewModel.viewStyle;
                } else {
                    viewStyle = null;
                }
                // Keeps slot 1 on the style the model currently holds; with a null model it is
                // pointed at null.
                updateRegistration(1, viewStyle);


                if (viewStyle != null) {
                    // read ViewModel.viewStyle.isRefreshing
                    viewStyleIsRefreshing = viewStyle.isRefreshing();
                }
            }
            // 0x15 is 0x10, 0x4 and 0x1, which covers the model, the list and a full rebind.
            if ((dirtyFlags & 0x15L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.itemViewModel
                    itemViewModel = viewModel.getItemViewModel();
                    // read ViewModel.itemView
                    viewModelItemView = viewModel.itemView;
                } else {
                    viewModelItemView = null;
                    itemViewModel = null;
                }
                // Keeps slot 2 on the list just read, so changes to a replacement list are
                // observed.
                updateRegistration(2, itemViewModel);

            }
            // The refresh command can only differ after a new model or a full rebind.
            if ((dirtyFlags & 0x11L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                } else {
                    viewModelOnRefreshCommand = null;
                }

            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.swipeRefreshLayout, viewModelOnRefreshCommand);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // With a null model or style, refreshing is passed as false.
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.swipeRefreshLayout, viewStyleIsRefreshing);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Builds a fresh adapter binding from the model's item view and list, with no factory
            // and no item ids. A null model passes null for both.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), itemViewModel,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static CampaignRankItemListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; otherwise it throws and names the
        // tag it found.
        if (!"layout/campain_rank_item_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampaignRankItemListViewBinding(bindingComponent, view);
    }
}
