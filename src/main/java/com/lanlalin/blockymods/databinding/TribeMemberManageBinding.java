/*
 * Binds a LinearLayout holding one DataRecyclerView to a TribeMemberManageViewModel, feeding the
 * recycler from two of the model's fields. setViewModel, or a whole-object change reported by the
 * model, sets bit 0x1 in mDirtyFlags, and invalidateAll sets 0x2 for a full refresh.
 * executeBindings clears the flags under a lock and, when either bit is set, rereads the model and
 * rebinds the recycler. Only the view model itself is observed, so reassigning its fields without
 * a change notification leaves the recycler as it was.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.tribemembermanage.TribeMemberManageViewModel;

public class TribeMemberManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView recyclerView;
    // variables
    private TribeMemberManageViewModel viewModel;
    // bits of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public TribeMemberManageBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1);
        // Two views found by tag, at indices 0 and 1; none are found by id because sViewsWithIds
        // is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 & 0x3 is nonzero, so a full refresh runs the same recycler binding as a model
            // change.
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
            // Any other id returns false, and a value of the wrong type makes the cast throw.
            case 223:
                setViewModel((TribeMemberManageViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TribeMemberManageViewModel viewModel) {
        // Moves the slot-0 listener to the new model, or removes it for null.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TribeMemberManageViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TribeMemberManageViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Only fieldId 0, a change to the whole object, marks the model dirty. Notifications for
        // single properties return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.lanlalin.blockymods.view.fragment.tribemembermanage.TribeMemberManageViewModel viewModel = this.viewModel;
        com.lanlalin.blockymods.view.fragment.tribehas.TribeMemberListModel viewModelTribeHasModel = null;
        com.lanlalin.blockymods.view.fragment.friend.FriendListLayout viewModelFriendListModel = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, both values stay null and are passed on as null.
                if (viewModel != null) {
                    // read viewModel.friendListModel
                    viewModelFriendListModel = viewModel.friendListModel;
                    // read viewModel.tribeHasModel
                    viewModelTribeHasModel = viewModel.tribeHasModel;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // friendListModel goes in the argument position where TribeInviteFriendBinding passes
            // its list layout, and tribeHasModel where it passes its list model. The remaining
            // arguments are fixed values.
            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, viewModelFriendListModel, viewModelTribeHasModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
        }
    }

    public static TribeMemberManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws before any binding is built.
        if (!"layout/fragment_tribe_member_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeMemberManageBinding(bindingComponent, view);
    }

}
