/*
 * Binds an ActivityTaskDialogViewModel to a layout whose only bound view is a DataRecyclerView.
 * setViewModel stores the model and sets bit 1, and the constructor's invalidateAll sets bit 2.
 * Whenever either bit is pending, executeBindings reads the model's listModel and campaignModel
 * and passes both to DataRecyclerViewBindingAdapters in one call. Only the model itself is
 * observed, so replacing listModel or campaignModel on it reaches the view only after a
 * whole-object notification or a new setViewModel call.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.dialog.activity.ActivityTaskDialogViewModel;
import com.lanlalin.blockymods.view.dialog.activity.ActivityTaskListModel;
import com.lanlalin.blockymods.view.fragment.campaignIntegral.CampaignIntegralRewardListLayout;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class ContentActivityTaskContentPageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final DataRecyclerView recyclerView;
    private ActivityTaskDialogViewModel viewModel;
    /**
     * Pending bits: 1 view model, 2 full invalidation; mask 3 in executeBindings covers both.
     */
    private long dirtyFlags = -1L;

    public ContentActivityTaskContentPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The layout yields one bound view, the recycler, at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (DataRecyclerView)bindings[0];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone satisfies mask 3, so the first pass runs even before a model is set.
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
            // Only variable id 11 is handled; other ids return false.
            case 11:
                this.setViewModel((ActivityTaskDialogViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(ActivityTaskDialogViewModel viewModel) {
        // Registers the model under local id 0 before storing it, so its notifications reach
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	switch (localFieldId) {
			        case 0:
        	        
            		return onChangeViewModel((ActivityTaskDialogViewModel) object, fieldId);
		}
        return false;
    }

    private boolean onChangeViewModel(ActivityTaskDialogViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object notice, sets bit 1; notices for single property
            // ids return false and cause no rebind.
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
            // Reads and clears the bits under the lock, so changes made while binding runs start a
            // new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ActivityTaskDialogViewModel viewModel = this.viewModel;
        ActivityTaskListModel listModel = null;
        CampaignIntegralRewardListLayout campaignModel = null;
        if ((dirtyFlags & 3L) != 0L){
            // With no model both values stay null and are passed on as null.
            if(viewModel != null)
            {
                listModel = viewModel.listModel;
                campaignModel = viewModel.campaignModel;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // campaignModel goes into the list-layout argument and listModel into the data-model
            // argument. No layout manager factory or reply command is given, and 100 is passed as
            // it stands.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, campaignModel, listModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory)null, false, (ReplyCommand)null, false, 100);
        }
    }

    public static ContentActivityTaskContentPageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view whose tag does not name this layout, throwing instead of binding it.
        if (!"layout/content_activity_task_content_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentActivityTaskContentPageBinding(bindingComponent, view);
    }
}
