/*
 * Binds the week-sign dialog to a WeekSignViewModel. The model's adapterModel feeds a two-span
 * grid in recyclerView, its closeCommand handles ivClose clicks, and the same model is forwarded
 * to the included content_week_sign binding. The model itself is observed in local slot 0, so a
 * whole-object change notification sets bit 0x1 just as setViewModel does. invalidateAll sets 0x2
 * and also invalidates the included binding. executeBindings refreshes the grid, the child's model
 * and the close handler when either bit is set, then always runs the child's pending bindings.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.dialog.weeksign.WeekSignViewModel;

public class WeekSignDialogBinding extends ViewDataBinding {
    @SuppressWarnings("Unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 2 (llContent), and its binding is placed at slot 4 of the
        // bindings array.
        sIncludes.setIncludes(2, new String[] {"content_week_sign"}, new int[] {4}, new int[] {R.layout.content_week_sign});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_dialog, 5);
    }
    // views
    public final android.widget.LinearLayout llDialog;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView recyclerView;
    public final android.widget.RelativeLayout rootLayout;
    // variables
    private WeekSignViewModel mViewModel;
    private final android.widget.LinearLayout llContent;
    private final android.widget.ImageView ivClose;
    private final ContentWeekSignBinding mContentWeekSign;
    // pending rebind flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public WeekSignDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local slot, used to observe the view model itself.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llDialog = (android.widget.LinearLayout) bindings[5];
        this.recyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[2];
        this.llContent.setTag(null);
        this.mContentWeekSign = (ContentWeekSignBinding) bindings[4];
        // Makes this binding the container of the included binding, so the child's rebind requests
        // go through this one.
        setContainedBinding(this.mContentWeekSign);
        this.ivClose = (android.widget.ImageView) bindings[3];
        this.ivClose.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        mContentWeekSign.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (mContentWeekSign.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 261 :
                setViewModel((WeekSignViewModel) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WeekSignViewModel ViewModel) {
        // Registers the new model in slot 0 and drops the listener on the previous one; a null
        // model only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((WeekSignViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(WeekSignViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of every property
            case 0 : {
                // Only field id 0 triggers a rebind; notifications for a single property id return
                // false and are ignored.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlalin.common.command.ReplyCommand viewModelCloseCommand = null;
        com.lanlalin.blockymods.view.dialog.weeksign.WeekSignListModel adapterViewModel = null;
        com.lanlalin.blockymods.view.dialog.weeksign.WeekSignViewModel viewModel = mViewModel;

        // Example: the model fires a whole-object change, so the mask is 0x1 and passes this 0x3
        // test. A null model leaves both the command and the adapter model null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.closeCommand
                    viewModelCloseCommand = viewModel.closeCommand;
                    // read viewModel.adapterViewModel
                    adapterViewModel = viewModel.adapterModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes adapterModel with a two-span grid layout manager; the other arguments are
            // constants.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, (com.lanlalin.common.widget.rv.IListLayout) null, adapterViewModel, me.tatarka.bindingcollectionadapter.LayoutManagers.grid(2), false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
            // The child gets the model before executeBindingsOn below, so it binds the new model
            // in this same pass.
            this.mContentWeekSign.setViewModel(viewModel);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.ivClose, viewModelCloseCommand, false);
        }
        // This call sits outside the mask test, so the child's own pending changes are applied
        // even when this binding has none.
        executeBindingsOn(mContentWeekSign);
    }

    public static WeekSignDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout makes bind throw a RuntimeException.
        if (!"layout/dialog_week_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.lanlalin.blockymods.databinding.WeekSignDialogBinding(bindingComponent, view);
    }
}
