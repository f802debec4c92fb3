/*
 * Binds a layout holding a RecyclerView to a DataListViewModel, passing the model's observable
 * item list and item view selector to a BindingRecyclerViewAdapter. dirtyFlags is a bitmask of
 * what needs refreshing: 0x1 for a new or changed view model, 0x2 for a change in the item list,
 * and 0x4 for a full invalidation. setViewModel and the change callbacks set bits and request a
 * rebind. executeBindings takes and clears the mask under the lock, re-reads the model,
 * re-registers the list listener and resets the adapter. Instances come from bind, which checks
 * the root's layout tag first.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapter;

public class ListMemberBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is looked up by id; both views come from mapBindings by tag index.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    // variables
    private DataListViewModel viewModel;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    public ListMemberBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 holds the view model and slot 1 holds
        // its item list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask in executeBindings, so the next pass reruns every
            // binding.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 250 is the only variable id this binding accepts; any other id falls to default and
            // returns false.
            case 250 :
                setViewModel((DataListViewModel) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DataListViewModel viewModel) {
        // Moves slot 0's listener to the new model before storing it, so later property changes on
        // it reach onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DataListViewModel) object, fieldId);
            case 1 :
                // Slot 1 is the item list registered in executeBindings; a fieldId-0 change on it
                // sets bit 0x2.
                return onChangeItemViewModel((ObservableList) object, fieldId);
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
    private boolean onChangeItemViewModel(ObservableList ItemViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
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
            // Copy and clear under the lock, so a change that arrives during this pass sets fresh
            // bits and schedules another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DataListViewModel viewModel = this.viewModel;
        // viewModel.getItemViewModel()
        ObservableList ViewModelItems = null;
        // field viewModel.itemView
        me.tatarka.bindingcollectionadapter.ItemViewSelector ViewModelItemView = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.getItemViewModel()
                ViewModelItems = viewModel.getItemViewModel();
                // read viewModel.itemView
                ViewModelItemView = viewModel.itemView;
            }
            // Points slot 1 at the current list, so a model that returns a different list stops
            // notifying through the old one.
            updateRegistration(1, ViewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Any dirty bit resets the adapter; with a null model both the item list and the
            // selector passed here are null.
            me.tatarka.bindingcollectionadapter.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(ViewModelItemView), ViewModelItems, (me.tatarka.bindingcollectionadapter.factories.BindingRecyclerViewAdapterFactory) null, (BindingRecyclerViewAdapter.ItemIds) null);
        }
    }

    public static ListMemberBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's, and the exception message includes
        // the tag that was found.
        if (!"layout/list_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListMemberBinding(bindingComponent, view);
    }
}
