/*
 * Binds a PageListViewModel to a RelativeLayout that holds a PageLoadingView and a
 * SwipeRefreshLayout around a RecyclerView. Three listener slots (the model, its ListViewStyle and
 * its item list) turn change notifications into bits in dirtyFlags. setViewModel and invalidateAll
 * also set bits, and each then requests a rebind. executeBindings takes and clears the bits in one
 * locked step, reads from the model only what those bits call for, and passes the values to the
 * shared binding adapters for the loading view, the refresh layout and the list. Every access to
 * dirtyFlags synchronizes on the binding itself.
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
import com.lanlalin.common.widget.rv.pagerv.PageListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class CampaignPageListViewBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects the four views by their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes
            = null;
    private static final SparseIntArray sViewsWithIds
            = null;
    /**
     * This is the only view exposed to callers. The root, the loading view and the refresh layout
     * stay private and change only from executeBindings.
     */
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private PageListViewModel viewModel;
    /**
     * Bits: 0x1 means the model was replaced or notified as a whole, 0x2 the style was notified as
     * a whole, 0x4 the item list changed, 0x8 and 0x10 style properties 281 and 322 changed, and
     * 0x20 asks for a full rebind. The initial -1 never reaches a bind pass, because the
     * constructor's invalidateAll overwrites it with 0x20.
     */
    private long dirtyFlags = -1L;

    public CampaignPageListViewBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of listener slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Four views are collected, and the indices below must follow the layout's order or a cast
        // fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) bindings[1];
        this.pageLoadingView.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.swipeRefreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The first pass has to be a full one, because only the 0x20 bit adds the item decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because 0x20 passes every mask test in
            // executeBindings, so it covers any bits already pending.
            dirtyFlags = 0x20L;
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
        // 250 is the viewModel id noted below. Any other id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type fails the cast.
        switch (variableId) {
            case 250: // viewModel
                setViewModel((PageListViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PageListViewModel viewModel) {
        // Moves listener slot 0 from the old model to the new one before the field is replaced.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 passes every mask in executeBindings except 0x20, so everything except the
            // item decoration is rebound.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by listener slot: 0 is the model, 1 the style, 2 the item list. A true result
        // tells the base class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PageListViewModel) object, fieldId);
            case 1:
                return onChangeViewStyle((ListViewStyle) object, fieldId);
            case 2:
                return onChangeItems((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PageListViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications (field 0) from the model mark it dirty;
            // notifications for its single properties return false.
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
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Property 281 sets 0x8, which passes only the 0x3f test, so it redoes the loading
            // view and nothing else.
            case 281: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // Property 322 sets 0x10, which also passes 0x33, so the refreshing state is reapplied
            // as well as the loading view.
            case 322: {
                synchronized (this) {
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
                synchronized (this) {
                    // 0x4 passes 0x3f and 0x25, so the loading view and the RecyclerView adapter
                    // are redone while the commands and refreshing state are left as they are.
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
        // The snapshot and the clear happen under one lock, so a notification that arrives
        // mid-pass sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewStyleEmptyText = null;
        boolean itemViewModelEmpty = false;
        ReplyCommand onLoadMoreCommand = null;
        boolean itemViewModelSize = false;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemView = null;
        ReplyCommand onRefreshCommand = null;
        PageListViewModel viewModel = this.viewModel;
        ObservableList itemViewModel = null;
        ListViewStyle viewStyle = null;
        boolean viewStyleIsRefreshing = false;


        // 0x3f covers all six bits, so any change re-reads the style and the list and re-registers
        // their listeners.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Only a new model (0x1) or a full rebind (0x20) can change the two commands.
            if ((dirtyFlags & 0x21L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.onLoadMoreCommand
                    onLoadMoreCommand = viewModel.onLoadMoreCommand;
                    // read ViewModel.onRefreshCommand
                    onRefreshCommand = viewModel.onRefreshCommand;
                } else {
                    onRefreshCommand = null;
                }

            }
            // With no model, viewStyle stays null, so the empty text below stays null and
            // refreshing stays false.
            if (viewModel != null) {
                // read ViewModel.viewStyle
                viewStyle = viewModel.viewStyle;
                // read ViewModel.itemViewModel
                itemViewModel = viewModel.getItemViewModel();
            } else {
                itemViewModel = null;
            }
            // Points slots 1 and 2 at the style and list just read, so once the model is replaced,
            // changes to its style and list are observed.
            updateRegistration(1, viewStyle);
            updateRegistration(2, itemViewModel);


            if (viewStyle != null) {
                // read ViewModel.viewStyle.emptyText
                viewStyleEmptyText = viewStyle.getEmptyText();
                // read ViewModel.viewStyle.isRefreshing
                viewStyleIsRefreshing = viewStyle.isRefreshing();
            }

            // read ViewModel.itemViewModel.size() > 0
            itemViewModelSize = (itemViewModel != null ? itemViewModel.size() : 0) > 0;

            if ((dirtyFlags & 0x3fL) != 0) {
                if (itemViewModelSize) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read !(ViewModel.itemViewModel.size() > 0)
            itemViewModelEmpty = !itemViewModelSize;
        }
        // 0x25 is the model, item list and full rebind bits, and the item view selector is read
        // only for them.
        if ((dirtyFlags & 0x25L) != 0) {


            if (viewModel != null) {
                // read ViewModel.itemView
                viewModelItemView = viewModel.itemView;
            } else {
                viewModelItemView = null;
            }

        }

        // batch finished
        if ((dirtyFlags & 0x3fL) != 0) {
            // A null list counts as empty. Null or 0 items pass false for the size flag and true
            // for itemViewModelEmpty; 3 items pass true and false.
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewStyleEmptyText, itemViewModelSize, viewStyleIsRefreshing, itemViewModelEmpty);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            SwipeRefreshLayoutBindingAdapters.onRefreshCommand(this.swipeRefreshLayout, onRefreshCommand);
            RecyclerViewBindingAdapters.onLoadMoreCommand(this.recyclerView, onLoadMoreCommand);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // 0x33 is 0x20, 0x10, 0x2 and 0x1, so property 281 and list changes leave the
            // refreshing state untouched.
            SwipeRefreshLayoutBindingAdapters.setRefreshing(this.swipeRefreshLayout, viewStyleIsRefreshing);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full rebind adds the item decoration. It runs on the constructor's pass and
            // on each later invalidateAll, and never on a partial update.
            RecyclerViewBindingAdapters.setItemDecoration(this.recyclerView, R.color.white, 1, 17, 14);
        }

        if ((dirtyFlags & 0x25L) != 0) {
            // Builds a fresh adapter binding from the model's item view and list, with no adapter
            // factory and no item ids. It runs on 0x1, 0x4 or 0x20, and a null model passes null
            // for both.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), itemViewModel,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static CampaignPageListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, null included, throws
        // with the tag shown in the message.
        if (!"layout/campaign_page_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CampaignPageListViewBinding(bindingComponent, view);
    }
}
