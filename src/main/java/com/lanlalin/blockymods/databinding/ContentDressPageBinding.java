/*
 * Binds a fragment-side DressListViewModel to a layout holding one DataRecyclerView shown as a
 * four-column grid. setViewModel registers and stores the model and sets bit 1, while the
 * constructor's invalidateAll sets bit 2. executeBindings reads the model's listModel and hands it
 * to DataRecyclerViewBindingAdapters whenever either bit is pending. Only the model object is
 * observed, so a new listModel on it shows up only after a whole-object notice or another
 * setViewModel.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.dress.DressListModel;
import com.lanlalin.blockymods.view.fragment.dress.DressListViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.IListLayout;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class ContentDressPageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final DataRecyclerView recyclerView;
    private DressListViewModel viewModel;
    /**
     * Pending bits: 1 view model, 2 full invalidation; -1 holds until the constructor sets 2.
     */
    private long dirtyFlags = -1L;

    public ContentDressPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 of the mapped views is the recycler, the single bound view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (DataRecyclerView)bindings[0];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 passes mask 3, so the first pass runs even with no model and sends a null list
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
            // Variable id 78 is the only one accepted; any other returns false.
            case 78:
                this.setViewModel((DressListViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(DressListViewModel viewModel) {
        // The model is registered under local id 0 first, so its later notices come back through
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(78);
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
            // Field id 0, the whole-object notice, is the only one that marks the model dirty;
            // other property ids are ignored.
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
            // Copies and clears the bits under the lock, so changes made during binding are kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DressListViewModel viewModel = this.viewModel;
        DressListModel listModel = null;
        if ((dirtyFlags & 3L) != 0L){
            // Without a model listModel stays null.
            if(viewModel != null)
            {
                listModel = viewModel.listModel;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // No list layout and no reply command are given; grid(4) asks for a grid layout
            // manager with 4 columns.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, (IListLayout)null, listModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(4), false, (ReplyCommand)null, false, 0);
        }
    }

    public static ContentDressPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's name is bound; any other throws.
        if (!"layout/content_dress_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentDressPageBinding(bindingComponent, view);
    }
}
