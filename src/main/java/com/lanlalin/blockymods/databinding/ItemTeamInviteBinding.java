/*
 * Binds one team-invite row to a FriendInviteViewModel, to the Friend it returns and to its
 * countdownText field, and shows an avatar, a name, a coloured status and an invite button.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and updates only the views whose masks match. Three
 * registration slots are observed: 0 for the model, 1 for the friend and 2 for the countdown
 * field, and slots 1 and 2 are re-registered whenever their values are re-read.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.dialog.teaminvite.FriendInviteViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.greendao.entity.Friend;

/**
 * Dirty bits: 1 means the model, 2 the friend as a whole (or model field 304), 4 the countdown
 * text, 8 friend field 313, and 16 a full invalidation.
 */
public class ItemTeamInviteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView avatar;
    private final Button inviteButton;
    private final TextView nameText;
    private FriendInviteViewModel mViewModel;
    // Bits of bound values that changed since the last rebind
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final TextView statusText;

    public ItemTeamInviteBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are used, for the model, the friend and the countdown field; five views are
        // mapped by index, with 0 as the root layout.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag((Object) null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag((Object) null);
        this.inviteButton = (Button) bindings[4];
        this.inviteButton.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of every mask executeBindings checks (31, 27, 21, 19, 17), so this
            // refreshes all views.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 205:
                // Only this variable id is accepted; any other id returns false to the caller.
                setViewModel((FriendInviteViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(FriendInviteViewModel ViewModel) {
        // Moves the slot 0 observer to the new model, so its property changes arrive in
        // onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is also in every mask, so a new model refreshes everything and re-reads the
            // friend and the countdown field.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((FriendInviteViewModel) object, fieldId);
            case 1:
                return onFriendChanged((Friend) object, fieldId);
            case 2:
                return onButtonTextChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChanged(FriendInviteViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // Field 304 sets bit 2, the same bit as a whole-friend change, so the avatar, status
            // and name are refreshed but the command and button are not.
            case 304:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onFriendChanged(Friend friend, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            // Field 313 sets bit 8, which only mask 27 contains, so only the nickname is re-read
            // and reapplied.
            case 313:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onButtonTextChanged(ObservableField<String> buttonText, int fieldId) {
        switch (fieldId) {
            // Any change of the countdown field sets bit 4, which reaches only mask 21: the button
            // text and enabled state.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear under the lock keeps changes that arrive during the pass for a later
            // rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int friendStatus = 0;
        FriendInviteViewModel viewModel = this.mViewModel;
        Friend friend = null;
        String pickUrl = null;
        String gameName = null;
        String buttonTextValue;
        String nickName;
        int friendStatusColor;
        ReplyCommand replyCommand;
        boolean buttonTextEnabled;
        String friendStatusText;
        if ((31 & dirtyFlags) != 0) {
            // 27 = 16 + 8 + 2 + 1: the friend is re-read and slot 1 re-registered. A null model
            // leaves friend null, which unregisters the previous friend.
            if ((27 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    friend = viewModel.getFriend();
                }
                updateRegistration(1, friend);
                // 19 = 16 + 2 + 1. With no friend, the status stays 0 and the game name null, yet
                // both are still passed to DisplayResourceUtils, so the status text and colour
                // come from how it handles status 0.
                if ((19 & dirtyFlags) != 0) {
                    if (friend != null) {
                        friendStatus = friend.getStatus();
                        pickUrl = friend.getPicUrl();
                        gameName = friend.getGameName();
                    }
                    friendStatusColor = DisplayResourceUtils.getFriendStatusColor(friendStatus);
                    friendStatusText = DisplayResourceUtils.getFriendStatusText(friendStatus, gameName);
                } else {
                    pickUrl = null;
                    friendStatusColor = 0;
                    friendStatusText = null;
                }
                if (friend != null) {
                    nickName = friend.getNickName();
                } else {
                    nickName = null;
                }
            } else {
                nickName = null;
                pickUrl = null;
                friendStatusColor = 0;
                friendStatusText = null;
            }
            // 17 = 16 + 1: the invite command is a plain field, re-read only when the model
            // changes or everything is invalidated.
            if ((17 & dirtyFlags) != 0 && viewModel != null) {
                replyCommand = viewModel.inviteCommand;
            } else {
                replyCommand = null;
            }
            // 21 = 16 + 4 + 1. The button is enabled only when the countdown text is null or
            // empty; e.g. a value of 5s disables it and shows 5s, while an empty value enables it.
            if ((21 & dirtyFlags) != 0) {
                ObservableField<String> buttonText;
                if (viewModel != null) {
                    buttonText = viewModel.countdownText;
                } else {
                    buttonText = null;
                }
                updateRegistration(2, buttonText);
                if (buttonText != null) {
                    buttonTextValue = buttonText.get();
                } else {
                    buttonTextValue = null;
                }
                buttonTextEnabled = TextUtils.isEmpty(buttonTextValue);
            } else {
                buttonTextValue = null;
                buttonTextEnabled = false;
            }
        } else {
            nickName = null;
            friendStatusColor = 0;
            replyCommand = null;
            pickUrl = null;
            buttonTextEnabled = false;
            friendStatusText = null;
            buttonTextValue = null;
        }
        if ((19 & dirtyFlags) != 0) {
            // The default head mipmap resource is passed along with the URL, which is null when
            // there is no friend.
            ImageViewBindingAdapters.loadImage(this.avatar, pickUrl, R.mipmap.ic_head_default, 0, false, false, false, false, 0.0f, (ReplyCommand) null);
            TextViewBindingAdapter.setText(this.statusText, friendStatusText);
            this.statusText.setTextColor(friendStatusColor);
        }
        // The name uses mask 27 rather than 19, so a change of field 313 alone still rewrites it.
        if ((27 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nickName);
        }
        if ((21 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inviteButton, buttonTextValue);
            this.inviteButton.setEnabled(buttonTextEnabled);
        }
        if ((17 & dirtyFlags) != 0) {
            // The click command is attached only under mask 17, so it is replaced when the model
            // changes; with a null model, null is passed.
            ViewBindingAdapters.clickCommand(this.inviteButton, replyCommand, false);
        }
    }

    public static ItemTeamInviteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; anything else throws a
        // RuntimeException.
        if ("layout/item_team_invite_0".equals(view.getTag())) {
            return new ItemTeamInviteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
