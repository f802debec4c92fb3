/*
 * Binds a RelativeLayout holding a DataRecyclerView and a confirm button to a
 * TribeInviteViewModel. setViewModel and change notifications set bits in mDirtyFlags and request
 * a rebind: 0x1 marks the model, 0x2 its inviteEnabled field and 0x4 a full refresh.
 * executeBindings later takes and clears those bits under a lock and updates only the views whose
 * bits are set. The list and click command follow the model, while the button's enabled state also
 * follows inviteEnabled.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.view.fragment.tribeinvite.InviteFriendListModel;
import com.lanlalin.blockymods.view.fragment.tribeinvite.TribeInviteViewModel;

public class TribeInviteFriendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView recyclerView;
    private final android.widget.Button confirmButton;
    // variables
    private TribeInviteViewModel viewModel;
    // bits of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;

    public TribeInviteFriendBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 for the view model and slot 1 for its inviteEnabled field,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.confirmButton = (android.widget.Button) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone passes every mask in executeBindings (0x4 & 0x5
            // and 0x4 & 0x7 are both nonzero), so all views are refreshed.
            mDirtyFlags = 0x4L;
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
            // This is the same id that setViewModel passes to notifyPropertyChanged. The cast
            // throws ClassCastException for a value of another type, and any other id returns
            // false so the caller knows it was not taken.
            case 222:
                setViewModel((TribeInviteViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TribeInviteViewModel viewModel) {
        // Moves the slot-0 listener from the previous model to this one, or removes it when the
        // model is null.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets only bit 0x1, so the next pass rereads the model's fields; the lock keeps this
            // from racing with executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TribeInviteViewModel) object, fieldId);
            case 1:
                return onChangeViewModelLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TribeInviteViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoading(android.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized (this) {
                    // Slot 1 holds the inviteEnabled field registered in executeBindings; its bit
                    // 0x2 affects only the button's enabled state.
                    mDirtyFlags |= 0x2L;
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
            // Reads and clears the flags in one locked step, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.lanlalin.blockymods.view.fragment.tribeinvite.TribeInviteViewModel viewModel = this.viewModel;
        InviteFriendListModel viewModelListModel = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelInviteEnabled = null;
        boolean viewModelInviteEnabledGet = false;
        com.lanlalin.blockymods.view.fragment.tribeinvite.InviteListLayout viewModelListLayout = null;
        com.lanlalin.common.command.ReplyCommand viewModelInviteCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.listLayout
                    viewModelListLayout = viewModel.listLayout;
                    // read viewModel.inviteCommand
                    viewModelInviteCommand = viewModel.inviteCommand;
                    // read viewModel.listModel
                    viewModelListModel = viewModel.listModel;
                }
            }
            if (viewModel != null) {
                // read viewModel.inviteEnabled
                viewModelInviteEnabled = viewModel.inviteEnabled;
            }
            // Points slot 1 at whichever inviteEnabled field the current model holds, or drops it
            // when the model is null, so an old field stops triggering rebinds.
            updateRegistration(1, viewModelInviteEnabled);


            // read viewModel.inviteEnabled.get()
            viewModelInviteEnabledGet = android.databinding.DynamicUtil.safeUnbox(viewModelInviteEnabled != null ? viewModelInviteEnabled.get() : null);
        }
        // Example: with dirtyFlags 0x2, the check 0x2 & 0x5 gives 0. The list and the click
        // handler keep their bindings, and only the enabled state below is updated.
        if ((dirtyFlags & 0x5L) != 0) {

            com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters.setDataRecyclerView(this.recyclerView, viewModelListLayout, viewModelListModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (com.lanlalin.common.command.ReplyCommand) null, false, 0);
            com.lanlalin.common.binding.adapter.ViewBindingAdapters.clickCommand(this.confirmButton, viewModelInviteCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.confirmButton.setEnabled(viewModelInviteEnabledGet);
        }
    }

    public static TribeInviteFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_tribe_invite_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TribeInviteFriendBinding(bindingComponent, view);
    }

}
