/*
 * Binds the chat fragment's layout to a ChatViewModel, an AccountCenter login flag and a
 * FeedbackManager unread count. These values drive panel visibility, two counter labels, the tab
 * RadioGroup and the send button's click command. Each observable source is registered under a
 * slot id from 0 to 6, and a change routed through onFieldChange sets that slot's bit in
 * mDirtyFlags. executeBindings then takes and clears the bits, recomputes only the values whose
 * masks intersect them, and writes only the affected views. invalidateAll sets 0x80, which every
 * top-level mask includes, so the constructor's call yields one full first pass.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.chat.ChatViewModel;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.feedback.FeedbackManager;

public class FragmentChatBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the two tab RadioButtons by resource id so mapBindings places them at indices 7
     * and 8 of the view array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rbChat, 7);
        sViewsWithIds.put(R.id.rbFriend, 8);
    }

    public final FrameLayout loggedInPanel;
    public final RadioButton chatTab;
    public final RadioButton friendTab;
    private final LinearLayout headerLayout;
    private final RadioGroup tabGroup;
    private final TextView countText;
    private final TextView badgeText;
    private final LinearLayout loggedOutPanel;
    private final Button sendButton;
    private ChatViewModel viewModel;
    /**
     * Bits 0x1 to 0x40 follow registration slots 0 to 6, and 0x80 means refresh everything.
     * Starting at -1 marks every bit until the constructor's invalidateAll replaces it with 0x80.
     * The field is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentChatBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves seven observable slots, one for each local field id 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Looks up nine views. Indices 0 to 6 are found through binding tags, which are cleared
        // with setTag(null) below. The tab buttons at 7 and 8 come from sViewsWithIds and their
        // tags are left alone.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.loggedInPanel = (FrameLayout) bindings[4];
        this.loggedInPanel.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.tabGroup = (RadioGroup) bindings[1];
        this.tabGroup.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.badgeText = (TextView) bindings[3];
        this.badgeText.setTag(null);
        this.loggedOutPanel = (LinearLayout) bindings[5];
        this.loggedOutPanel.setTag(null);
        this.sendButton = (Button) bindings[6];
        this.sendButton.setTag(null);
        this.chatTab = (RadioButton) bindings[7];
        this.friendTab = (RadioButton) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone already selects every value group in
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 52 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable was not consumed here.
        switch (variableId) {
            case 52:
                setViewModel((ChatViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ChatViewModel viewModel) {
        // Moves slot 2's listener to the new view model, or drops it when null. Bit 0x4 appears in
        // every view-model mask (0xde, 0xc4, 0x84, 0x8e, 0x8c, 0x94), so a new model refreshes all
        // views except the two login panels.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map as registered in executeBindings: 1 is the FeedbackManager count, 2 the view
        // model, 3 viewModel.newFriendCount, 4 viewModel.unreadMessageCount, 5 the login flag and
        // 6 viewModel.selectedTabId. A true return tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onAccountChanged((AccountCenter) object, fieldId);
            case 1:
                return onFeedbackCountChanged((ObservableField<Integer>) object, fieldId);
            case 2:
                return onViewModelChanged((ChatViewModel) object, fieldId);
            case 3:
                return onUnreadCountChanged((ObservableField<Integer>) object, fieldId);
            case 4:
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 5:
                return onLoginChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onCheckedTabChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onAccountChanged(AccountCenter object, int fieldId) {
        // Only property id 0, the whole-object notification that ObservableField.set sends, sets
        // the bit. Any other id returns false, so no rebind is scheduled. Each handler below
        // follows the same rule for its own bit.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onFeedbackCountChanged(ObservableField<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onViewModelChanged(ChatViewModel object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onUnreadCountChanged(ObservableField<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onCountChanged(ObservableField<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onLoginChanged(ObservableField<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onCheckedTabChanged(ObservableField<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock. A change that arrives while views are
            // being written then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags above 0x80 are set below to select which branch of a conditional expression is evaluated.
        boolean newFriendCountNonZero = false;
        ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> viewModelTabSelectedCommand = null;
        boolean newFriendCountOver999 = false;
        int viewModelSelectedTabIdValue = 0;
        ReplyCommand viewModelPermissionCommand = null;
        ChatViewModel viewModel = this.viewModel;
        ObservableField<Integer> viewModelNewFriendCount = null;
        ObservableField<Integer> viewModelSelectedTabId = null;
        int unreadMessageCountValue;
        Integer viewModelNewFriendCountGet;
        boolean unreadMessageCountOver999;
        int countTextVisibility;
        int newFriendCountValue;
        // 0xde covers every value derived from the view model or the feedback count: 0x2 feedback,
        // 0x4 model, 0x8 new friends, 0x10 unread, 0x40 tab and 0x80 full refresh.
        if ((dirtyFlags & 0xdeL) != 0) {
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    viewModelTabSelectedCommand = viewModel.tabSelectedCommand;
                    viewModelSelectedTabId = viewModel.selectedTabId;
                }
                // Re-registering slot 6 on each pass keeps the listener on the current model's
                // selectedTabId field. safeUnbox below turns a null field or null value into 0.
                updateRegistration(6, viewModelSelectedTabId);
                viewModelSelectedTabIdValue = DynamicUtil.safeUnbox(viewModelSelectedTabId != null ? viewModelSelectedTabId.get() : null);
            } else {
                viewModelTabSelectedCommand = null;
            }
            if ((dirtyFlags & 0x84L) != 0 && viewModel != null) {
                viewModelPermissionCommand = viewModel.permissionCommand;
            }
            if ((dirtyFlags & 0x8eL) != 0) {
                if (viewModel != null) {
                    viewModelNewFriendCount = viewModel.newFriendCount;
                } else {
                    viewModelNewFriendCount = null;
                }
                updateRegistration(3, viewModelNewFriendCount);
                viewModelNewFriendCountGet = viewModelNewFriendCount != null ? viewModelNewFriendCount.get() : null;
                newFriendCountValue = DynamicUtil.safeUnbox(viewModelNewFriendCountGet);
                // A non-zero new-friend count sets 0x8000 and zero sets 0x4000. Only 0x4000 lets
                // the feedback count be read further down.
                newFriendCountNonZero = newFriendCountValue != 0;
                if ((dirtyFlags & 0x8eL) != 0) {
                    if (newFriendCountNonZero) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x8cL) != 0) {
                    // Above 999 sets 0x200, which pulls in viewModel.unreadBadgeText as the badge
                    // label. 999 or less sets 0x100, which formats the count itself.
                    newFriendCountOver999 = newFriendCountValue > 999;
                    if ((dirtyFlags & 0x8cL) != 0) {
                        if (newFriendCountOver999) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                }
            } else {
                newFriendCountOver999 = false;
                viewModelNewFriendCountGet = null;
                newFriendCountValue = 0;
            }
            if ((dirtyFlags & 0x94L) != 0) {
                ObservableField<Integer> viewModelUnreadMessageCount;
                if (viewModel != null) {
                    viewModelUnreadMessageCount = viewModel.unreadMessageCount;
                } else {
                    viewModelUnreadMessageCount = null;
                }
                updateRegistration(4, viewModelUnreadMessageCount);
                unreadMessageCountValue = DynamicUtil.safeUnbox(viewModelUnreadMessageCount != null ? viewModelUnreadMessageCount.get() : null);
                // A zero count hides countText with INVISIBLE, so it keeps its layout space. Above
                // 999 sets 0x80000 to choose unreadBadgeText; otherwise 0x40000 chooses the plain
                // number.
                boolean unreadMessageCountZero = unreadMessageCountValue == 0;
                unreadMessageCountOver999 = unreadMessageCountValue > 999;
                if ((dirtyFlags & 0x94L) != 0) {
                    if (unreadMessageCountZero) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x94L) != 0) {
                    if (unreadMessageCountOver999) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                countTextVisibility = unreadMessageCountZero ? View.INVISIBLE : View.VISIBLE;
            } else {
                // These defaults apply when the unread group is not dirty. The countText write
                // below tests the same 0x94 mask, so they are never shown.
                unreadMessageCountValue = 0;
                countTextVisibility = 0;
                unreadMessageCountOver999 = false;
            }
        } else {
            unreadMessageCountValue = 0;
            newFriendCountOver999 = false;
            viewModelNewFriendCountGet = null;
            newFriendCountValue = 0;
            viewModelSelectedTabIdValue = 0;
            viewModelPermissionCommand = null;
            unreadMessageCountOver999 = false;
            countTextVisibility = 0;
            newFriendCountNonZero = false;
            viewModelTabSelectedCommand = null;
            viewModelNewFriendCount = null;
        }
        int loggedOutVisibility;
        int loggedInVisibility;
        // The login flag sets the two panels as opposites. True shows loggedInPanel and removes
        // loggedOutPanel with GONE; false does the reverse.
        if ((dirtyFlags & 0xa0L) != 0) {
            ObservableField<Boolean> accountLogin = AccountCenter.newInstance().login;
            updateRegistration(5, accountLogin);
            boolean accountLoginGet = DynamicUtil.safeUnbox(accountLogin != null ? accountLogin.get() : null);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (accountLoginGet) {
                    dirtyFlags |= 0x800L | 0x200000L;
                } else {
                    dirtyFlags |= 0x400L | 0x100000L;
                }
            }
            loggedOutVisibility = accountLoginGet ? View.GONE : View.VISIBLE;
            loggedInVisibility = accountLoginGet ? View.VISIBLE : View.GONE;
        } else {
            loggedOutVisibility = 0;
            loggedInVisibility = 0;
        }
        // The feedback count is only read when there are no new friends.
        boolean hasBadge;
        if ((dirtyFlags & 0x4000L) != 0) {
            ObservableField<Integer> feedbackBadgeCount = FeedbackManager.getInstance().unreadCount;
            // Slot 1 is registered here, so a later feedback count change sets bit 0x2, which lies
            // in the 0x8e mask that recomputes the badge.
            updateRegistration(1, feedbackBadgeCount);
            hasBadge = DynamicUtil.safeUnbox(feedbackBadgeCount != null ? feedbackBadgeCount.get() : null) > 0;
        } else {
            hasBadge = false;
        }
        String unreadMessageCountText = (dirtyFlags & 0x40000L) != 0 ? String.valueOf(unreadMessageCountValue) : null;
        String viewModelUnreadBadgeText;
        boolean newFriendCountZero;
        // 0x80300 means some label needs unreadBadgeText (unread count or new friends over 999) or
        // the formatted new-friend number (0x100).
        if ((dirtyFlags & 0x80300L) != 0) {
            if ((dirtyFlags & 0x80200L) != 0 && viewModel != null) {
                viewModelUnreadBadgeText = viewModel.unreadBadgeText;
            } else {
                viewModelUnreadBadgeText = null;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (viewModel != null) {
                    viewModelNewFriendCount = viewModel.newFriendCount;
                }
                updateRegistration(3, viewModelNewFriendCount);
                // Rereads newFriendCount from the current model, falling back to the value read
                // above when the field is null. A null value unboxes to 0.
                newFriendCountValue = DynamicUtil.safeUnbox(viewModelNewFriendCount != null ? viewModelNewFriendCount.get() : viewModelNewFriendCountGet);
                newFriendCountZero = newFriendCountValue == 0;
                if ((dirtyFlags & 0x100L) != 0) {
                    if (newFriendCountZero) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                newFriendCountZero = false;
            }
        } else {
            viewModelUnreadBadgeText = null;
            newFriendCountZero = false;
        }
        int badgeTextVisibility;
        // The badge shows when there are new friends or, failing that, unread feedback. For
        // example, 2 new friends gives VISIBLE, 0 new friends with 3 feedback gives VISIBLE, and
        // both 0 gives INVISIBLE.
        if ((dirtyFlags & 0x8eL) != 0) {
            if (newFriendCountNonZero) {
                hasBadge = true;
            }
            if ((dirtyFlags & 0x8eL) != 0) {
                if (hasBadge) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            badgeTextVisibility = hasBadge ? View.VISIBLE : View.INVISIBLE;
        } else {
            badgeTextVisibility = 0;
        }
        // Example: 1500 unread shows unreadBadgeText, 42 shows "42", and any value outside 0x94
        // passes null.
        String countTextValue = (dirtyFlags & 0x94L) != 0 ? (unreadMessageCountOver999 ? viewModelUnreadBadgeText : unreadMessageCountText) : null;
        // A count of 0 formats as "1", and any other count up to 999 formats as itself; for
        // example, 42 gives "42".
        String newFriendCountText = (dirtyFlags & 0x100L) != 0 ? String.valueOf(newFriendCountZero ? 1 : newFriendCountValue) : null;
        String badgeTextValue = null;
        if ((dirtyFlags & 0x8cL) != 0) {
            badgeTextValue = newFriendCountOver999 ? viewModelUnreadBadgeText : newFriendCountText;
        }
        // Each view is written only when a mask covering its inputs is dirty, so views whose
        // inputs did not change are not touched.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.loggedInPanel.setVisibility(loggedInVisibility);
            this.loggedOutPanel.setVisibility(loggedOutVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Hands the tab command and the selected tab id to the RadioGroup adapter. Without a
            // view model these are null and 0.
            RadioGroupBindingAdapters.onCheckedChangeListener(this.tabGroup, viewModelTabSelectedCommand, viewModelSelectedTabIdValue);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            TextViewBindingAdapter.setText(this.countText, countTextValue);
            this.countText.setVisibility(countTextVisibility);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, badgeTextValue);
        }
        // Visibility uses the wider 0x8e mask because it also depends on the feedback count (0x2),
        // whereas the badge text at 0x8c does not.
        if ((dirtyFlags & 0x8eL) != 0) {
            this.badgeText.setVisibility(badgeTextVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The send button's click is tied to viewModel.permissionCommand, and a null model
            // passes a null command.
            ViewBindingAdapters.clickCommand(this.sendButton, viewModelPermissionCommand, false);
        }
    }

    public static FragmentChatBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's root tag. Otherwise it throws a
        // RuntimeException that includes the tag actually found.
        if (!"layout/fragment_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChatBinding(bindingComponent, view);
    }
}
