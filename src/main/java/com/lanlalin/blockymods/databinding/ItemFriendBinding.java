/*
 * Binds one friend row of the item_friend layout to a FriendItemViewModel, watching three things
 * in their own slots: the view model, its Friend, and the feedback manager's unread count. Any
 * change only ORs a bit into dirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock. It reads the friend's picture, status, vip level, alias, nick
 * name and user id, and writes to each view only when a bit that view depends on is set. Bit 0x20
 * comes from invalidateAll and is part of every mask, so a full invalidation refreshes all views.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.friend.FriendItemViewModel;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.LinearLayoutBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.feedback.FeedbackManager;
import com.lanlalin.greendao.entity.Friend;

public class ItemFriendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final Button actionButton;
    public final TextView infoText;
    public final TextView statusText;
    private final LinearLayout friendLayout;
    private final ImageView headImage;
    private final TextView nameText;
    private final ImageView statusIcon;
    private final RelativeLayout vipLayout;
    private final View divider;
    private final RelativeLayout offlineLayout;
    private FriendItemViewModel viewModel;
    /**
     * Pending work as bits: 0x1 the unread count changed, 0x2 the friend changed or the view model
     * reported id 304, 0x4 the view model was set or fully changed, 0x8 and 0x10 the friend
     * reported 269 or 313, 0x20 invalidateAll. Bits from 0x40 up are only set on the local copy
     * inside executeBindings. The start value -1 is replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemFriendBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed slots, matching the registrations made below with ids 0,
        // 1 and 2.
        super(bindingComponent, root, 3);
        // Collects the ten views of the layout by index; each view's tag is cleared once it is
        // mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[8];
        this.actionButton.setTag(null);
        this.friendLayout = (LinearLayout) bindings[0];
        this.friendLayout.setTag(null);
        this.headImage = (ImageView) bindings[1];
        this.headImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.statusIcon = (ImageView) bindings[3];
        this.statusIcon.setTag(null);
        this.vipLayout = (RelativeLayout) bindings[4];
        this.vipLayout.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.offlineLayout = (RelativeLayout) bindings[7];
        this.offlineLayout.setTag(null);
        this.infoText = (TextView) bindings[9];
        this.infoText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all views, even before a view model is
        // set.
        invalidateAll();
    }

    public static ItemFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not name this layout, so the casts in the constructor are
        // never applied to another layout's views.
        if (!"layout/item_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFriendBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x20 alone is enough: every mask in executeBindings
            // includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left, including ones set after the last pass, means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 93 is accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        switch (variableId) {
            case 93:
                setViewModel((FriendItemViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(FriendItemViewModel ViewModel) {
        // Moves the slot 2 listener to the new view model before the field is replaced, so
        // notifications come from the current model.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by slot: 0 is the unread count, 1 the friend, 2 the view model.
        // Returning true means a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onUnreadCountChanged((ObservableField<Integer>) object, fieldId);
            case 1:
                return onFriendChanged((Friend) object, fieldId);
            case 2:
                return onViewModelChanged((FriendItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onUnreadCountChanged(ObservableField<Integer> UnreadCount, int fieldId) {
        switch (fieldId) {
            // Only the whole-object id 0 counts for the unread count; any other id is ignored.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onFriendChanged(Friend Friend, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Ids 269 and 313 get their own bits, which among the view writes only the name update
            // (mask 0x3e) reads.
            case 269: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 313: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(FriendItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // Id 304 is handled like a friend change (0x2), so the friend-based views refresh
            // without rebinding the commands, which need 0x4 or 0x20.
            case 304: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means notifications that arrive during
            // this pass set fresh bits for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String friendPicUrl = null;
        ReplyCommand actionCommand = null;
        ReplyCommand moreInfoCommand = null;
        long friendUserId = 0L;
        Friend friend = null;
        int friendStatus = 0;
        int friendVip = 0;
        FriendItemViewModel viewModel = this.viewModel;
        ReplyCommand jumpProfileCommand = null;
        String friendGameName = null;
        Drawable vipDrawable;
        int statusColor;
        int offlineVisibility;
        boolean aliasEmpty;
        boolean notDefaultUser;
        String statusString;
        int vipVisibility;
        String friendAlias;
        int statusIconVisibility;
        // Nothing is read from the model unless a bit below 0x40 is set. The else branch keeps
        // defaults that no view write uses, because every write is guarded by a mask inside 0x3f.
        if ((0x3fL & dirtyFlags) != 0L) {
            // Commands are reread only when the view model itself changed (0x4) or on a full
            // invalidation.
            if ((0x24L & dirtyFlags) != 0L && viewModel != null) {
                actionCommand = viewModel.partyCommand;
                moreInfoCommand = viewModel.moreCommand;
                jumpProfileCommand = viewModel.profileCommand;
            }
            if (viewModel != null) {
                friend = viewModel.getFriend();
            }
            // Re-registers slot 1 on whatever friend the view model now holds, so later friend
            // notifications reach onFriendChanged. With no view model the friend is null.
            updateRegistration(1, friend);
            if ((0x26L & dirtyFlags) != 0L) {
                if (friend != null) {
                    friendPicUrl = friend.getPicUrl();
                    friendStatus = friend.getStatus();
                    friendVip = friend.getVip();
                    friendGameName = friend.getGameName();
                }
                // With a null friend, status and vip stay 0, and those zeros are still passed to
                // the display helpers.
                statusColor = DisplayResourceUtils.getFriendStatusColor(friendStatus);
                boolean isOffline = 15 == friendStatus;
                vipDrawable = DisplayResourceUtils.getVipLevelIcon(friendVip);
                statusString = DisplayResourceUtils.getFriendStatusText(friendStatus, friendGameName);
                if ((0x26L & dirtyFlags) != 0L) {
                    if (isOffline) {
                        dirtyFlags = 0x20000L | (0x2000L | dirtyFlags);
                    } else {
                        dirtyFlags = 0x10000L | (0x1000L | dirtyFlags);
                    }
                }
                // Status 15 makes the vip layout GONE and the offline layout VISIBLE; any other
                // status does the reverse.
                vipVisibility = isOffline ? 8 : 0;
                offlineVisibility = isOffline ? 0 : 8;
            } else {
                // These defaults are never applied, because the views they feed are only written
                // under the same 0x26 mask.
                vipVisibility = 0;
                offlineVisibility = 0;
                statusColor = 0;
                friendPicUrl = null;
                vipDrawable = null;
                statusString = null;
            }
            if ((0x27L & dirtyFlags) != 0L) {
                if (friend != null) {
                    friendUserId = friend.getUserId();
                }
                // A null friend leaves the id at 0, which counts as not 32.
                notDefaultUser = friendUserId != 32L;
                if ((0x27L & dirtyFlags) != 0L) {
                    if (notDefaultUser) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((0x26L & dirtyFlags) != 0L) {
                    boolean defaultUser = friendUserId == 32L;
                    if ((0x26L & dirtyFlags) != 0L) {
                        if (defaultUser) {
                            dirtyFlags |= 0x800L;
                        } else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    // The status icon is VISIBLE only for user id 32 and GONE for every other id.
                    statusIconVisibility = defaultUser ? 0 : 8;
                } else {
                    // Reached only when the unread bit 0x1 alone is set, and then the status icon
                    // is not written.
                    statusIconVisibility = 0;
                }
            } else {
                notDefaultUser = false;
                statusIconVisibility = 0;
            }
            // Mask 0x3e leaves out 0x1, so a change in the unread count alone never rereads the
            // name.
            if ((0x3eL & dirtyFlags) != 0L) {
                if (friend != null) {
                    friendAlias = friend.getAlias();
                } else {
                    friendAlias = null;
                }
                aliasEmpty = TextUtils.isEmpty(friendAlias);
                if ((0x3eL & dirtyFlags) != 0L) {
                    // An empty or null alias sets 0x80, which is what allows the nick name to be
                    // fetched below; with an alias the nick name is never read.
                    if (aliasEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                friendAlias = null;
                aliasEmpty = false;
            }
        } else {
            friendAlias = null;
            friendPicUrl = null;
            notDefaultUser = false;
            friend = null;
            vipVisibility = 0;
            actionCommand = null;
            statusString = null;
            statusIconVisibility = 0;
            vipDrawable = null;
            moreInfoCommand = null;
            offlineVisibility = 0;
            jumpProfileCommand = null;
            aliasEmpty = false;
            statusColor = 0;
        }
        // For the user id 32 the divider depends on the unread feedback count
        boolean hideDivider;
        // 0x4000 is set only when the user id is 32, so only that row registers slot 0 on the
        // shared unread count and reads it.
        if ((0x4000L & dirtyFlags) != 0L) {
            ObservableField<Integer> unreadCount = FeedbackManager.getInstance().unreadCount;
            updateRegistration(0, unreadCount);
            // A null field or null value unboxes to 0, which hides the divider just as a count of
            // 0 does.
            hideDivider = DynamicUtil.safeUnbox(unreadCount != null ? unreadCount.get() : null) == 0;
        } else {
            hideDivider = false;
        }
        String friendNickName = (0x80L & dirtyFlags) != 0L && friend != null ? friend.getNickName() : null;
        // The alias is shown when set, otherwise the nick name
        String displayName = (0x3eL & dirtyFlags) != 0L ? !aliasEmpty ? friendAlias : friendNickName : null;
        int dividerVisibility;
        if ((0x27L & dirtyFlags) != 0L) {
            if (notDefaultUser) {
                hideDivider = true;
            }
            // Any user other than 32 forces hideDivider. Hidden means INVISIBLE (4), not GONE, so
            // the divider keeps its space. Example: id 32 with count 3 gives 0, id 32 with count 0
            // gives 4, and id 7 gives 4.
            dividerVisibility = hideDivider ? 4 : 0;
            dirtyFlags = (0x27L & dirtyFlags) != 0L ? hideDivider ? 0x200L | dirtyFlags : 0x100L | dirtyFlags : dirtyFlags;
        } else {
            dividerVisibility = 0;
        }
        if ((0x24L & dirtyFlags) != 0L) {
            // The party command goes to the button, and the more and profile commands go to long
            // and short clicks on the whole row.
            ViewBindingAdapters.clickCommand(this.actionButton, actionCommand, false);
            LinearLayoutBindingAdapters.LongClick(this.friendLayout, moreInfoCommand);
            ViewBindingAdapters.clickCommand(this.friendLayout, jumpProfileCommand, false);
        }
        if ((0x26L & dirtyFlags) != 0L) {
            // Loads the picture URL with ic_head_default passed for both resource arguments; the
            // remaining flags are false, 0 and null.
            ImageViewBindingAdapters.loadImage(this.headImage, friendPicUrl, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0F, (ReplyCommand) null);
            TextViewBindingAdapter.setDrawableRight(this.nameText, vipDrawable);
            this.statusIcon.setVisibility(statusIconVisibility);
            this.vipLayout.setVisibility(vipVisibility);
            this.offlineLayout.setVisibility(offlineVisibility);
            // infoText and statusText show the same status string; only statusText is tinted with
            // the status color.
            TextViewBindingAdapter.setText(this.infoText, statusString);
            TextViewBindingAdapter.setText(this.statusText, statusString);
            this.statusText.setTextColor(statusColor);
        }
        if ((0x3eL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, displayName);
        }
        if ((0x27L & dirtyFlags) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }
    }
}
