/*
 * Binds the help-detail layout (a ConstraintLayout root, a DataRecyclerView and a TextView) to a
 * HelpDetailViewModel through Android data binding. Setting the view model, or a whole-object
 * change raised by it, sets a dirty bit and requests a rebind. executeBindings then copies and
 * clears the bits, reads listModel and dialogCommand, and passes them to the recycler view and to
 * the text view's click handler. bind accepts only a root carrying this layout's tag, and the
 * constructor schedules the first full bind itself.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.blockymods.view.fragment.helpdetail.HelpDetailViewModel;
import com.lanlalin.common.widget.rv.IListLayout;

public class FragmentHelpDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView textView;
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView recyclerView;
    // variables
    private HelpDetailViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentHelpDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings gathers the 3 tagged views into an array: index 0 is the root
        // ConstraintLayout, 1 the recycler view and 2 the text view, which is the order the casts
        // below rely on.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views receive their values even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask tested in executeBindings, so a full rebind runs
            // even when no view model has been set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (121 == variableId) {
            setViewModel((HelpDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HelpDetailViewModel viewModel) {
        // Registering the view model in listener slot 0 routes its change notifications back
        // through onFieldChange with localFieldId 0.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HelpDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HelpDetailViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other field id returns false and causes
        // no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpDetailViewModel viewModel = this.viewModel;
        com.lanlalin.common.command.ReplyCommand viewModelClickCommand = null;
        com.lanlalin.blockymods.view.fragment.helpdetail.HelpDetailListModel viewModelListModel = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model both values stay null, so the recycler view gets no list
                // model and the text view gets a null command.
                if (viewModel != null) {
                    // read viewModel.listModel
                    viewModelListModel = viewModel.listModel;
                    // read viewModel.dialogCommand
                    viewModelClickCommand = viewModel.dialogCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, (IListLayout)null, viewModelListModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory)null, false, (com.lanlalin.common.command.ReplyCommand)null, false, 0);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.textView, viewModelClickCommand, false);
        }
    }

    public static FragmentHelpDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, including none, throws a RuntimeException instead of mapping
        // the wrong views.
        if (!"layout/fragment_help_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHelpDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        index 0: viewModel
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
