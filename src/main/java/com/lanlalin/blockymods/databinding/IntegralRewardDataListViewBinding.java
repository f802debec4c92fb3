/*
 * Binds a DataListViewModel to a RelativeLayout holding a PageLoadingView and a RecyclerView, with
 * no refresh layout. Listener slots for the model, its ListViewStyle and its item list set bits in
 * dirtyFlags, and setViewModel and invalidateAll set bits and request a rebind. executeBindings
 * takes and clears the bits under the binding's lock. Any bit reruns the loading view update,
 * while the adapter is rebuilt only when the model, the list or everything is dirty.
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

public class IntegralRewardDataListViewBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so the three
     * views are found by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes
            = null;
    private static final SparseIntArray sViewsWithIds
            = null;
    /**
     * This is the only view exposed to callers; the root and the loading view are driven solely
     * from executeBindings.
     */
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;
    private final PageLoadingView pageLoadingView;
    private DataListViewModel viewModel;
    /**
     * Bits: 0x1 is the model, 0x2 the style as a whole, 0x4 the item list, 0x8 and 0x10 style
     * properties 281 and 322, and 0x20 a full rebind. The constructor's invalidateAll overwrites
     * the initial -1 with 0x20.
     */
    private long dirtyFlags = -1L;

    public IntegralRewardDataListViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        // Three views are collected in layout order; the casts below fail if the layout differs.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageLoadingView = (PageLoadingView) bindings[1];
        this.pageLoadingView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 passes both masks in executeBindings, 0x3f and 0x25, so assigning it covers any
            // bits already pending.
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
            // 0x1 passes both masks, so a new model redoes the loading view and the adapter.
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
            // Every style bit (0x2, 0x8 for property 281, 0x10 for property 322) passes only 0x3f,
            // so style changes touch just the loading view.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 281: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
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
                    // 0x4 passes both 0x3f and 0x25, so a list change updates the loading view and
                    // replaces the adapter.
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
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so a notification that arrives
            // mid-pass sets a bit for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewStyleEmptyText = null;
        me.tatarka.bindingcollectionadapter.ItemViewSelector viewModelItemView = null;
        boolean viewStyleIsRefreshing = false;
        boolean itemViewModelSize = false;
        ListViewStyle viewStyle = null;
        boolean itemViewModelEmpty = false;
        ObservableList itemViewModel = null;
        DataListViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3fL) != 0) {


            // With no model, viewStyle stays null, so the empty text stays null and refreshing
            // stays false.
            if (viewModel != null) {
                // read ViewModel.viewStyle
                viewStyle = viewModel.viewStyle;
                // read ViewModel.itemViewModel
                itemViewModel = viewModel.getItemViewModel();
            } else {
                itemViewModel = null;
            }
            // Repoints slots 1 and 2 at the style and list just read, so the replacements of a new
            // model are observed.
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
        // 0x25 is the model, list and full rebind bits, and the item view selector is read only
        // for them.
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
            // for itemViewModelEmpty; 5 items pass true and false.
            PageLoadingViewBindingAdapters.initPageLoadingView(this.pageLoadingView, viewStyleEmptyText, itemViewModelSize, viewStyleIsRefreshing, itemViewModelEmpty);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Builds a fresh adapter binding from the model's item view and list, with no factory
            // and no item ids. A null model passes null for both.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelItemView), itemViewModel,
                    (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static IntegralRewardDataListViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; otherwise it throws and shows the
        // tag it found.
        if (!"layout/campaign_integral_reward_data_list_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IntegralRewardDataListViewBinding(bindingComponent, view);
    }
}
