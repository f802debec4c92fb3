/*
 * Binds a friend-profile screen to a FriendInfoViewModel by keeping a bit set of what changed and
 * applying only those changes in one later pass. The constructor pulls 23 views out of the
 * inflated layout. setViewModel and the onChange handlers set bits in mDirtyFlags. executeBindings
 * then reads those bits to decide which view-model values to read again and which views to update.
 * Thirteen observable sources sit in slots 0–12, slot n owning bit 1<<n, and bit 0x2000 means
 * rebind everything; mDirtyFlags is shared between listener callbacks and the binding pass and is
 * only read or written under the object's lock.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.common.BR;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.activity.friends.CareerInfoViewModel;
import com.lanlalin.blockymods.view.activity.friends.DressListModel;
import com.lanlalin.blockymods.view.activity.friends.FriendInfoViewModel;
import com.lanlalin.blockymods.view.fragment.recommend.RecommendGameListLayout;
import com.lanlalin.blockymods.view.widget.DressLoadingView;
import com.lanlalin.clothes.EchoesGLSurfaceView;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.RadioGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewGroupBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewPagerBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.greendao.entity.Friend;

import me.tatarka.bindingcollectionadapter.BindingViewPagerAdapter;

/**
 * Holds each bound view, the current view model and the pending-change bits. Views reach the
 * screen's values only through executeBindings, so callers change the view model rather than the
 * views.
 */
