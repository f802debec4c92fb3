/*
 * Binds one friend row of a tribe invitation list to a TribeInviteItemViewModel, which drives an
 * avatar image, a nickname and a check box for selection. The friend object, the view model's
 * selectedIds list and the view model itself are watched in three slots. On the friend, property
 * id 313 sets a separate bit that only the nickname text depends on. The checked state comes from
 * turning the friend's user id into a string and asking selectedIds whether it contains that
 * string. The view model's select command is attached as the check box's change listener.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.tribeinvite.TribeInviteItemViewModel;

public class ItemTribeInviteFriendBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView avatar;
    private final android.widget.TextView nickName;
    private final android.widget.CheckBox checkBox;
    // variables
    private TribeInviteItemViewModel viewModel;

    public ItemTribeInviteFriendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: friend (0), selected ids (1) and view model (2).
        super(bindingComponent, root, 3);
        // Four tagged view slots, and each tag is cleared after its view is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickName = (android.widget.TextView) bindings[2];
        this.nickName.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[3];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask (0x14, 0x1d, 0x15 and 0x17), so the first pass fills
                // every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Only variable id 221 is accepted. Other ids return false.
            case 221 :
                setViewModel((TribeInviteItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TribeInviteItemViewModel ViewModel) {
        // Slot 2 follows the new view model, so its field id 0 and property 304 changes reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all four masks, so a new view model refreshes the avatar, nickname,
            // checked state and listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFriend((com.lanlalin.greendao.entity.Friend) object, fieldId);
            case 1 :
                return onChangeSelectedUserIds((android.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((TribeInviteItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFriend(com.lanlalin.greendao.entity.Friend Friend, int fieldId) {
        // A whole-object change (field id 0) sets 0x1, which rereads the avatar, nickname and
        // checked state. Property id 313 sets only 0x8, so only the nickname text is redone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 313: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSelectedUserIds(android.databinding.ObservableArrayList<java.lang.String> ViewModelSelectedUserIds, int fieldId) {
        // Any list change sets 0x2. Only the checked-state block (0x17) contains that bit, so
        // adding or removing an id just re-evaluates the check box.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(TribeInviteItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // Property id 304 on the view model sets the friend bit 0x1, so the friend is reread
            // and re-registered, and its avatar, nickname and checked state are refreshed.
            case 304: {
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
        com.lanlalin.blockymods.view.fragment.tribeinvite.TribeInviteItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelFriendNickName = null;
        java.lang.String viewModelSelectedUserIdsInt1Long0 = null;
        com.lanlalin.common.command.ReplyCommand viewModelSelectCommand = null;
        boolean viewModelSelectedUserIdsInt1Boolean = false;
        com.lanlalin.greendao.entity.Friend friend = null;
        java.lang.String viewModelFriendPicUrl = null;
        android.databinding.ObservableArrayList<java.lang.String> viewModelSelectedUserIds = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // The friend is read and slot 0 re-registered on every pass, whatever bit is set,
                // so the listener always follows the current friend.
                if (viewModel != null) {
                    // read viewModel.friend
                    friend = viewModel.getFriend();
                }
                updateRegistration(0, friend);
                if ((dirtyFlags & 0x14L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectCommand
                            viewModelSelectCommand = viewModel.selectCommand;
                        }
                }


                if ((dirtyFlags & 0x1dL) != 0) {

                        if (friend != null) {
                            // read viewModel.friend.nickName
                            viewModelFriendNickName = friend.getNickName();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (friend != null) {
                            // read viewModel.friend.picUrl
                            viewModelFriendPicUrl = friend.getPicUrl();
                        }
                }
                // Example: a friend with userId 42 gives the string "42", and the box is checked
                // only if selectedIds holds "42". The list is compared by string, so ids must be
                // stored as strings.
                if ((dirtyFlags & 0x17L) != 0) {

                        // read viewModel.friend.userId, 0 without a friend
                        viewModelSelectedUserIdsInt1Long0 = java.lang.String.valueOf(friend != null ? friend.getUserId() : 0L);

                        if (viewModel != null) {
                            // read viewModel.selectedUserIds
                            viewModelSelectedUserIds = viewModel.selectedIds;
                        }
                        updateRegistration(1, viewModelSelectedUserIds);

                        // A null list leaves the box unchecked.
                        if (viewModelSelectedUserIds != null) {
                            // read viewModel.selectedUserIds.contains(viewModel.friend.userId)
                            viewModelSelectedUserIdsInt1Boolean = viewModelSelectedUserIds.contains(viewModelSelectedUserIdsInt1Long0);
                        }
                }
        }

        if ((dirtyFlags & 0x15L) != 0) {

                // Runs on a friend or view-model change (0x15) but not on a nickname-only change
                // (0x8), so the image is not reloaded then. The default head resource is passed as
                // both resource arguments.
                com.lanlalin.common.binding.adapter.ImageViewBindingAdapters.loadImage(this.avatar, viewModelFriendPicUrl, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0f, (com.lanlalin.common.command.ReplyCommand) null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, viewModelFriendNickName);
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // In a pass that does both, the checked state is applied before the listener call
                // below.
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelectedUserIdsInt1Boolean);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // The listener is rebound only for a new view model or a full refresh (0x14).
                com.lanlalin.common.binding.adapter.CheckBoxBindingAdapters.onCheckedChangeListener(this.checkBox, viewModelSelectCommand, true);
        }
    }

    public static ItemTribeInviteFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException names the tag that
        // was found.
        if (!"layout/item_tribe_invite_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTribeInviteFriendBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.friend
        flag 1 (0x2L): viewModel.selectedUserIds
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.friend.nickName
        flag 4 (0x10L): null
    flag mapping end*/
}
