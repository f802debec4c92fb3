/*
 * Binds a layout containing a single DataRecyclerView to a TribeMessageViewModel. Setting the
 * model, or a whole-object change notification from it, sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the flags under a lock and rebinds the recycler when either bit is set.
 * The recycler receives the model's friendListModel and messageListModel, or nulls when there is
 * no model.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.tribemessage.TribeMessageViewModel;

public class TribeMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView recyclerView;
    // variables
    private TribeMessageViewModel viewModel;
    // bits of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public TribeMessageBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The only bound view; its tag is cleared once the view is captured.
        this.recyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 & 0x3 is nonzero, so the first pass binds the recycler even while the model is
            // still null.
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
        switch (variableId) {
            // Matches the id passed to notifyPropertyChanged in setViewModel; any other id returns
            // false.
            case 225:
                setViewModel((TribeMessageViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TribeMessageViewModel viewModel) {
        // Moves the slot-0 listener from the previous model to this one; a null model just removes
        // it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TribeMessageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TribeMessageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Property-specific notifications, meaning a fieldId other than 0, leave the flags
        // untouched and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means a change arriving mid-pass sets a
            // new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        final com.lanlalin.blockymods.view.fragment.tribemessage.TribeMessageViewModel viewModel = this.viewModel;
        com.lanlalin.blockymods.view.fragment.tribemessage.TribeMessageListModel viewModelMessageListModel = null;
        com.lanlalin.blockymods.view.fragment.friend.FriendListLayout viewModelFriendListModel = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.friendListModel
                    viewModelFriendListModel = viewModel.friendListModel;
                    // read viewModel.messageListModel
                    viewModelMessageListModel = viewModel.messageListModel;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // friendListModel and messageListModel take the same argument positions as listLayout
            // and listModel in TribeInviteFriendBinding; the rest are fixed values.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, viewModelFriendListModel, viewModelMessageListModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
        }
    }

    public static TribeMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the check and throws, naming the tag.
        if (!"layout/fragment_tribe_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeMessageBinding(bindingComponent, view);
    }

}
