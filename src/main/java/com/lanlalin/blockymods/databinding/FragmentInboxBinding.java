/*
 * Binds the inbox layout, whose only mapped view is a DataRecyclerView that is also the root, to
 * an InboxViewModel through Android data binding. setViewModel or a whole-object change from the
 * view model sets a dirty bit and requests a rebind; executeBindings copies and clears the bits,
 * reads mailList and hands it to the recycler view. bind checks the root's layout tag before
 * constructing, and the constructor starts the first full bind.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.inbox.InboxViewModel;
import com.lanlalin.common.widget.rv.IListLayout;

public class FragmentInboxBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView recyclerView;
    // variables
    private InboxViewModel viewModel;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentInboxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Only 1 view is mapped, so bindings[0] is both the root and the recycler view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask in executeBindings, forcing a full rebind without
            // a view model.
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
        // Variable id 127 is the only one accepted; any other id returns false and changes
        // nothing.
        if (127 == variableId) {
            setViewModel((InboxViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(InboxViewModel viewModel) {
        // Slot 0 ties the view model's notifications to onFieldChange, where only field id 0 sets
        // the dirty bit.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((InboxViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(InboxViewModel ViewModel, int fieldId) {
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
            // Flags are copied and reset under the lock so that changes arriving mid-bind schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InboxViewModel viewModel = this.viewModel;
        com.lanlalin.blockymods.view.fragment.inbox.InboxListModel viewModelListModel = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null view model leaves the list model null, and the recycler view is bound
                // with nothing to show.
                if (viewModel != null) {
                    // read viewModel.listModel
                    viewModelListModel = viewModel.mailList;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the list model comes from the view model; every other argument is a fixed null,
            // false or 0.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, (IListLayout)null, viewModelListModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory)null, false, (com.lanlalin.common.command.ReplyCommand)null, false, 0);
        }
    }

    public static FragmentInboxBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException.
        if (!"layout/fragment_inbox_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInboxBinding(bindingComponent, view);
    }
    /* flag mapping
        index 0: viewModel
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag mapping end*/
}
