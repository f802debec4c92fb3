/*
 * Binds a friend-info dialog layout to a FriendDialog view model and to the AccountCenter picture
 * URL, pushing the friend's profile, career statistics and button states into 33 looked-up views.
 * Observable changes arrive through onFieldChange, which sets one bit per source in mDirtyFlags
 * and lets the base class schedule a rebind; setViewModel and invalidateAll set their own bits the
 * same way. executeBindings then takes and clears the flags under the object lock and, mask by
 * mask, reads only the sources that changed, re-registers their listeners and writes only the
 * affected views. Instances come from bind, which checks the root view's layout tag first, or from
 * the public constructor, which maps the views and schedules a full first pass.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.CareerPentagonBindAdapters;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.dialog.FriendDialog;
import com.lanlalin.blockymods.view.widget.CareerPentagonView;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.widget.RoundImageView;
import com.lanlalin.greendao.entity.Friend;
import com.lanlalin.greendao.entity.UserGameCareerInfo;
import com.lanlalin.greendao.entity.UserGameCareerTotalData;

import java.util.Map;

public class DialogMapFriendBinding extends ViewDataBinding  {

    /**
     * No included sub-layouts, so mapBindings finds every view either by its binding tag or
     * through sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the four views found only by resource id to slots 29 to 32 of the bindings array, after
     * the tagged views in slots 0 to 28; these views take no bound values, so the constructor does
     * not clear their tags and executeBindings never writes them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDialog, 29);
        sViewsWithIds.put(R.id.rlHead, 30);
        sViewsWithIds.put(R.id.rlMyPosition, 31);
        sViewsWithIds.put(R.id.vLine, 32);
    }
    /**
     * One bit per change source: 0x1 AccountCenter, 0x2 to 0x40 and 0x100 the observable fields in
     * slots 1 to 6 and 8, 0x80 a whole-friend change, 0x400 friend property 313, 0x200 the view
     * model and 0x800 a full invalidation. Starting at -1 makes hasPendingBindings true even
     * before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout dialogLayout;
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final ImageView avatarImage;
    private final RoundImageView headImage;
    private final LinearLayout detailLayout;
    private final CareerPentagonView careerPentagon;
    private final LinearLayout careerLayout;
    private final TextView completeRateText;
    private final TextView victoryRateText;
    private final TextView killCountText;
    private final TextView averageTimeText;
    private final TextView totalTimeText;
    private final LinearLayout timeLayout;
    private final TextView signText;
    private final TextView statusText;
    private final RelativeLayout chatLayout;
    private final RelativeLayout inviteLayout;
    private final ImageView chatAnimImage;
    private final ImageView inviteAnimImage;
    private final RelativeLayout followLayout;
    private final ImageView lightImage;
    private final ImageView translateImage;
    private final ImageView vipImage;
    private final TextView locationText;
    private final Button followButton;
    private final LinearLayout onlineLayout;
    private final RoundImageView backgroundImage;
    private final TextView titleText;
    public final TextView ageText;
    public final TextView nickNameText;
    public final RelativeLayout headLayout;
    public final RelativeLayout myPositionLayout;
    public final ImageView lineImage;
    // variables
    private FriendDialog mViewModel;

    /**
     * Looks up all 33 views in one pass over the root, clears the binding tags of the tagged
     * views, stores this binding on the root view and schedules the first rebind through
     * invalidateAll. The 9 passed to super is the number of observable slots, matching local field
     * ids 0 to 8 in onFieldChange.
     */
    public DialogMapFriendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 33, includes, sViewsWithIds);
        this.dialogLayout = (LinearLayout) bindings[29];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.headImage = (RoundImageView) bindings[10];
        this.headImage.setTag(null);
        this.detailLayout = (LinearLayout) bindings[11];
        this.detailLayout.setTag(null);
        this.careerPentagon = (CareerPentagonView) bindings[12];
        this.careerPentagon.setTag(null);
        this.careerLayout = (LinearLayout) bindings[13];
        this.careerLayout.setTag(null);
        this.completeRateText = (TextView) bindings[14];
        this.completeRateText.setTag(null);
        this.victoryRateText = (TextView) bindings[15];
        this.victoryRateText.setTag(null);
        this.killCountText = (TextView) bindings[16];
        this.killCountText.setTag(null);
        this.averageTimeText = (TextView) bindings[17];
        this.averageTimeText.setTag(null);
        this.totalTimeText = (TextView) bindings[18];
        this.totalTimeText.setTag(null);
        this.timeLayout = (LinearLayout) bindings[19];
        this.timeLayout.setTag(null);
        this.signText = (TextView) bindings[20];
        this.signText.setTag(null);
        this.statusText = (TextView) bindings[21];
        this.statusText.setTag(null);
        this.chatLayout = (RelativeLayout) bindings[22];
        this.chatLayout.setTag(null);
        this.inviteLayout = (RelativeLayout) bindings[23];
        this.inviteLayout.setTag(null);
        this.chatAnimImage = (ImageView) bindings[24];
        this.chatAnimImage.setTag(null);
        this.inviteAnimImage = (ImageView) bindings[25];
        this.inviteAnimImage.setTag(null);
        this.followLayout = (RelativeLayout) bindings[26];
        this.followLayout.setTag(null);
        this.lightImage = (ImageView) bindings[27];
        this.lightImage.setTag(null);
        this.translateImage = (ImageView) bindings[28];
        this.translateImage.setTag(null);
        this.vipImage = (ImageView) bindings[3];
        this.vipImage.setTag(null);
        this.locationText = (TextView) bindings[5];
        this.locationText.setTag(null);
        this.followButton = (Button) bindings[6];
        this.followButton.setTag(null);
        this.onlineLayout = (LinearLayout) bindings[7];
        this.onlineLayout.setTag(null);
        this.backgroundImage = (RoundImageView) bindings[8];
        this.backgroundImage.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        this.headLayout = (RelativeLayout) bindings[30];
        this.myPositionLayout = (RelativeLayout) bindings[31];
        this.ageText = (TextView) bindings[4];
        this.ageText.setTag(null);
        this.nickNameText = (TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.lineImage = (ImageView) bindings[32];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x800; every mask tested in executeBindings includes
     * that bit, so the next pass recomputes and writes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit remains; there are no included child bindings to
     * ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 137 is accepted, as the view model; any other id returns false and leaves
     * the binding unchanged, so callers can tell an unknown variable from a set one.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
        
            case 137 :
                setViewModel((FriendDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference before marking bit 0x200, so a pass that sees the flag reads the new
     * view model. 0x200 is in every mask that reads view-model fields, so all those sources are
     * re-read and re-registered, while the 0x900 own-picture block does not rerun.
     */
    public void setViewModel(FriendDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observable registered under localFieldId reports a change;
     * the slot numbers are the first arguments of the updateRegistration calls in executeBindings.
     * Returning true means a dirty bit was set and a rebind is requested; an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountCenter((AccountCenter) object, fieldId);
            case 1 :
                return onChangeOnlineFlag((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeSignature((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeChatFlag((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeInviteFlag((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeStatus((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeFriend((Friend) object, fieldId);
            case 8 :
                return onChangePicUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the notification that the whole object changed, marks a bit; any other
     * property id returns false.
     */
    private boolean onChangeAccountCenter(AccountCenter AccountCenter, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Each observable field follows the same pattern: field id 0 sets the slot's single bit, here
     * 0x2, and any other id is ignored.
     */
    private boolean onChangeOnlineFlag(ObservableField<Boolean> OnlineFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeSignature(ObservableField<String> Signature, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeChatFlag(ObservableField<Boolean> ChatFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeInviteFlag(ObservableField<Boolean> InviteFlag, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<String> Status, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * The friend slot reacts to two ids: 0 sets 0x80, which rewrites all friend-derived views,
     * while property 313 sets 0x400, which the masks route only to the nickname. Example: a change
     * of 313 alone gives dirty 0x400, so the 0xefe and 0xe80 blocks run, the 0xa80 block does not,
     * and only nickNameText is rewritten.
     */
    private boolean onChangeFriend(Friend Friend, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
            case 313 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
        }
        return false;
    }
    /**
     * Slot 8 holds the AccountCenter picture URL rather than a view-model field; bit 0x100 reaches
     * only the 0x900 block that reloads backgroundImage.
     */
    private boolean onChangePicUrl(ObservableField<String> PicUrl, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
        }
        return false;
    }

    /**
     * Copies and clears the flags inside the lock so that changes arriving while views are written
     * set fresh bits and schedule another pass instead of being lost. Each block tests a mask made
     * of its own bit plus 0x200 and 0x800; values are read in the first half and views written in
     * the second, so a source that did not change leaves its views untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int chatLightAnim = 0;
        ReplyCommand chatCommand = null;
        ObservableField<Boolean> onlineFlag = null;
        int inviteLightAnim = 0;
        String statusValue = null;
        int inviteTranslateAnim = 0;
        ReplyCommand headClickCommand = null;
        int chatVisibility = 0;
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        FriendDialog viewModel = mViewModel;
        int onlineVisibility = 0;
        int chatTranslateAnim = 0;
        int inviteVisibility = 0;
        String titleValue = null;
        ReplyCommand cancelCommand = null;
        String friendPicUrl = null;
        ReplyCommand followCommand = null;
        String averageTimeValue = null;
        String totalTimeValue = null;
        String signatureValue = null;
        int careerVisibility = 0;
        String victoryRateValue = null;
        int emptyCareerVisibility = 0;
        String completeRateValue = null;
        Map<String, Long> gameTimeMap = null;
        Drawable genderDrawable = null;
        String locationValue = null;
        String ageValue = null;
        String nickName = null;
        Drawable vipDrawable = null;
        String killCountValue = null;
        String myPicUrl = null;

        // 0xefe covers every bit except 0x1 and 0x100, so a change of only the own picture URL,
        // dirty 0x100, skips all view-model reads and reaches only the 0x900 block.
        if ((dirtyFlags & 0xefeL) != 0) {
            // The commands are plain fields, not observables, so they are re-read only when the
            // view model is replaced or everything is invalidated; with a null view model they
            // stay null and are bound as null.
            if ((dirtyFlags & 0xa00L) != 0 && viewModel != null) {
                chatCommand = viewModel.chatCommand;
                headClickCommand = viewModel.moreCommand;
                cancelCommand = viewModel.cancelCommand;
                followCommand = viewModel.addCommand;
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                if (viewModel != null) {
                    onlineFlag = viewModel.isMoreExpanded;
                }
                // updateRegistration moves slot 1's listener to the current field, or drops it
                // when the field is null, so later changes to a previous field no longer mark this
                // binding.
                updateRegistration(1, onlineFlag);
                // safeUnbox turns a null field or null value into false, so a missing view model
                // or unset isMoreExpanded hides onlineLayout.
                boolean online = DynamicUtil.safeUnbox(onlineFlag != null ? onlineFlag.get() : null);
                if ((dirtyFlags & 0xa02L) != 0) {
                    if (online) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                onlineVisibility = online ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                // The view model's gameText is what fills signText; a null field leaves the text
                // null.
                ObservableField<String> signature = null;
                if (viewModel != null) {
                    signature = viewModel.gameText;
                }
                updateRegistration(2, signature);
                if (signature != null) {
                    signatureValue = signature.get();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                ObservableField<Boolean> chatFlag = null;
                if (viewModel != null) {
                    // isStranger drives inviteLayout's visibility and the animations on
                    // chatAnimImage and inviteAnimImage; chatLayout itself has no bound
                    // visibility.
                    chatFlag = viewModel.isStranger;
                }
                updateRegistration(3, chatFlag);
                boolean showChat = DynamicUtil.safeUnbox(chatFlag != null ? chatFlag.get() : null);
                if ((dirtyFlags & 0xa08L) != 0) {
                    if (showChat) {
                        dirtyFlags |= 0x2000L | 0x200000L | 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000L | 0x100000L | 0x1000000L;
                    }
                }
                // 1 stands for no animation
                chatLightAnim = showChat ? R.anim.friend_match_guide_light_alpha_scale : 1;
                chatVisibility = showChat ? View.VISIBLE : View.GONE;
                chatTranslateAnim = showChat ? R.anim.friend_match_guide_translate : 1;
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                // The view model's distanceText is what fills titleText.
                ObservableField<String> title = null;
                if (viewModel != null) {
                    title = viewModel.distanceText;
                }
                updateRegistration(4, title);
                if (title != null) {
                    titleValue = title.get();
                }
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                ObservableField<Boolean> inviteFlag = null;
                if (viewModel != null) {
                    // isApplied drives followLayout's visibility and the animations on lightImage
                    // and translateImage.
                    inviteFlag = viewModel.isApplied;
                }
                updateRegistration(5, inviteFlag);
                boolean showInvite = DynamicUtil.safeUnbox(inviteFlag != null ? inviteFlag.get() : null);
                if ((dirtyFlags & 0xa20L) != 0) {
                    if (showInvite) {
                        dirtyFlags |= 0x20000L | 0x80000L | 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x40000L | 0x10000000L;
                    }
                }
                inviteLightAnim = showInvite ? R.anim.friend_match_guide_light_alpha_scale : 1;
                inviteTranslateAnim = showInvite ? R.anim.friend_match_guide_translate : 1;
                inviteVisibility = showInvite ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                ObservableField<String> status = null;
                if (viewModel != null) {
                    // The view model's locationText goes to statusText; the locationText view is
                    // filled from the friend's country and language instead.
                    status = viewModel.locationText;
                }
                updateRegistration(6, status);
                if (status != null) {
                    statusValue = status.get();
                }
            }
            // 0xe80 adds 0x400 to the friend and invalidation bits, so property 313 still re-reads
            // and re-registers the friend, while the nested 0xa80 test keeps that case from
            // rebuilding anything but the nickname.
            if ((dirtyFlags & 0xe80L) != 0) {
                Friend friend = null;
                if (viewModel != null) {
                    friend = viewModel.friend;
                }
                updateRegistration(7, friend);
                if ((dirtyFlags & 0xa80L) != 0) {
                    String country = null;
                    int age = 0;
                    int sex = 0;
                    String language = null;
                    UserGameCareerTotalData userGameDataResponse = null;
                    int vip = 0;
                    // With a null friend every input keeps its default: age 0, sex 0, vip 0, null
                    // strings and no career data, and the helpers below still run on those values.
                    if (friend != null) {
                        country = friend.getCountry();
                        age = friend.getAge();
                        sex = friend.getSex();
                        friendPicUrl = friend.getPicUrl();
                        language = friend.getLanguage();
                        userGameDataResponse = friend.getUserGameDataResponse();
                        vip = friend.getVip();
                    }
                    String countryDetail = CommonHelper.getCountryDetail(country);
                    ageValue = DisplayResourceUtils.getFriendAgeText(age);
                    // sex 1 is male
                    boolean male = sex == 1;
                    String languageDetail = CommonHelper.getLanguageDetail(language);
                    vipDrawable = DisplayResourceUtils.getVipLevelIcon(vip);
                    if ((dirtyFlags & 0xa80L) != 0) {
                        if (male) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    UserGameCareerInfo userGameCareerInfo = null;
                    if (userGameDataResponse != null) {
                        userGameCareerInfo = userGameDataResponse.getUserGameCareerInfo();
                    }
                    // Any sex other than 1, including 0 from a missing friend, gets the female
                    // icon; for example sex 2 gives ic_female, sex 1 gives ic_male.
                    genderDrawable = male ? ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_male)
                            : ContextCompat.getDrawable(getRoot().getContext(), R.mipmap.ic_female);
                    locationValue = DisplayResourceUtils.getFriendComeFromText(countryDetail, languageDetail);
                    int totalTime = 0;
                    int killCount = 0;
                    // Career texts stay null and the counts 0 when either the friend's game data
                    // or its career info is missing.
                    if (userGameCareerInfo != null) {
                        totalTime = userGameCareerInfo.getTotalTime();
                        gameTimeMap = userGameCareerInfo.getGameTimeMap();
                        completeRateValue = userGameCareerInfo.getCompleteRateText();
                        killCount = userGameCareerInfo.getKillCount();
                        victoryRateValue = userGameCareerInfo.getVictoryRateText();
                        averageTimeValue = userGameCareerInfo.getAverageTimeText();
                        totalTimeValue = userGameCareerInfo.getTotalTimeText();
                    }
                    // Example: totalTime 0 makes emptyCareerVisibility VISIBLE and
                    // careerVisibility GONE, totalTime 120 gives the reverse; a friend with kills
                    // but totalTime 0 still gets the empty hint.
                    boolean noGameTime = totalTime == 0;
                    // A missing career gives the text "0" for the kill count rather than null.
                    killCountValue = String.valueOf(killCount);
                    if ((dirtyFlags & 0xa80L) != 0) {
                        if (noGameTime) {
                            dirtyFlags |= 0x8000000L | 0x80000000L;
                        } else {
                            dirtyFlags |= 0x4000000L | 0x40000000L;
                        }
                    }
                    // without any play time the career views are hidden and the empty hint is shown
                    emptyCareerVisibility = noGameTime ? View.VISIBLE : View.GONE;
                    careerVisibility = noGameTime ? View.GONE : View.VISIBLE;
                }
                // Read whenever the outer 0xe80 block runs, so the nickname is refreshed both for
                // whole-friend changes and for property 313.
                if (friend != null) {
                    nickName = friend.getNickName();
                }
            }
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // The own picture comes from the instance returned by AccountCenter.newInstance,
            // independent of the view model; registering it in slot 8 makes later picUrl changes
            // set 0x100.
            ObservableField<String> picUrl = AccountCenter.newInstance().picUrl;
            updateRegistration(8, picUrl);
            if (picUrl != null) {
                myPicUrl = picUrl.get();
            }
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // Tapping the root runs cancelCommand, the avatar runs moreCommand, both chatLayout
            // and inviteLayout run chatCommand, and both followLayout and followButton run
            // addCommand.
            ViewBindingAdapters.clickCommand(this.rootLayout, cancelCommand, false);
            ViewBindingAdapters.clickCommand(this.avatarImage, headClickCommand, false);
            ViewBindingAdapters.clickCommand(this.chatLayout, chatCommand, false);
            ViewBindingAdapters.clickCommand(this.inviteLayout, chatCommand, false);
            ViewBindingAdapters.clickCommand(this.followLayout, followCommand, false);
            ViewBindingAdapters.clickCommand(this.followButton, followCommand, false);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            // The friend's picture URL goes to both avatarImage and headImage, with
            // ic_head_default passed for both drawable arguments.
            ImageViewBindingAdapters.loadImage(this.avatarImage, friendPicUrl, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false,
                    false, false, 0.0F, (ReplyCommand) null);
            ImageViewBindingAdapters.loadImage(this.headImage, friendPicUrl, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false,
                    false, false, 0.0F, (ReplyCommand) null);
            // detailLayout and careerLayout share careerVisibility while timeLayout takes
            // emptyCareerVisibility, so exactly one of the career display and the empty hint is
            // visible.
            this.detailLayout.setVisibility(careerVisibility);
            // gameTimeMap is null here when the friend has no career info.
            CareerPentagonBindAdapters.setGameAttributes(this.careerPentagon, gameTimeMap);
            this.careerLayout.setVisibility(careerVisibility);
            TextViewBindingAdapter.setText(this.completeRateText, completeRateValue);
            TextViewBindingAdapter.setText(this.victoryRateText, victoryRateValue);
            TextViewBindingAdapter.setText(this.killCountText, killCountValue);
            TextViewBindingAdapter.setText(this.averageTimeText, averageTimeValue);
            TextViewBindingAdapter.setText(this.totalTimeText, totalTimeValue);
            this.timeLayout.setVisibility(emptyCareerVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.vipImage, vipDrawable);
            TextViewBindingAdapter.setText(this.locationText, locationValue);
            TextViewBindingAdapter.setText(this.ageText, ageValue);
            TextViewBindingAdapter.setDrawableEnd(this.nickNameText, genderDrawable);
            TextViewBindingAdapter.setDrawableRight(this.nickNameText, genderDrawable);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            TextViewBindingAdapter.setText(this.signText, signatureValue);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            // Even when inviteLayout is hidden its images still get an animation call, with the
            // value 1 rather than an animation resource.
            this.inviteLayout.setVisibility(chatVisibility);
            ImageViewBindingAdapters.isStartAnimByXml(this.chatAnimImage, chatLightAnim);
            ImageViewBindingAdapters.isStartAnimByXml(this.inviteAnimImage, chatTranslateAnim);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            this.followLayout.setVisibility(inviteVisibility);
            ImageViewBindingAdapters.isStartAnimByXml(this.lightImage, inviteLightAnim);
            ImageViewBindingAdapters.isStartAnimByXml(this.translateImage, inviteTranslateAnim);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            this.onlineLayout.setVisibility(onlineVisibility);
        }
        // Runs only for 0x100 or a full invalidation, never for view-model or friend changes,
        // since the own picture does not depend on them.
        if ((dirtyFlags & 0x900L) != 0) {
            ImageViewBindingAdapters.loadImage(this.backgroundImage, myPicUrl, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false,
                    false, false, 0.0F, (ReplyCommand) null);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        // Sits in the wider 0xe80 block because the nickname is the only value property 313
        // changes; example dirty 0x480 writes the nickname and, through 0x80, everything in the
        // 0xa80 block too.
        if ((dirtyFlags & 0xe80L) != 0) {
            TextViewBindingAdapter.setText(this.nickNameText, nickName);
        }
    }

    /**
     * Accepts only a root whose tag equals this dialog's layout marker string and throws a
     * RuntimeException naming the actual tag otherwise, which also rejects a null tag; on success
     * the constructor maps the views and schedules the first pass.
     */
    public static DialogMapFriendBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_map_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMapFriendBinding(bindingComponent, view);
    }
}
