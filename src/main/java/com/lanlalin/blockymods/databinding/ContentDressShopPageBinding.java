/*
 * Binds the activity-side DressListViewModel to a layout with a single DataRecyclerView laid out
 * as a four-column grid. The model arrives through setViewModel or setVariable and sets bit 1, and
 * the constructor's invalidateAll sets bit 2. Either bit makes executeBindings read listModel from
 * the model and pass it on to DataRecyclerViewBindingAdapters. Only the model itself is listened
 * to, so swapping its listModel reaches the view only after a whole-object notice or a new
 * setViewModel.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.activity.dress.DressListModel;
import com.lanlalin.blockymods.view.activity.dress.DressListViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class ContentDressShopPageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final DataRecyclerView recyclerView;
    private DressListViewModel viewModel;
    /**
     * Pending bits: 1 view model, 2 full invalidation; both fall in mask 3 checked by
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ContentDressShopPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The mapped array has one entry, the recycler at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (DataRecyclerView)bindings[0];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only bit 2 is enough for mask 3, so the first pass runs even without a
            // model.
            this.dirtyFlags = 2L;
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
            // Variable id 79 is handled; every other id returns false.
            case 79:
                this.setViewModel((DressListViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(DressListViewModel viewModel) {
        // Registering under local id 0 before storing the model routes its notices to
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	switch (localFieldId) {
			        case 0:
        	        
            		return onChangeViewModel((DressListViewModel) object, fieldId);
		}
        return false;
    }

    private boolean onChangeViewModel(DressListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notice, field id 0, sets bit 1; single property notices return
            // false and cause no rebind.
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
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
            // Reads and resets the bits under the lock; a change made while binding runs sets bits
            // again for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DressListViewModel viewModel = this.viewModel;
        DressListModel listModel = null;
        if ((dirtyFlags & 3L) != 0L){
            // With no model the list model stays null and is passed on as null.
            if(viewModel != null)
            {
                listModel = viewModel.listModel;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The list-layout argument and the reply command are null; grid(4) supplies a grid
            // layout manager with 4 columns.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, (IListLayout)null, listModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(4), false, (ReplyCommand)null, false, 0);
        }
    }

    public static ContentDressShopPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's tag does not name this layout, rather than binding it.
        if (!"layout/content_dress_shop_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentDressShopPageBinding(bindingComponent, view);
    }
}
