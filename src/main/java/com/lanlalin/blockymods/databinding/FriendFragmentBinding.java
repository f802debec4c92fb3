/*
 * Binds the friends screen to a FriendListViewModel. It makes the request row and add-friend row
 * click targets, feeds the friend list into a DataRecyclerView, sets the title text and the
 * new-request tip's visibility, and hands the request list to FriendApplyBindAdapters for the
 * empty-state layout. Four observable slots feed onFieldChange, and each sets its own bit in
 * mDirtyFlags: 0x1 for the view model, 0x2 for newFriendCount, 0x4 for friendListTitle and 0x8 for
 * friendRequests, with 0x10 for a full invalidation. executeBindings reads only the values whose
 * bit is set, combined with 0x1 and 0x10, and applies each one to its view under that same mask.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.FriendApplyBindAdapters;
import com.lanlalin.blockymods.entity.FriendRequests;
import com.lanlalin.blockymods.view.fragment.friend.FriendListLayout;
import com.lanlalin.blockymods.view.fragment.friend.FriendListModel;
import com.lanlalin.blockymods.view.fragment.friend.FriendListViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class FriendFragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource ids of the two views without binding expressions, ivAdd and tvFriend, filled in by
     * the static block below.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    public final ImageView ivAdd;
    private final LinearLayout llContent;
    private final RelativeLayout rlRequests;
    private final TextView tvEmptyTip;
    private final LinearLayout llAddFriend;
    private final TextView tvTitle;
    private final DataRecyclerView rvFriends;
    public final RelativeLayout rlEmpty;
    public final TextView tvFriend;
    // variables
    private FriendListViewModel viewModel;

    public FriendFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable slots, one per case in onFieldChange.
        super(bindingComponent, root, 4);
        // Nine view slots. Indices 7 and 8 come from sViewsWithIds, so ivAdd and tvFriend are
        // captured by id and, unlike the others, get no setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivAdd = (ImageView) bindings[7];
        this.llContent = (LinearLayout) bindings[0];
        this.llContent.setTag(null);
        this.rlRequests = (RelativeLayout) bindings[1];
        this.rlRequests.setTag(null);
        this.tvEmptyTip = (TextView) bindings[3];
        this.tvEmptyTip.setTag(null);
        this.llAddFriend = (LinearLayout) bindings[4];
        this.llAddFriend.setTag(null);
        this.tvTitle = (TextView) bindings[5];
        this.tvTitle.setTag(null);
        this.rvFriends = (DataRecyclerView) bindings[6];
        this.rvFriends.setTag(null);
        this.rlEmpty = (RelativeLayout) bindings[2];
        this.rlEmpty.setTag(null);
        this.tvFriend = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this alone rebinds every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        switch(variableId) {
                // The sole accepted variable id; any other returns false.
                case 96 :
                    setViewModel((FriendListViewModel) variable);
                    return true;
        }
        return variableSet;
    }

    public void setViewModel(FriendListViewModel viewModel) {
        // Slot 0 watches the view model; its notifications with field id 0 set 0x1, which every
        // section of executeBindings checks.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((FriendListViewModel) object, fieldId);
            case 1 :
                // Slots 1 to 3 hold the view model's count, title and request list; they are
                // registered during executeBindings, not here.
                return onCountChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onRequestsChanged((ObservableArrayList<FriendRequests>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(FriendListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCountChanged(ObservableField<Integer> count, int fieldId) {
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
    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A notification with field id 0 sets 0x8, so only the 0x19 section re-reads the list and
     * calls setFriendRequests again.
     */
    private boolean onRequestsChanged(ObservableArrayList<FriendRequests> requests, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Zeroing the flags in the lock means changes raised while views update schedule a
            // fresh pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendListViewModel viewModel = this.viewModel;
        ObservableField<Integer> count = null;
        int emptyTipVisibility;
        String titleGet;
        ObservableArrayList<FriendRequests> requests;
        FriendListLayout requestItemBinding;
        ReplyCommand onFriendApplyClick;
        FriendListModel friendModel;
        ReplyCommand onAddClick;

        // 0x1f is the union of all five bits; when none is set, every local falls to null or zero
        // in the else branch.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 means view model, count or full invalidation. For example, a count change alone
            // sets 0x2, and 0x2 & 0x13 is nonzero, so the count is re-read while the title and
            // list sections (masks 0x15 and 0x19) are skipped.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newFriendCount
                        count = viewModel.newFriendCount;
                    }
                    // Re-registers slot 1 to the current count field, or to null when the view
                    // model is absent.
                    updateRegistration(1, count);


                    // read viewModel.newFriendCount.get() == 0, unboxed with null as 0
                    boolean noNewFriends = android.databinding.DynamicUtil.safeUnbox(count != null ? count.get() : null) == 0;
                if((dirtyFlags & 0x13L) != 0) {
                    if(noNewFriends) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // hidden while there are no new friend requests
                    emptyTipVisibility = noNewFriends ? View.GONE : View.VISIBLE;
            } else {
                    // A placeholder only: the visibility is applied under the same 0x13 mask, so
                    // this value never reaches the view.
                    emptyTipVisibility = 0;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    ObservableField<String> title;
                    if (viewModel != null) {
                        // read viewModel.friendListTitle
                        title = viewModel.friendListTitle;
                    } else {
                        title = null;
                    }
                    // Slot 2 follows the current title field so that a later change to it raises
                    // 0x4.
                    updateRegistration(2, title);


                    if (title != null) {
                        // read viewModel.friendListTitle.get()
                        titleGet = title.get();
                    } else {
                        titleGet = null;
                    }
            } else {
                    titleGet = null;
            }
            // 0x19 means view model, request list or full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.friendRequests
                        requests = viewModel.friendRequests;
                    } else {
                        requests = null;
                    }
                    // Registering slot 3 means edits to the list mark 0x8 and reach
                    // setFriendRequests.
                    updateRegistration(3, requests);
            } else {
                    requests = null;
            }
            // The adapter, the layout source and both commands are plain fields that are not
            // observed, so they are read only on bit 0x1 or 0x10.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                    // read viewModel.friendAdapter
                    friendModel = viewModel.friendAdapter;
                    // read viewModel.requestItemBinding
                    requestItemBinding = viewModel.unreadBadge;
                    // read viewModel.groupChatCommand
                    onAddClick = viewModel.groupChatCommand;
                    // read viewModel.newFriendCommand
                    onFriendApplyClick = viewModel.newFriendCommand;
            } else {
                    onFriendApplyClick = null;
                    onAddClick = null;
                    requestItemBinding = null;
                    friendModel = null;
            }
        } else {
            onFriendApplyClick = null;
            requestItemBinding = null;
            friendModel = null;
            emptyTipVisibility = 0;
            titleGet = null;
            requests = null;
            onAddClick = null;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapters.clickCommand(this.rlRequests, onFriendApplyClick, false);
            ViewBindingAdapters.clickCommand(this.llAddFriend, onAddClick, false);
            // The recycler view takes requestItemBinding and friendModel, with the remaining
            // adapter arguments fixed to null, false or 0.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rvFriends, requestItemBinding, friendModel,
                    (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory) null, false, (ReplyCommand) null, false, 0);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // A count of 0, or a null count, which unboxes to 0, gives GONE; any other count gives
            // VISIBLE.
            this.tvEmptyTip.setVisibility(emptyTipVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, titleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Receives null when there is no view model.
            FriendApplyBindAdapters.setFriendRequests(this.rlEmpty, requests);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FriendFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag doesn't match this layout, throwing with the tag that was
        // found.
        if (!"layout/fragment_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FriendFragmentBinding(bindingComponent, view);
    }
    static {
        // Indices 7 and 8 are the slots the constructor reads for ivAdd and tvFriend.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAdd, 7);
        sViewsWithIds.put(R.id.tvFriend, 8);
    }
}