public class FriendsInfoBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; the static block fills slots 19–22, after the 19 expression-bound views in slots
     * 0–18.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_user_head, 19);
        sViewsWithIds.put(R.id.llBackground, 20);
        sViewsWithIds.put(R.id.rbMonth, 21);
        sViewsWithIds.put(R.id.rbWhole, 22);
    }

    // one bit per observable source that needs to be rebound
    private long mDirtyFlags = -1L;

    /**
     * Back button (slot 1); executeBindings wires its clicks to the view model's closeCommand.
     */
    public final ImageButton ibBack;

    /**
     * Top-right button (slot 2); its clicks go to moreCommand, and its icon switches between a
     * settings and a "more" image depending on whether the profile belongs to the signed-in
     * account.
     */
    public final ImageButton ibMore;

    /**
     * Found by id only, so no binding touches it here; exposed for callers.
     */
    public final LinearLayout llBackground;

    /**
     * Root of the layout (slot 0), which is why setRootTag is given the root view rather than this
     * field.
     */
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Despite the name, this view shows the friend's tribe role: its text is the chief or elder
     * label, its background comes from the role, and it is hidden when the role is zero or
     * negative.
     */
    private final TextView tvNickname;
    /**
     * Shows the friend's details text.
     */
    private final TextView tvDetails;
    /**
     * Tab strip; its checked id and change listener come from the view model's checkedTabId and
     * checkedChangeCommand.
     */
    private final RadioGroup rgTabs;
    /**
     * Pager holding one page per CareerInfoViewModel in careerItems.
     */
    private final ViewPager vpContent;
    /**
     * Receives the view model's glSurfaceView through ViewGroupBindingAdapters.addView.
     */
    private final FrameLayout flContainer;
    /**
     * Visible only while backgroundLoaded is false.
     */
    private final ImageView ivTopDivider;
    /**
     * Visible only while imageLoaded is false.
     */
    private final DressLoadingView dressLoadingView;
    /**
     * Grid of recommendations fed by recommendModel and dressListModel; its visibility follows
     * recommendVisible.
     */
    private final DataRecyclerView rvRecommend;
    /**
     * Action button whose text, visibility and click command all come from the view model.
     */
    private final Button btnAction;
    /**
     * Visible while actionVisible is true, the same flag that shows btnAction.
     */
    private final View vDivider;
    /**
     * Avatar loaded from the friend's picture URL, with a default head image as both placeholder
     * and error image.
     */
    private final ImageView ivHead;
    /**
     * Shows the icon DisplayResourceUtils picks for the friend's VIP level.
     */
    private final ImageView ivVip;
    /**
     * Clickable tribe row; its clicks go to tribeCommand.
     */
    private final LinearLayout llTribe;
    /**
     * Shows the friend's clan name, or a "no clan" string when the clan id is zero.
     */
    private final TextView tvTribe;
    /**
     * Found by id only and not bound here, so its checked state is whatever the layout or caller
     * sets.
     */
    public final RadioButton rbMonth;
    public final RadioButton rbWhole;
    public final RelativeLayout rlUserHead;
    /**
     * Shows the friend's id text.
     */
    public final TextView tvId;
    /**
     * Despite the name, its text is the friend's alias-and-nickname string; the sex icon is drawn
     * as its trailing compound drawable.
     */
    public final TextView tvSex;
    /**
     * Written only by setViewModel; executeBindings copies it into a local once per pass so every
     * section reads the same instance.
     */
    private FriendInfoViewModel viewModel;

    /**
     * Wires the fields to the views that mapBindings located in the inflated tree, then marks
     * everything dirty. The 13 passed to the superclass is the number of observable slots that
     * onFieldChange handles (0–12).
     */
    public FriendsInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 13);
        // The array has 23 entries: slots 0–18 are views carrying binding tags, and slots 19–22
        // are the id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.ibBack = (ImageButton) bindings[1];
        // Tag-located views have their binding tag cleared so the tag is free for other use; the
        // id-only views in slots 19–22 are not touched.
        this.ibBack.setTag(null);
        this.ibMore = (ImageButton) bindings[2];
        this.ibMore.setTag(null);
        this.llBackground = (LinearLayout) bindings[20];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.tvNickname = (TextView) bindings[10];
        this.tvNickname.setTag(null);
        this.tvDetails = (TextView) bindings[11];
        this.tvDetails.setTag(null);
        this.rgTabs = (RadioGroup) bindings[12];
        this.rgTabs.setTag(null);
        this.vpContent = (ViewPager) bindings[13];
        this.vpContent.setTag(null);
        this.flContainer = (FrameLayout) bindings[14];
        this.flContainer.setTag(null);
        this.ivTopDivider = (ImageView) bindings[15];
        this.ivTopDivider.setTag(null);
        this.dressLoadingView = (DressLoadingView) bindings[16];
        this.dressLoadingView.setTag(null);
        this.rvRecommend = (DataRecyclerView) bindings[17];
        this.rvRecommend.setTag(null);
        this.btnAction = (Button) bindings[18];
        this.btnAction.setTag(null);
        this.vDivider = (View) bindings[3];
        this.vDivider.setTag(null);
        this.ivHead = (ImageView) bindings[4];
        this.ivHead.setTag(null);
        this.ivVip = (ImageView) bindings[6];
        this.ivVip.setTag(null);
        this.llTribe = (LinearLayout) bindings[8];
        this.llTribe.setTag(null);
        this.tvTribe = (TextView) bindings[9];
        this.tvTribe.setTag(null);
        this.rbMonth = (RadioButton) bindings[21];
        this.rbWhole = (RadioButton) bindings[22];
        this.rlUserHead = (RelativeLayout) bindings[19];
        this.tvId = (TextView) bindings[7];
        this.tvId.setTag(null);
        this.tvSex = (TextView) bindings[5];
        this.tvSex.setTag(null);
        setRootTag(root);
        // Without this the first pass would find no dirty bits and leave every view at its layout
        // defaults until some observable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 92 :
                setViewModel((FriendInfoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the observed view model and marks bit 0x40. Every section mask in executeBindings
     * except the 0x2000-only one includes 0x40, so a new view model refreshes every bound view
     * except the pager's offscreen limit.
     */
    public void setViewModel(FriendInfoViewModel viewModel) {
        // Moves slot 6's listener from the old view model to the new one, so a later notifyChange
        // on it marks 0x40 again; passing null only removes the old listener.
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 64;
        }
        // Lets anything observing this binding learn that its view-model variable changed.
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabIndex((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeLoadingVisible((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeTopVisible((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeTabList((ObservableList<CareerInfoViewModel>) object, fieldId);
            case 4 :
                return onChangeListVisible((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModel((FriendInfoViewModel) object, fieldId);
            case 7 :
                return onChangeUserId((ObservableField<Long>) object, fieldId);
            case 8 :
                return onChangeFriend((Friend) object, fieldId);
            case 9 :
                return onChangeAccountCenter((AccountCenter) object, fieldId);
            case 10 :
                return onChangeMonthChecked((ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onChangeWholeChecked((ObservableField<Boolean>) object, fieldId);
            case 12 :
                return onChangeCheckedId((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here reacts only to BR._all, the id sent when the whole object reports a
     * change, such as ObservableField.set or BaseObservable.notifyChange. A notification for a
     * single named property returns false and leaves the bits alone. Example:
     * viewModel.checkedIndex.set(2) reaches slot 0, sets 0x1, and the next pass scrolls the pager.
     */
    private boolean onChangeTabIndex(ObservableField<Integer> tabIndex, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingVisible(ObservableField<Boolean> loadingVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTopVisible(ObservableField<Boolean> topVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTabList(ObservableList<CareerInfoViewModel> tabList, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeListVisible(ObservableField<Boolean> listVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only a whole-object notification on the view model marks 0x40. Changing one of its plain
     * fields, such as a command, is not noticed until the view model is set again or notifies with
     * BR._all.
     */
    private boolean onChangeViewModel(FriendInfoViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 watches the signed-in account's userId field registered in executeBindings, not a
     * field of the view model.
     */
    private boolean onChangeUserId(ObservableField<Long> userId, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 watches the Friend object itself, so the profile texts and icons refresh when the
     * Friend notifies as a whole. Replacing viewModel.friend with another object is picked up only
     * through a view-model or full rebind.
     */
    private boolean onChangeFriend(Friend friend, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAccountCenter(AccountCenter accountCenter, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMonthChecked(ObservableField<Boolean> monthChecked, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x400;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeWholeChecked(ObservableField<Boolean> wholeChecked, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x800;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCheckedId(ObservableField<Integer> checkedId, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a change that arrives during the pass sets
        // fresh bits and schedules another pass instead of being wiped out at the end of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long friendUserId = 0L;
        ObservableField<Integer> viewModelTabIndex = null;
        String friendIdText = null;
        ReplyCommand<RadioGroupBindingAdapters.CheckedDataWrapper> viewModelCheckedChangeCommand = null;
        int tabIndex = 0;
        FriendInfoViewModel viewModel = this.viewModel;
        int dividerVisibility = 0;
        Friend viewModelFriend = null;
        int loadingVisibility = 0;
        String friendDetails = null;
        RecommendGameListLayout viewModelRecommendModel = null;
        String friendName = null;
        String friendPicUrl = null;
        String buttonText;
        Drawable roleBackground;
        int recommendVisibility;
        ReplyCommand viewModelMoreCommand;
        ObservableList<CareerInfoViewModel> viewModelCareerItems;
        int roleVisibility;
        ReplyCommand viewModelTribeCommand;
        boolean noClan;
        ReplyCommand viewModelBackCommand;
        me.tatarka.bindingcollectionadapter.ItemViewSelector<CareerInfoViewModel> viewModelCareerItemBinding;
        ReplyCommand viewModelActionCommand;
        int topVisibility;
        int actionVisibility;
        Drawable vipIcon;
        int checkedId;
        DressListModel viewModelDressListModel;
        Drawable sexIcon;
        String roleName;
        EchoesGLSurfaceView viewModelGlSurfaceView;
        ReplyCommand<Integer> viewModelCareerTabCommand;

        // 0x3dff covers bits 0–8 and 10–13, leaving out 0x200. When none of them is set, the else
        // branch at the end resets every local to null or zero and the view-update phase below
        // skips all of them.
        if ((dirtyFlags & 0x3dffL) != 0) {
            // These fields are plain references, read only when the view model itself or
            // everything changed. If viewModel is null the commands become null, which the
            // adapters receive as "no command".
            if ((dirtyFlags & 0x2040L) != 0 && viewModel != null) {
                viewModelCareerTabCommand = viewModel.careerTabCommand;
                viewModelActionCommand = viewModel.actionCommand;
                viewModelTribeCommand = viewModel.tribeCommand;
                viewModelMoreCommand = viewModel.moreCommand;
                viewModelDressListModel = viewModel.dressListModel;
                viewModelGlSurfaceView = viewModel.glSurfaceView;
                viewModelBackCommand = viewModel.closeCommand;
                viewModelRecommendModel = viewModel.recommendModel;
            } else {
                viewModelActionCommand = null;
                viewModelCareerTabCommand = null;
                viewModelTribeCommand = null;
                viewModelMoreCommand = null;
                viewModelDressListModel = null;
                viewModelGlSurfaceView = null;
                viewModelBackCommand = null;
            }

            // Example: with only checkedIndex changed, dirtyFlags is 0x1 and 0x1 & 0x2041 is
            // non-zero, so the tab index is read again while the Friend and other sections are
            // skipped.
            if ((dirtyFlags & 0x2041L) != 0) {
                if (viewModel != null) {
                    viewModelTabIndex = viewModel.checkedIndex;
                }
                // Re-registering on each read moves slot 0's listener to whatever ObservableField
                // the view model holds now; a null field clears the registration.
                updateRegistration(0, viewModelTabIndex);
                // safeUnbox turns a null field or null content into 0, so the pager falls back to
                // its first page.
                tabIndex = DynamicUtil.safeUnbox(viewModelTabIndex != null ? viewModelTabIndex.get() : null);
            }
            if ((dirtyFlags & 0x2042L) != 0) {
                ObservableField<Boolean> viewModelImageLoaded;
                if (viewModel != null) {
                    viewModelImageLoaded = viewModel.imageLoaded;
                } else {
                    viewModelImageLoaded = null;
                }
                updateRegistration(1, viewModelImageLoaded);
                boolean imageLoaded = DynamicUtil.safeUnbox(viewModelImageLoaded != null ? viewModelImageLoaded.get() : null);

                // The high bits set here and in the similar blocks below only record, in the local
                // copy, which branch was taken. They never reach mDirtyFlags, and only 0x4000000
                // is read again, at the clan-name step.
                if((dirtyFlags & 0x2042L) != 0) {
                    if(imageLoaded) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE: once the image has loaded the loading view
                // is removed. A null flag unboxes to false and keeps it shown.
                loadingVisibility = imageLoaded ? 8 : 0;
            }
            if ((dirtyFlags & 0x2044L) != 0) {
                ObservableField<Boolean> viewModelBackgroundLoaded;
                if (viewModel != null) {
                    viewModelBackgroundLoaded = viewModel.backgroundLoaded;
                } else {
                    viewModelBackgroundLoaded = null;
                }
                updateRegistration(2, viewModelBackgroundLoaded);
                boolean backgroundLoaded = DynamicUtil.safeUnbox(viewModelBackgroundLoaded != null ? viewModelBackgroundLoaded.get() : null);

                if((dirtyFlags & 0x2044L) != 0) {
                    if(backgroundLoaded) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Same rule for the top divider: a loaded background hides it, and a missing flag
                // leaves it visible.
                topVisibility = backgroundLoaded ? 8 : 0;
            } else {
                topVisibility = 0;
            }
            // The item layout selector is read together with the list so the adapter below always
            // gets a matching pair.
            if ((dirtyFlags & 0x2048L) != 0) {
                if (viewModel != null) {
                    viewModelCareerItems = viewModel.careerItems;
                    viewModelCareerItemBinding = viewModel.careerItemBinding;
                } else {
                    viewModelCareerItemBinding = null;
                    viewModelCareerItems = null;
                }
                updateRegistration(3, viewModelCareerItems);
            } else {
                viewModelCareerItemBinding = null;
                viewModelCareerItems = null;
            }
            // Slot 4 is registered on viewModel.actionVisible, the same field slot 11 registers
            // below. One set() on that field therefore marks both 0x10 and 0x800, updating
            // vDivider and btnAction in the same pass.
            if ((dirtyFlags & 0x2050L) != 0) {
                ObservableField<Boolean> viewModelDividerVisible;
                if (viewModel != null) {
                    viewModelDividerVisible = viewModel.actionVisible;
                } else {
                    viewModelDividerVisible = null;
                }
                updateRegistration(4, viewModelDividerVisible);
                boolean dividerVisible = DynamicUtil.safeUnbox(viewModelDividerVisible != null ? viewModelDividerVisible.get() : null);

                if((dirtyFlags & 0x2050L) != 0) {
                    if(dividerVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                dividerVisibility = dividerVisible ? 0 : 8;
            }
            if ((dirtyFlags & 0x2060L) != 0) {
                ObservableField<String> viewModelButtonText;
                if (viewModel != null) {
                    viewModelButtonText = viewModel.buttonText;
                } else {
                    viewModelButtonText = null;
                }
                updateRegistration(5, viewModelButtonText);
                // A null field leaves the button text null rather than unboxing it.
                if (viewModelButtonText != null) {
                    buttonText = viewModelButtonText.get();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            // The change command and the checked id are read together because the radio-group
            // adapter takes both in one call.
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableField<Integer> viewModelCheckedId;
                if (viewModel != null) {
                    viewModelCheckedChangeCommand = viewModel.checkedChangeCommand;
                    viewModelCheckedId = viewModel.checkedTabId;
                } else {
                    viewModelCheckedId = null;
                    viewModelCheckedChangeCommand = null;
                }
                updateRegistration(12, viewModelCheckedId);
                checkedId = DynamicUtil.safeUnbox(viewModelCheckedId != null ? viewModelCheckedId.get() : null);
            } else {
                checkedId = 0;
            }
            // 0x21c0 adds the account userId bit (0x80) to the Friend mask, because the ownership
            // check below needs the friend's user id when either side changes.
            if ((dirtyFlags & 0x21c0L) != 0) {
                if (viewModel != null) {
                    viewModelFriend = viewModel.friend;
                } else {
                    viewModelFriend = null;
                }
                updateRegistration(8, viewModelFriend);
                if (viewModelFriend != null) {
                    friendUserId = viewModelFriend.getUserId();
                }
                // 0x2140 leaves out 0x80, so a change to only the account userId skips the profile
                // fields. Their view updates at 736 are skipped too, so the views keep their
                // previous values.
                if ((dirtyFlags & 0x2140L) != 0) {
                    int vip;
                    int sex;
                    long clanId;
                    int role;
                    // With no Friend every numeric field falls back to zero, which below means a
                    // female icon, no clan and a hidden role label.
                    if (viewModelFriend != null) {
                        vip = viewModelFriend.getVip();
                        friendIdText = viewModelFriend.getIdText();
                        sex = viewModelFriend.getSex();
                        clanId = viewModelFriend.getClanId();
                        role = viewModelFriend.getRole();
                        friendDetails = viewModelFriend.getDetails();
                        friendName = viewModelFriend.getAliasAndNickName();
                        friendPicUrl = viewModelFriend.getPicUrl();
                    } else {
                        friendPicUrl = null;
                        friendName = null;
                        friendDetails = null;
                        role = 0;
                        clanId = 0L;
                        sex = 0;
                        friendIdText = null;
                        vip = 0;
                    }
                    vipIcon = DisplayResourceUtils.getVipLevelIcon(vip);
                    // Any sex value other than 1, including 0 for a missing friend, selects the
                    // female icon.
                    boolean isMale = sex == 1;
                    noClan = clanId == 0L;
                    // Example: role 5 gives a visible label with the elder text; role 0 gives
                    // View.GONE, though the text is still computed.
                    boolean noRole = role <= 0;
                    // role 20 is the tribe chief, any other positive role an elder
                    boolean isChief = role == 20;
                    roleBackground = DisplayResourceUtils.getTribeRoleBgDrawable(role);

                    if((dirtyFlags & 0x2140L) != 0) {
                        if(isMale) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    if((dirtyFlags & 0x2140L) != 0) {
                        if(noClan) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    if((dirtyFlags & 0x2140L) != 0) {
                        if(noRole) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x2140L) != 0) {
                        if(isChief) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // Drawables are loaded from the root view's context, so the binding must be
                    // attached to a live view tree when this section runs.
                    sexIcon = isMale ? ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_male)
                            : ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_female);
                    roleVisibility = noRole ? 8 : 0;
                    roleName = isChief ? DisplayResourceUtils.getStringById(R.string.tribe_chief)
                            : DisplayResourceUtils.getStringById(R.string.tribe_elder);
                } else {
                    sexIcon = null;
                    vipIcon = null;
                    roleBackground = null;
                    noClan = false;
                    roleName = null;
                    roleVisibility = 0;
                }
            } else {
                sexIcon = null;
                vipIcon = null;
                roleBackground = null;
                noClan = false;
                roleName = null;
                roleVisibility = 0;
                friendUserId = 0L;
            }
            if ((dirtyFlags & 0x2440L) != 0) {
                ObservableField<Boolean> viewModelRecommendVisible;
                if (viewModel != null) {
                    viewModelRecommendVisible = viewModel.recommendVisible;
                } else {
                    viewModelRecommendVisible = null;
                }
                updateRegistration(10, viewModelRecommendVisible);
                boolean recommendVisible = DynamicUtil.safeUnbox(viewModelRecommendVisible != null ? viewModelRecommendVisible.get() : null);

                if((dirtyFlags & 0x2440L) != 0) {
                    if(recommendVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                recommendVisibility = recommendVisible ? 0 : 8;
            } else {
                recommendVisibility = 0;
            }
            if ((dirtyFlags & 0x2840L) != 0) {
                ObservableField<Boolean> viewModelActionVisible;
                if (viewModel != null) {
                    viewModelActionVisible = viewModel.actionVisible;
                } else {
                    viewModelActionVisible = null;
                }
                updateRegistration(11, viewModelActionVisible);
                boolean actionVisible = DynamicUtil.safeUnbox(viewModelActionVisible != null ? viewModelActionVisible.get() : null);

                if((dirtyFlags & 0x2840L) != 0) {
                    if(actionVisible) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                actionVisibility = actionVisible ? 0 : 8;
            } else {
                actionVisibility = 0;
            }
        } else {
            sexIcon = null;
            viewModelRecommendModel = null;
            vipIcon = null;
            topVisibility = 0;
            friendDetails = null;
            viewModelBackCommand = null;
            buttonText = null;
            roleBackground = null;
            viewModelDressListModel = null;
            dividerVisibility = 0;
            noClan = false;
            tabIndex = 0;
            viewModelCheckedChangeCommand = null;
            recommendVisibility = 0;
            viewModelMoreCommand = null;
            viewModelCareerItems = null;
            roleName = null;
            friendIdText = null;
            viewModelTribeCommand = null;
            checkedId = 0;
            viewModelCareerTabCommand = null;
            friendUserId = 0L;
            actionVisibility = 0;
            loadingVisibility = 0;
            viewModelFriend = null;
            roleVisibility = 0;
            viewModelCareerItemBinding = null;
            viewModelGlSurfaceView = null;
            viewModelActionCommand = null;
        }
        Drawable moreIcon;
        if ((dirtyFlags & 0x21c0L) != 0) {
            // AccountCenter.newInstance() is asked for the account on each pass, and slot 7 is
            // pointed at that account's userId field.
            ObservableField<Long> accountUserId = AccountCenter.newInstance().userId;
            updateRegistration(7, accountUserId);
            // A null account id unboxes to 0. So with no Friend (user id 0) and no signed-in id,
            // the two sides compare equal and the settings icon is chosen.
            boolean isMine = friendUserId == DynamicUtil.safeUnbox(accountUserId != null ? accountUserId.get() : null);

            if((dirtyFlags & 0x21c0L) != 0) {
                if(isMine) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            moreIcon = isMine ? ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_setting)
                    : ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_more);
        } else {
            moreIcon = null;
        }
        // Reads the clan name only when the Friend section ran in this pass and found a non-zero
        // clan id, which is what the local branch bit 0x4000000 records.
        String clanName = (dirtyFlags & 0x4000000L) != 0 && viewModelFriend != null ? viewModelFriend.getClanName() : null;
        // Example: clanId 0 shows the "no clan" string; clanId 12 shows getClanName(), which may
        // itself be null.
        String clanText = (dirtyFlags & 0x2140L) != 0
                ? noClan ? DisplayResourceUtils.getStringById(R.string.campaign_no_clan) : clanName
                : null;
        // Commands and widget hookups change only with the view model or a full rebind, since none
        // of them is observable.
        if ((dirtyFlags & 0x2040L) != 0) {
            ViewBindingAdapters.clickCommand(this.ibBack, viewModelBackCommand, false);
            ViewBindingAdapters.clickCommand(this.ibMore, viewModelMoreCommand, false);
            ViewPagerBindingAdapters.onScrollChangeCommand(this.vpContent, (ReplyCommand) null, viewModelCareerTabCommand, (ReplyCommand) null);
            ViewGroupBindingAdapters.addView(this.flContainer, viewModelGlSurfaceView);
            // Uses a four-column grid layout manager for the recommendation list.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.rvRecommend, viewModelRecommendModel, viewModelDressListModel,
                    me.tatarka.bindingcollectionadapter.LayoutManagers.grid(4), false, (ReplyCommand) null, false, 0);
            ViewBindingAdapters.clickCommand(this.btnAction, viewModelActionCommand, false);
            ViewBindingAdapters.clickCommand(this.llTribe, viewModelTribeCommand, false);
        }
        if ((dirtyFlags & 0x21c0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ibMore, moreIcon);
        }
        // Applies every value derived from the Friend in one block, keyed by the same 0x2140 mask
        // that computed them, so none of these setters sees a value left unset.
        if ((dirtyFlags & 0x2140L) != 0) {
            ViewBindingAdapter.setBackground(this.tvNickname, roleBackground);
            TextViewBindingAdapter.setText(this.tvNickname, roleName);
            this.tvNickname.setVisibility(roleVisibility);
            TextViewBindingAdapter.setText(this.tvDetails, friendDetails);
            ImageViewBindingAdapters.loadImage(this.ivHead, friendPicUrl, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false,
                    false, false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapter.setImageDrawable(this.ivVip, vipIcon);
            TextViewBindingAdapter.setText(this.tvTribe, clanText);
            TextViewBindingAdapter.setText(this.tvId, friendIdText);
            // The sex icon is set in both the end and the right compound-drawable slots of the
            // view.
            TextViewBindingAdapter.setDrawableEnd(this.tvSex, sexIcon);
            TextViewBindingAdapter.setDrawableRight(this.tvSex, sexIcon);
            TextViewBindingAdapter.setText(this.tvSex, friendName);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            RadioGroupBindingAdapters.onCheckedChangeListener(this.rgTabs, viewModelCheckedChangeCommand, checkedId);
        }
        // Checks only 0x2000, so the offscreen page limit of 2 is applied on the first pass and
        // after invalidateAll, not when the view model changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            ViewPagerBindingAdapters.setOffscreenPageLimit(this.vpContent, 2);
        }
        if ((dirtyFlags & 0x2048L) != 0) {
            // Installs the pager adapter for the career list before the current item is set below.
            // ViewPager ignores setCurrentItem while it has no adapter or no pages, so the reverse
            // order could lose the selected tab.
            me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.setAdapter(this.vpContent, me.tatarka.bindingcollectionadapter.BindingCollectionAdapters.toItemViewArg(viewModelCareerItemBinding), viewModelCareerItems,
                    (me.tatarka.bindingcollectionadapter.factories.BindingViewPagerAdapterFactory) null, (BindingViewPagerAdapter.PageTitles) null);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            // Moves to the tab index, passing true as the adapter's third argument.
            ViewPagerBindingAdapters.setCurrentItem(this.vpContent, tabIndex, true);
        }
        if ((dirtyFlags & 0x2044L) != 0) {
            this.ivTopDivider.setVisibility(topVisibility);
        }
        if ((dirtyFlags & 0x2042L) != 0) {
            this.dressLoadingView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x2440L) != 0) {
            this.rvRecommend.setVisibility(recommendVisibility);
        }
        if ((dirtyFlags & 0x2060L) != 0) {
            TextViewBindingAdapter.setText(this.btnAction, buttonText);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            this.btnAction.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x2050L) != 0) {
            this.vDivider.setVisibility(dividerVisibility);
        }
    }

    /**
     * Checks that the view carries the tag the layout gives its root, then builds the binding. A
     * view from any other layout raises a RuntimeException that reports the tag actually found.
     */
    public static FriendsInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_friends_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FriendsInfoBinding(bindingComponent, view);
    }

}
