/*
 * Binds a GameDetailRankItemViewModel to a layout with one PageRecyclerView. setViewModel
 * registers and stores the model and sets bit 1, and the constructor's invalidateAll sets bit 2.
 * On either bit, executeBindings reads the model's listLayout and listModel and hands both to
 * PageRecyclerViewBindingAdapters in one call. Only the model object is observed, so new
 * listLayout or listModel values on it reach the view only after a whole-object notice or another
 * setViewModel.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.gamedetailrank.GameDetailRankItemViewModel;
import com.lanlalin.blockymods.view.fragment.gamedetailrank.RankPageListLayout;
import com.lanlalin.blockymods.view.fragment.gamedetailrank.RankPageListModel;
import com.lanlalin.common.binding.adapter.PageRecyclerViewBindingAdapters;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;

public class ContentGameDetailRankPageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final PageRecyclerView recyclerView;
    private GameDetailRankItemViewModel viewModel;
    /**
     * Pending bits: 1 view model, 2 full invalidation; mask 3 in executeBindings tests both.
     */
    private long dirtyFlags = -1L;

    public ContentGameDetailRankPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The single bound view, the paged recycler, sits at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (PageRecyclerView)bindings[0];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone satisfies mask 3, so the first pass runs even when no model has been
            // set.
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
            // Only variable id 101 is taken; other ids return false.
            case 101:
                this.setViewModel((GameDetailRankItemViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(GameDetailRankItemViewModel viewModel) {
        // The model is registered under local id 0 before storing it, so its notices reach
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	switch (localFieldId) {
			        case 0:
        	        
            		return onChangeViewModel((GameDetailRankItemViewModel) object, fieldId);
		}
        return false;
    }

    private boolean onChangeViewModel(GameDetailRankItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0, the whole-object notice, is the only change that sets bit 1;
            // property-specific ids return false.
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
            // Takes and clears the bits in one locked step, so changes made during binding trigger
            // a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GameDetailRankItemViewModel viewModel = this.viewModel;
        RankPageListModel listModel = null;
        RankPageListLayout layout = null;
        if ((dirtyFlags & 3L) != 0L){
            // Without a model both layout and listModel stay null and are passed on as null.
            if(viewModel != null)
            {
                layout = viewModel.listLayout;
                listModel = viewModel.listModel;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The layout and list model are passed together with no layout manager factory; false
            // is passed as it stands.
            PageRecyclerViewBindingAdapters.setPageRecyclerView(this.recyclerView, layout, listModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory)null, false);
        }
    }

    public static ContentGameDetailRankPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag names another layout throws instead of being bound.
        if (!"layout/content_game_detail_rank_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentGameDetailRankPageBinding(bindingComponent, view);
    }
}
