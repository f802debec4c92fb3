/*
 * Binds the make-friend fragment layout to a MakeFriendViewModel and to observable fields read
 * from TribeCenter and AppInfoCenter, keeping the views in step with them. The dirtyFlags bitmask
 * records which sources changed. setViewModel and the onChange handlers set bits under the object
 * lock, and requestRebind leads to executeBindings, which takes and clears the mask and refreshes
 * only the views whose sources are flagged. Each source is registered under a numbered slot
 * through updateRegistration, and onFieldChange routes a notification from slot N to the handler
 * that sets bit 1 << N. Bit 0x1000 is part of every mask tested in executeBindings, so
 * invalidateAll makes the next pass refresh every bound view.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AppConfig;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.makefriend.MakeFriendViewModel;
import com.lanlalin.blockymods.view.fragment.makefriend.TribeTagListModel;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.blockymods.view.fragment.tribedetail.TribeLeaderListModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

/**
 * Holds the views of the make-friend layout. The fields filled at indices 0 to 19 receive bound
 * values. The rest are looked up only by id so callers can reach them.
 */
public class FragmentMakeFriendBinding extends ViewDataBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null here and hasPendingBindings
     * only has to check this object's own flags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the array built by mapBindings. These six id-only views take
     * indices 20 to 25, after the bound views at 0 to 19, and the constructor reads them back by
     * those indices.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivTribe, 20);
        sViewsWithIds.put(R.id.rlSearchClan, 21);
        sViewsWithIds.put(R.id.rl_donate, 22);
        sViewsWithIds.put(R.id.rlEnterClan, 23);
        sViewsWithIds.put(R.id.ivMakeFriend, 24);
        sViewsWithIds.put(R.id.btnSearchFriend, 25);
    }
    // views
    public final android.widget.RelativeLayout searchFriendLayout;
        public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivMakeFriend;
    public final android.widget.ImageView ivTribe;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.RelativeLayout tribeInfoLayout;
    private final android.widget.TextView tvExperience;
    private final android.widget.TextView tvMemberCount;
    private final android.widget.ImageView ivTribeLevel;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView rvRecommendList;
    private final com.lanlalin.common.widget.rv.datarv.DataRecyclerView rvFriendList;
    /**
     * This view and mboundView3 always get the same visibility, taken from the view model's
     * unreadVisible field.
     */
    private final android.view.View mboundView16;
    private final android.widget.Button btnTribeAction;
    private final android.widget.Button btnFriendMatch;
    private final com.lanlalin.common.widget.StrokeTextView tvTribeDesc;
    private final android.view.View mboundView3;
    private final android.widget.Button btnSearch;
    private final android.widget.LinearLayout llTribeMembers;
    private final android.widget.ImageView ivTribeHead;
    private final android.widget.ImageView ivVerification;
    public final android.widget.LinearLayout llDonate;
    public final android.widget.RelativeLayout rlEnterClan;
    public final android.widget.RelativeLayout rlInvite;
    public final android.widget.RelativeLayout rlSearchClan;
    public final android.widget.TextView tvTribeName;
    // variables
    private com.lanlalin.blockymods.view.fragment.makefriend.MakeFriendViewModel viewModel;

    /**
     * Holds the pending-change bits laid out in the flag mapping below. It starts at -1, so every
     * bit reads as pending until the constructor's invalidateAll replaces the value with 0x1000.
     * After construction it is read and written only inside synchronized(this).
     */
    private long dirtyFlags = -1;
    public FragmentMakeFriendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the number of observable listener slots, matching the local field ids 0 to 11
        // handled in onFieldChange.
        super(bindingComponent, root, 12);
        // Finds the 26 views under root. Views carrying binding expressions sit at indices 0 to
        // 19, and views known only by id sit at the indices given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.searchFriendLayout = (android.widget.RelativeLayout) bindings[25];
        this.ivBack = (android.widget.ImageView) bindings[15];
        // Each view that receives bound values has its binding marker tag cleared once it has been
        // located, which leaves the view tag free for other use.
        this.ivBack.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[2];
        this.ivClose.setTag(null);
        this.ivMakeFriend = (android.widget.ImageView) bindings[24];
        this.ivTribe = (android.widget.ImageView) bindings[20];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tribeInfoLayout = (android.widget.RelativeLayout) bindings[1];
        this.tribeInfoLayout.setTag(null);
        this.tvExperience = (android.widget.TextView) bindings[10];
        this.tvExperience.setTag(null);
        this.tvMemberCount = (android.widget.TextView) bindings[11];
        this.tvMemberCount.setTag(null);
        this.ivTribeLevel = (android.widget.ImageView) bindings[12];
        this.ivTribeLevel.setTag(null);
        this.rvRecommendList = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[13];
        this.rvRecommendList.setTag(null);
        this.rvFriendList = (com.lanlalin.common.widget.rv.datarv.DataRecyclerView) bindings[14];
        this.rvFriendList.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.btnTribeAction = (android.widget.Button) bindings[17];
        this.btnTribeAction.setTag(null);
        this.btnFriendMatch = (android.widget.Button) bindings[18];
        this.btnFriendMatch.setTag(null);
        this.tvTribeDesc = (com.lanlalin.common.widget.StrokeTextView) bindings[19];
        this.tvTribeDesc.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.btnSearch = (android.widget.Button) bindings[4];
        this.btnSearch.setTag(null);
        this.llTribeMembers = (android.widget.LinearLayout) bindings[5];
        this.llTribeMembers.setTag(null);
        this.ivTribeHead = (android.widget.ImageView) bindings[7];
        this.ivTribeHead.setTag(null);
        this.ivVerification = (android.widget.ImageView) bindings[8];
        this.ivVerification.setTag(null);
        this.llDonate = (android.widget.LinearLayout) bindings[22];
        this.rlEnterClan = (android.widget.RelativeLayout) bindings[23];
        this.rlInvite = (android.widget.RelativeLayout) bindings[6];
        this.rlInvite.setTag(null);
        this.rlSearchClan = (android.widget.RelativeLayout) bindings[21];
        this.tvTribeName = (android.widget.TextView) bindings[9];
        this.tvTribeName.setTag(null);
        // Stores this binding on the root view so it can be found from the root later.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, the views show the layout's default
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 136 :
                setViewModel((com.lanlalin.blockymods.view.fragment.makefriend.MakeFriendViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Registers slot 6 before storing the model, so later whole-object notifications from it reach
     * onChangeViewModel. It then marks bit 0x40 and asks for a rebind. A null model is accepted:
     * the next pass hands null commands and lists to the adapters, clears the subtitle text and
     * hides both unread views, because a missing field unboxes to false.
     */
    public void setViewModel(com.lanlalin.blockymods.view.fragment.makefriend.MakeFriendViewModel viewModel) {
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExperience((android.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeTribeHead((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTribeCenter((com.lanlalin.blockymods.entity.TribeCenter) object, fieldId);
            case 3 :
                return onChangeFlag((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTribeDesc((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVerification((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModel((com.lanlalin.blockymods.view.fragment.makefriend.MakeFriendViewModel) object, fieldId);
            case 7 :
                return onChangeTribeClanId((android.databinding.ObservableField<java.lang.Long>) object, fieldId);
            case 8 :
                return onChangeCurrentCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeMaxCount((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeTribeLevel((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeTribeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id that ObservableField.set sends through
     * notifyChange for a whole-value change. Notifications for any other property id return false
     * and trigger no rebind.
     */
    private boolean onChangeExperience(android.databinding.ObservableField<java.lang.Long> TribeCenterExperience, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTribeHead(android.databinding.ObservableField<java.lang.String> TribeCenterTribeHead, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTribeCenter(com.lanlalin.blockymods.entity.TribeCenter TribeCenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFlag(android.databinding.ObservableField<java.lang.Boolean> viewModelViewsVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTribeDesc(android.databinding.ObservableField<java.lang.String> viewModelLabelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVerification(android.databinding.ObservableField<java.lang.Integer> Verification, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets the same bit 0x40 as setViewModel, so a whole-object change on the model refreshes the
     * commands, the recycler lists, the subtitle and the unread views.
     */
    private boolean onChangeViewModel(com.lanlalin.blockymods.view.fragment.makefriend.MakeFriendViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTribeClanId(android.databinding.ObservableField<java.lang.Long> TribeCenterTribeClanId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCurrentCount(android.databinding.ObservableField<java.lang.Integer> TribeCenterCurrentCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMaxCount(android.databinding.ObservableField<java.lang.Integer> TribeCenterMaxCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTribeLevel(android.databinding.ObservableField<java.lang.Integer> TribeCenterTribeLevel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTribeName(android.databinding.ObservableField<java.lang.String> TribeCenterTribeName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two phases. First each flagged source is read and its listener is registered again
     * in its slot so future changes reach onFieldChange. Then every flagged view is updated from
     * those values. Locals that are not recomputed stay null or 0, but each one is applied only
     * under the same mask that computed it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the mask into a local and zeroes the field under the lock. A change that arrives
        // while views are being updated sets a fresh bit and schedules another pass, so this pass
        // does not wipe it out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String TribeCenterExperience0String = null;
        ReplyCommand viewModelSearchCommand = null;
        int tribeInfoVisibility = 0;
        MakeFriendViewModel viewModel = this.viewModel;
        Drawable tribeLevelIcon = null;
        Drawable verificationIcon = null;
        java.lang.String TribeCenterTribeHeadGet = null;
        ReplyCommand viewModelInviteCommand = null;
        int tribeMembersVisibility = 0;

        if ((dirtyFlags & 0x1001L) != 0) {
            // read TribeCenter.newInstance().experience
            ObservableField<java.lang.Long> TribeCenterExperience = TribeCenter.newInstance().experience;
            // Registering on every pass keeps slot 0 on whatever field TribeCenter.newInstance()
            // returns now; registering the same object again leaves the listener as it is. An
            // experience of 1500 becomes the text "1500", while a null field or value unboxes to 0
            // and shows "0".
            updateRegistration(0, TribeCenterExperience);
            // read String.valueOf(TribeCenter.newInstance().experience.get())
            TribeCenterExperience0String = String.valueOf(DynamicUtil.safeUnbox(TribeCenterExperience != null
                    ? TribeCenterExperience.get() : null));
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // read TribeCenter.newInstance().tribeHead
            ObservableField<java.lang.String> TribeCenterTribeHead = TribeCenter.newInstance().tribeHead;
            updateRegistration(1, TribeCenterTribeHead);
            // A null field leaves the image URL null, and that null is still passed to loadImage
            // further down.
            if (TribeCenterTribeHead != null) {
                // read TribeCenter.newInstance().tribeHead.get()
                TribeCenterTribeHeadGet = TribeCenterTribeHead.get();
            }
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // read TribeCenter.newInstance().verification
            ObservableField<java.lang.Integer> TribeCenterVerification = TribeCenter.newInstance().verification;
            // The icon depends only on the verification value. A null field or value is unboxed to
            // 0 before DisplayResourceUtils picks the drawable.
            updateRegistration(5, TribeCenterVerification);
            // read DisplayResourceUtils.getTribeAutoEnterIcon(verification.get())
            verificationIcon = DisplayResourceUtils.getTribeAutoEnterIcon(DynamicUtil.safeUnbox(TribeCenterVerification != null
                    ? TribeCenterVerification.get() : null));
        }
        // Declared without values because each branch below assigns them. They end as null or 0
        // when their mask bits are clear.
        TribeLeaderListModel viewModelLeaderListModel;
        ReplyCommand viewModelTribeActionCommand;
        ReplyCommand viewModelBackCommand;
        java.lang.String viewModelLabelTextGet;
        RecommendGameListLayout viewModelListLayout;
        ReplyCommand viewModelFriendMatchCommand;
        TribeTagListModel viewModelTagListModel;
        int viewsVisibility;
        // 0x1058 groups every source tied to the view model: the model itself (0x40), its
        // unreadVisible field (0x8) and its subtitle field (0x10), plus the full-refresh bit.
        if ((dirtyFlags & 0x1058L) != 0) {
            if ((dirtyFlags & 0x1048L) != 0) {
                ObservableField<java.lang.Boolean> viewModelViewsVisible;
                if (viewModel != null) {
                    // read viewModel.viewsVisible
                    viewModelViewsVisible = viewModel.unreadVisible;
                } else {
                    viewModelViewsVisible = null;
                }
                // For example, unreadVisible holding true gives View.VISIBLE. False, a null value
                // or a null model gives View.GONE, and both mboundView3 and mboundView16 take that
                // result.
                updateRegistration(3, viewModelViewsVisible);
                // read viewModel.viewsVisible.get()
                boolean viewModelViewsVisibleGet = DynamicUtil.safeUnbox(viewModelViewsVisible != null
                        ? viewModelViewsVisible.get() : null);
                if ((dirtyFlags & 0x1048L) != 0) {
                    if (viewModelViewsVisibleGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read viewModel.viewsVisible.get() ? View.VISIBLE : View.GONE
                viewsVisibility = viewModelViewsVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                viewsVisibility = 0;
            }
            // Commands and list models are plain fields of the model, not observables, so they are
            // refreshed only when the model itself is flagged. With a null model every one of them
            // becomes null.
            if ((dirtyFlags & 0x1040L) != 0 && viewModel != null) {
                viewModelSearchCommand = viewModel.findClanCommand;
                viewModelListLayout = viewModel.recommendModel;
                viewModelTagListModel = viewModel.tagListModel;
                viewModelTribeActionCommand = viewModel.enterClanCommand;
                viewModelLeaderListModel = viewModel.memberListModel;
                viewModelBackCommand = viewModel.tribeDetailCommand;
                viewModelFriendMatchCommand = viewModel.findFriendCommand;
                viewModelInviteCommand = viewModel.tribeMessageCommand;
            } else {
                viewModelInviteCommand = null;
                viewModelFriendMatchCommand = null;
                viewModelLeaderListModel = null;
                viewModelBackCommand = null;
                viewModelTribeActionCommand = null;
                viewModelListLayout = null;
                viewModelTagListModel = null;
                viewModelSearchCommand = null;
            }
            if ((dirtyFlags & 0x1050L) != 0) {
                ObservableField<java.lang.String> viewModelLabelText;
                if (viewModel != null) {
                    // read viewModel.labelText
                    viewModelLabelText = viewModel.subtitle;
                } else {
                    viewModelLabelText = null;
                }
                // Slot 4 follows the subtitle field, so a set on it raises bit 0x10 and refreshes
                // only the tvTribeDesc text.
                updateRegistration(4, viewModelLabelText);
                if (viewModelLabelText != null) {
                    // read viewModel.labelText.get()
                    viewModelLabelTextGet = viewModelLabelText.get();
                } else {
                    viewModelLabelTextGet = null;
                }
            } else {
                viewModelLabelTextGet = null;
            }
        } else {
            // viewModelSearchCommand and viewModelInviteCommand need no reset here because they
            // start as null at their declarations.
            viewModelTagListModel = null;
            viewModelListLayout = null;
            viewModelLeaderListModel = null;
            viewModelTribeActionCommand = null;
            viewModelFriendMatchCommand = null;
            viewModelBackCommand = null;
            viewModelLabelTextGet = null;
            viewsVisibility = 0;
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // read TribeCenter.newInstance().tribeClanId
            ObservableField<java.lang.Long> TribeCenterTribeClanId = TribeCenter.newInstance().tribeClanId;
            // A clan id of 0 means no clan. For example, 0 shows tribeInfoLayout and hides
            // llTribeMembers, while 42 does the reverse. A null field or value unboxes to 0, so it
            // counts as no clan.
            updateRegistration(7, TribeCenterTribeClanId);
            // read TribeCenter.newInstance().tribeClanId.get() == 0
            boolean noTribeClan = DynamicUtil.safeUnbox(TribeCenterTribeClanId != null
                    ? TribeCenterTribeClanId.get() : null) == 0L;
            tribeMembersVisibility = noTribeClan ? View.GONE : View.VISIBLE;
            tribeInfoVisibility = noTribeClan ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x1080L) != 0) {
                if (noTribeClan) {
                        dirtyFlags |= 0x4000L | 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L | 0x20000L;
                }
            }
        }
        java.lang.String currentTotalCount;
        // 0x1300 covers both count fields, so a change in either one recomputes the combined text,
        // and slots 8 and 9 are registered again together. Null counts are unboxed to 0 before
        // TribeCenter.getCurrentTotalCount builds the string shown in tvMemberCount.
        if ((dirtyFlags & 0x1300L) != 0) {
            // read TribeCenter.newInstance().currentCount and TribeCenter.newInstance().maxCount
            ObservableField<java.lang.Integer> TribeCenterCurrentCount = TribeCenter.newInstance().currentCount;
            ObservableField<java.lang.Integer> TribeCenterMaxCount = TribeCenter.newInstance().maxCount;
            updateRegistration(8, TribeCenterCurrentCount);
            updateRegistration(9, TribeCenterMaxCount);
            java.lang.Integer TribeCenterCurrentCountGet = TribeCenterCurrentCount != null ? TribeCenterCurrentCount.get() : null;
            java.lang.Integer TribeCenterMaxCountGet = TribeCenterMaxCount != null ? TribeCenterMaxCount.get() : null;
            // read TribeCenter.getCurrentTotalCount(currentCount.get(), maxCount.get())
            currentTotalCount = TribeCenter.getCurrentTotalCount(DynamicUtil.safeUnbox(TribeCenterCurrentCountGet),
                    DynamicUtil.safeUnbox(TribeCenterMaxCountGet));
        } else {
            currentTotalCount = null;
        }
        AppConfig appConfig;
        boolean showFriendMatch;
        // The app config is not observed. It is read only when the full-refresh bit 0x1000 is set,
        // so a later config change shows only after invalidateAll. A null config leaves the
        // friend-match button disabled.
        if ((dirtyFlags & 0x1000L) != 0 && (appConfig = AppInfoCenter.newInstance().getAppConfig()) != null) {
            // read AppInfoCenter.newInstance().getAppConfig().isShowFriendMatch()
            showFriendMatch = appConfig.isShowFriendMatch();
        } else {
            showFriendMatch = false;
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // read TribeCenter.newInstance().tribeLevel
            ObservableField<java.lang.Integer> TribeCenterTribeLevel = TribeCenter.newInstance().tribeLevel;
            // Level icon for ivTribeLevel. A null level unboxes to 0 before the lookup.
            updateRegistration(10, TribeCenterTribeLevel);
            // read DisplayResourceUtils.getTribeLevelIcon(tribeLevel.get())
            tribeLevelIcon = DisplayResourceUtils.getTribeLevelIcon(DynamicUtil.safeUnbox(TribeCenterTribeLevel != null
                    ? TribeCenterTribeLevel.get() : null));
        }
        java.lang.String TribeCenterTribeNameGet;
        if ((dirtyFlags & 0x1800L) != 0) {
            // read TribeCenter.newInstance().tribeName
            ObservableField<java.lang.String> TribeCenterTribeName = TribeCenter.newInstance().tribeName;
            // Slot 11 follows the name field, so a set on it refreshes only tvTribeName. A null
            // field yields null text.
            updateRegistration(11, TribeCenterTribeName);
            if (TribeCenterTribeName != null) {
                // read TribeCenter.newInstance().tribeName.get()
                TribeCenterTribeNameGet = TribeCenterTribeName.get();
            } else {
                TribeCenterTribeNameGet = null;
            }
        } else {
            TribeCenterTribeNameGet = null;
        }

        // Command wiring is redone only when the view model changes. The back command is bound to
        // both ivBack and ivClose.
        if ((dirtyFlags & 0x1040L) != 0) {
            ViewBindingAdapters.clickCommand(this.ivBack, viewModelBackCommand, false);
            ViewBindingAdapters.clickCommand(this.ivClose, viewModelBackCommand, false);
            // Both recycler views share the model's recommendModel layout object but take
            // different item models: tagListModel here and memberListModel for rvFriendList. Each
            // uses a horizontal (orientation 0), non-reversed linear layout manager.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rvRecommendList, viewModelListLayout, viewModelTagListModel,
                    LayoutManagers.linear(0, false), false, (ReplyCommand) null, false, 0);
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rvFriendList, viewModelListLayout, viewModelLeaderListModel,
                    LayoutManagers.linear(0, false), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.btnTribeAction, viewModelTribeActionCommand, false);
            ViewBindingAdapters.clickCommand(this.btnFriendMatch, viewModelFriendMatchCommand, false);
            ViewBindingAdapters.clickCommand(this.btnSearch, viewModelSearchCommand, false);
            ViewBindingAdapters.clickCommand(this.rlInvite, viewModelInviteCommand, false);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // The two layouts always get opposite visibilities from the same clan id check.
            this.tribeInfoLayout.setVisibility(tribeInfoVisibility);
            this.llTribeMembers.setVisibility(tribeMembersVisibility);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            TextViewBindingAdapter.setText(this.tvExperience, TribeCenterExperience0String);
        }
        if ((dirtyFlags & 0x1300L) != 0) {
            TextViewBindingAdapter.setText(this.tvMemberCount, currentTotalCount);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivTribeLevel, tribeLevelIcon);
        }
        if ((dirtyFlags & 0x1048L) != 0) {
            this.mboundView16.setVisibility(viewsVisibility);
            this.mboundView3.setVisibility(viewsVisibility);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            this.btnFriendMatch.setEnabled(showFriendMatch);
        }
        if ((dirtyFlags & 0x1050L) != 0) {
            TextViewBindingAdapter.setText(this.tvTribeDesc, viewModelLabelTextGet);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // Loads the tribe head from the URL, passing the default tribe head resource for both
            // drawable arguments. The remaining options are fixed at false, 0.0F and a null
            // command on every call.
            ImageViewBindingAdapters.loadImage(this.ivTribeHead, TribeCenterTribeHeadGet, R.mipmap.ic_tribe_default_head,
                    R.mipmap.ic_tribe_default_head, false, false, false, false, 0.0F, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivVerification, verificationIcon);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            TextViewBindingAdapter.setText(this.tvTribeName, TribeCenterTribeNameGet);
        }
    }

    /**
     * Accepts only a root view whose tag is this layout's marker string. Any other tag, including
     * null, throws RuntimeException naming the tag that was found. The binding's views are then
     * mapped from that root.
     */
    public static FragmentMakeFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_make_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMakeFriendBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): TribeCenter.experience
        flag 1 (0x2L): TribeCenter.tribeHead
        flag 2 (0x4L): TribeCenter
        flag 3 (0x8L): viewModel.viewsVisible
        flag 4 (0x10L): viewModel.labelText
        flag 5 (0x20L): TribeCenter.verification
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): TribeCenter.tribeClanId
        flag 8 (0x100L): TribeCenter.currentCount
        flag 9 (0x200L): TribeCenter.maxCount
        flag 10 (0x400L): TribeCenter.tribeLevel
        flag 11 (0x800L): TribeCenter.tribeName
        flag 12 (0x1000L): null
        flag 13 (0x2000L): TribeCenter.tribeClanId.get() != 0
        flag 14 (0x4000L): TribeCenter.tribeClanId.get() == 0
        flag 15 (0x8000L): !viewModel.viewsVisible.get()
        flag 16 (0x10000L): viewModel.viewsVisible.get()
        flag 17 (0x20000L): TribeCenter.tribeClanId.get() != 0
        flag 18 (0x40000L): TribeCenter.tribeClanId.get() == 0
    flag mapping end*/
}
