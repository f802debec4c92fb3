/*
 * Binds a tribe home screen to a TribeHasViewModel and to shared state read from
 * TribeCenter.newInstance(). The constructor finds twenty views and calls invalidateAll.
 * setViewModel and the observed-field callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings clears those bits under the lock and refreshes only the views whose masks match.
 * Nine slots share one long: 0 TribeCenter (0x1), 1 level (0x2), 2 verification (0x4), 3 count
 * text (0x8), 4 tribe role (0x10), 5 view model (0x20), 6 level text (0x40), 7 tribe name (0x80)
 * and 8 head picture (0x100). Bit 0x200 marks a full invalidation. Verification and tribe role
 * come from TribeCenter rather than from the view model.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.tribehas.TribeHasViewModel;
import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

public class FragmentTribeHasBinding extends ViewDataBinding {

    /**
     * No included layouts. tbMainBar and img are found by id through sViewsWithIds at indices 18
     * and 19. They are exposed as toolbar and rootLayout and keep their tags.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes   = null;
    private static final android.util.SparseIntArray         sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbMainBar, 18);
        sViewsWithIds.put(R.id.img, 19);
    }

    private TribeHasViewModel viewModel;
    /**
     * The -1 start value is replaced by 0x200 in the constructor's invalidateAll call. Every read
     * and write of this field takes this object's lock.
     */
    private       long      mDirtyFlags = -1L;
    private final Button    addButton;
    private final LinearLayout inviteLayout;
    private final ImageView verificationIcon;
    private final LinearLayout settingLayout;
    private final LinearLayout rankLayout;
    private final LinearLayout shopLayout;
    private final LinearLayout helpLayout;
    private final RelativeLayout mainContainer;
    private final TextView      tribeNameText;
    private final TextView      levelText;
    private final RelativeLayout chatLayout;
    private final ImageView tribeHeadImage;
    private final DataRecyclerView membersList;
    private final ImageButton backButton;
    private final TextView countText;
    private final ImageView settingIcon;
    private final ImageView roleIcon;
    /**
     * Holds the view with id img at index 19, which is not a RelativeLayout found by tag.
     */
    public final RelativeLayout     rootLayout;
    public final Toolbar     toolbar;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;

    public FragmentTribeHasBinding(android.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        // 9 is the number of observable slots this binding can register, 0 to 8. That matches the
        // cases in onFieldChange.
        super(bindingComponent, root, 9);
        // 20 views in total. Indices 0 to 17 come from binding tags in the layout, and 18 and 19
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.addButton = (Button) bindings[10];
        this.addButton.setTag(null);
        this.inviteLayout = (LinearLayout) bindings[11];
        this.inviteLayout.setTag(null);
        this.verificationIcon = (ImageView) bindings[5];
        this.verificationIcon.setTag(null);
        this.settingLayout = (LinearLayout) bindings[12];
        this.settingLayout.setTag(null);
        this.rankLayout = (LinearLayout) bindings[13];
        this.rankLayout.setTag(null);
        this.shopLayout = (LinearLayout) bindings[14];
        this.shopLayout.setTag(null);
        this.helpLayout = (LinearLayout) bindings[15];
        this.helpLayout.setTag(null);
        this.mainContainer = (RelativeLayout) bindings[1];
        this.mainContainer.setTag(null);
        this.tribeNameText = (TextView) bindings[16];
        this.tribeNameText.setTag(null);
        this.levelText = (TextView) bindings[6];
        this.levelText.setTag(null);
        this.chatLayout = (RelativeLayout) bindings[3];
        this.chatLayout.setTag(null);
        this.tribeHeadImage = (ImageView) bindings[4];
        this.tribeHeadImage.setTag(null);
        this.membersList = (DataRecyclerView) bindings[17];
        this.membersList.setTag(null);
        this.backButton = (ImageButton) bindings[2];
        this.backButton.setTag(null);
        this.countText = (TextView) bindings[7];
        this.countText.setTag(null);
        this.settingIcon = (ImageView) bindings[8];
        this.settingIcon.setTag(null);
        this.roleIcon = (ImageView) bindings[9];
        this.roleIcon.setTag(null);
        // The two views found by id are assigned without setTag(null). Only the tagged views above
        // have their tags cleared.
        this.rootLayout = (RelativeLayout) bindings[19];
        this.toolbar = (Toolbar) bindings[18];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs after every final field is assigned, so the first pass can write to
        // all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings (0x204, 0x210, 0x3ea, 0x220, 0x222,
            // 0x228, 0x260, 0x2a0 and 0x320). One full pass therefore rewrites every bound view
            // and re-registers every observed field.
            mDirtyFlags = 0x200L;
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
    public boolean setVariable(final int variableId, final Object variable) {
        switch (variableId) {
            // 220 is the variable id this binding accepts for its view model. Any other id returns
            // false.
            case 220:
                setViewModel((TribeHasViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(TribeHasViewModel viewModel) {
        // Slot 5 makes notifications from the view model itself call onChangeViewModel.
        updateRegistration(5, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is part of 0x3ea, 0x220 and the five field masks from 0x222 to 0x320, but not
            // of 0x204 or 0x210. A new view model therefore leaves the verification icon and back
            // button visibility as they were.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Each slot maps to one bit, and each handler below reacts only to fieldId 0. Any other
        // field id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTribeCenter((com.lanlalin.blockymods.entity.TribeCenter) object, fieldId);
            case 1:
                return onChangeLevel((ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeVerification((ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeCountText((ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeTribeRole((ObservableField<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeViewModel((TribeHasViewModel) object, fieldId);
            case 6:
                return onChangeLevelText((ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeTribeName((ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeHeadPic((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTribeCenter(final com.lanlalin.blockymods.entity.TribeCenter TribeCenter, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLevel(final ObservableField<java.lang.Integer> Level, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVerification(final ObservableField<java.lang.Integer> Verification, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCountText(final ObservableField<java.lang.String> CountText, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTribeRole(final ObservableField<java.lang.Integer> TribeRole, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(final TribeHasViewModel viewModel, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLevelText(final ObservableField<java.lang.String> LevelText, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTribeName(final ObservableField<java.lang.String> TribeName, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHeadPic(final ObservableField<java.lang.String> HeadPic, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing inside the lock means a change that lands during this pass sets new
        // bits for the next pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable verificationIconVerificationGetIntVerificationGetVerificationIcon = null;
        android.databinding.ObservableField<java.lang.String> levelTextLevelText = null;
        java.lang.String stringJavaLangStringLevelText = null;
        com.lanlalin.common.command.ReplyCommand viewModelRankCommand = null;
        android.databinding.ObservableField<java.lang.String> headPicHeadPic = null;
        boolean tribeRoleJavaLangIntegerGetInt0 = false;
        com.lanlalin.blockymods.entity.TribeCenter tribeCenterTribeCenterNewInstance = null;
        android.databinding.ObservableField<java.lang.String> tribeNameTribeName = null;
        android.databinding.ObservableField<java.lang.Integer> verificationVerification = null;
        java.lang.Integer verificationVerificationGetInt = null;
        android.graphics.drawable.Drawable levelIconLevelGetIntLevelGetLevelIcon = null;
        java.lang.Integer levelJavaLangIntegerGetInt = null;
        com.lanlalin.common.command.ReplyCommand viewModelTaskCommand = null;
        android.databinding.ObservableField<java.lang.String> countTextCountText = null;
        com.lanlalin.common.command.ReplyCommand viewModelMoreCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelNoticeCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelUtilsCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelSettingCommand = null;
        java.lang.String headPicHeadPicJavaLangStringHeadPic = null;
        com.lanlalin.blockymods.view.fragment.tribehas.TribeHasViewModel viewModel = this.viewModel;
        com.lanlalin.common.command.ReplyCommand viewModelFinishCommand = null;
        android.databinding.ObservableField<java.lang.Integer> levelLevel = null;
        com.lanlalin.common.command.ReplyCommand viewModelChatCommand = null;
        com.lanlalin.blockymods.view.fragment.friend.FriendListLayout viewModelFriend = null;
        java.lang.String stringJavaLangStringCountText = null;
        java.lang.Integer tribeRoleJavaLangIntegerGetInt = null;
        android.databinding.ObservableField<java.lang.Integer> tribeRoleTribeRole = null;
        com.lanlalin.blockymods.view.fragment.tribehas.TribeMemberListModel viewModelMemberListModel = null;
        java.lang.String countTextJavaLangStringCountText = null;
        java.lang.String levelTextJavaLangStringLevelText = null;
        int tribeRoleJavaLangIntegerGetInt0ViewGONEViewVISIBLE = 0;
        com.lanlalin.common.command.ReplyCommand viewModelDetailCommand = null;
        com.lanlalin.common.command.ReplyCommand viewModelDonateCommand = null;
        java.lang.String tribeNameTribeNameJavaLangStringTribeName = null;

        // 0x204 means the verification field changed or a full invalidation happened. The value is
        // read from TribeCenter.newInstance(), so this block runs the same with or without a view
        // model.
        if ((dirtyFlags & 0x204L) != 0) {

                // read TribeCenter.newInstance()
                tribeCenterTribeCenterNewInstance = TribeCenter.newInstance();
                // read TribeCenter.newInstance().verification
                verificationVerification = tribeCenterTribeCenterNewInstance.verification;
                // Registering slot 2 on the current verification field makes a later set() on it
                // call onChangeVerification and set 0x4.
                updateRegistration(2, verificationVerification);


                // safeUnbox turns a null Integer into 0, so a missing verification value looks up
                // the icon for 0.
                if (verificationVerification != null) {
                    // read TribeCenter.newInstance().verification.get()
                    verificationVerificationGetInt = verificationVerification.get();
                }


                // read DisplayResourceUtils.getTribeAutoEnterIcon(TribeCenter.newInstance().verification.get())
                verificationIconVerificationGetIntVerificationGetVerificationIcon = DisplayResourceUtils.getTribeAutoEnterIcon(android.databinding.DynamicUtil.safeUnbox(verificationVerificationGetInt));
        }
        // 0x210 means the tribe role field changed or a full invalidation happened. Like
        // verification, it is read from TribeCenter rather than the view model.
        if ((dirtyFlags & 0x210L) != 0) {

                // read TribeCenter.newInstance()
                tribeCenterTribeCenterNewInstance = TribeCenter.newInstance();
                // read TribeCenter.newInstance().tribeRole
                tribeRoleTribeRole = tribeCenterTribeCenterNewInstance.tribeRole;
                // Slot 4 follows the current tribeRole field, so role changes set 0x10 and touch
                // only the back button's visibility.
                updateRegistration(4, tribeRoleTribeRole);


                // For example, a null role unboxes to 0, the equality holds and the back button
                // becomes GONE. A role of 1 fails the test and the button is VISIBLE.
                if (tribeRoleTribeRole != null) {
                    // read TribeCenter.newInstance().tribeRole.get()
                    tribeRoleJavaLangIntegerGetInt = tribeRoleTribeRole.get();
                }


                // read (TribeCenter.newInstance().tribeRole.get()) == (0)
                tribeRoleJavaLangIntegerGetInt0 = ((android.databinding.DynamicUtil.safeUnbox(tribeRoleJavaLangIntegerGetInt)) == (0));
            if((dirtyFlags & 0x210L) != 0) {
                if(tribeRoleJavaLangIntegerGetInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read (TribeCenter.newInstance().tribeRole.get()) == (0) ? View.GONE : View.VISIBLE
                tribeRoleJavaLangIntegerGetInt0ViewGONEViewVISIBLE = ((tribeRoleJavaLangIntegerGetInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x3ea combines the view model bit, the five view-model field bits and a full
        // invalidation. Commands and list models are read whenever any of these match, but they
        // are written to views only under 0x220 below.
        if ((dirtyFlags & 0x3eaL) != 0) {

                // Each read is guarded separately. With no view model, every command and list
                // model stays null and the sub-blocks below register null fields.
                if (viewModel != null) {
                    // read viewModel.finishCommand
                    viewModelFinishCommand = viewModel.finishCommand;
                }
                if (viewModel != null) {
                    // read viewModel.utilsCommand
                    viewModelUtilsCommand = viewModel.utilsCommand;
                }
                if (viewModel != null) {
                    // read viewModel.noticeCommand
                    viewModelNoticeCommand = viewModel.noticeCommand;
                }
                if (viewModel != null) {
                    // read viewModel.moreCommand
                    viewModelMoreCommand = viewModel.moreCommand;
                }
                if (viewModel != null) {
                    // read viewModel.chatCommand
                    viewModelChatCommand = viewModel.chatCommand;
                }
                if (viewModel != null) {
                    // read viewModel.friend
                    viewModelFriend = viewModel.friendViewModel;
                }
                // viewModelSettingCommand is taken from descriptionCommand, and that is the
                // command later attached to settingIcon.
                if (viewModel != null) {
                    // read viewModel.settingCommand
                    viewModelSettingCommand = viewModel.descriptionCommand;
                }
                if (viewModel != null) {
                    // read viewModel.rankCommand
                    viewModelRankCommand = viewModel.rankCommand;
                }
                if (viewModel != null) {
                    // read viewModel.donateCommand
                    viewModelDonateCommand = viewModel.donateCommand;
                }
                // viewModelMemberListModel is taken from memberExistTip. It becomes the second
                // model passed to the member list.
                if (viewModel != null) {
                    // read viewModel.memberListModel
                    viewModelMemberListModel = viewModel.memberExistTip;
                }
                if (viewModel != null) {
                    // read viewModel.detailCommand
                    viewModelDetailCommand = viewModel.detailCommand;
                }
                if (viewModel != null) {
                    // read viewModel.taskCommand
                    viewModelTaskCommand = viewModel.taskCommand;
                }


            // 0x222 means the level field changed, the view model changed or a full invalidation
            // happened. For example, if only tribeLevel is set, dirtyFlags is 0x2. Then 0x2&0x222
            // is non-zero, so the role icon refreshes. 0x2&0x220 is 0, so clicks are not rebound,
            // and every other mask misses as well.
            if ((dirtyFlags & 0x222L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.level
                        levelLevel = viewModel.tribeLevel;
                    }
                    // Re-registers slot 1 on whichever tribeLevel field the current view model
                    // holds. A null view model registers null here.
                    updateRegistration(1, levelLevel);


                    if (levelLevel != null) {
                        // read viewModel.level.get()
                        levelJavaLangIntegerGetInt = levelLevel.get();
                    }
                    // read DisplayResourceUtils.getTribeLevelIcon(viewModel.level.get())
                    levelIconLevelGetIntLevelGetLevelIcon = DisplayResourceUtils.getTribeLevelIcon(android.databinding.DynamicUtil.safeUnbox(levelJavaLangIntegerGetInt));
            }
            // 0x228: the text for countText comes from the view model's tribeLanguage field,
            // observed in slot 3.
            if ((dirtyFlags & 0x228L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countText
                        countTextCountText = viewModel.tribeLanguage;
                    }
                    updateRegistration(3, countTextCountText);


                    if (countTextCountText != null) {
                        // read viewModel.countText.get()
                        countTextJavaLangStringCountText = countTextCountText.get();
                    }
                    // read viewModel.countText.get()
                    stringJavaLangStringCountText = countTextJavaLangStringCountText;
            }
            // 0x260: the text for the levelText view comes from tribeSlogan, observed in slot 6.
            if ((dirtyFlags & 0x260L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.levelText
                        levelTextLevelText = viewModel.tribeSlogan;
                    }
                    updateRegistration(6, levelTextLevelText);


                    if (levelTextLevelText != null) {
                        // read viewModel.levelText.get()
                        levelTextJavaLangStringLevelText = levelTextLevelText.get();
                    }
                    // read viewModel.levelText.get()
                    stringJavaLangStringLevelText = levelTextJavaLangStringLevelText;
            }
            // 0x2a0: the tribe name field is observed in slot 7. A null field or value leaves the
            // name text null.
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tribeName
                        tribeNameTribeName = viewModel.tribeName;
                    }
                    updateRegistration(7, tribeNameTribeName);


                    if (tribeNameTribeName != null) {
                        // read viewModel.tribeName.get()
                        tribeNameTribeNameJavaLangStringTribeName = tribeNameTribeName.get();
                    }
            }
            // 0x320: the head picture URL comes from tribeIcoUrl, observed in slot 8.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headPic
                        headPicHeadPic = viewModel.tribeIcoUrl;
                    }
                    updateRegistration(8, headPicHeadPic);


                    if (headPicHeadPic != null) {
                        // read viewModel.headPic.get()
                        headPicHeadPicJavaLangStringHeadPic = headPicHeadPic.get();
                    }
            }
        }

        // Click commands and the member list are not observed. They are rebound only for a new
        // view model or a full invalidation.
        if ((dirtyFlags & 0x220L) != 0) {

            ViewBindingAdapters.clickCommand(this.addButton, viewModelDonateCommand, false);
            ViewBindingAdapters.clickCommand(this.inviteLayout, viewModelTaskCommand, false);
            ViewBindingAdapters.clickCommand(this.settingLayout, viewModelUtilsCommand, false);
            ViewBindingAdapters.clickCommand(this.rankLayout, viewModelRankCommand, false);
            ViewBindingAdapters.clickCommand(this.shopLayout, viewModelNoticeCommand, false);
            ViewBindingAdapters.clickCommand(this.helpLayout, viewModelChatCommand, false);
            // Tapping the main container runs finishCommand. The back button below runs
            // moreCommand.
            ViewBindingAdapters.clickCommand(this.mainContainer, viewModelFinishCommand, false);
            // The member list gets friendViewModel and memberExistTip with a null layout manager
            // factory, unlike the explicit linear manager used for the detail screen's list.
            DataRecyclerViewBindingAdapters.setDataRecyclerView(this.membersList, viewModelFriend, viewModelMemberListModel, (me.tatarka.bindingcollectionadapter.LayoutManagers.LayoutManagerFactory)null, false, (ReplyCommand)null, false, 0);
            ViewBindingAdapters.clickCommand(this.backButton, viewModelMoreCommand, false);
            ViewBindingAdapters.clickCommand(this.chatLayout, viewModelDetailCommand, false);
            ViewBindingAdapters.clickCommand(this.settingIcon, viewModelSettingCommand, false);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tribeNameText, tribeNameTribeNameJavaLangStringTribeName);
        }
        // The back button's visibility depends only on the tribe role bit or a full invalidation,
        // never on the view model bit.
        if ((dirtyFlags & 0x210L) != 0) {

            this.backButton.setVisibility(tribeRoleJavaLangIntegerGetInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The tribe default head mipmap is passed in both resource positions of loadImage, so
            // a null URL is still handled by that adapter.
            ImageViewBindingAdapters.loadImage(this.tribeHeadImage, headPicHeadPicJavaLangStringHeadPic, com.lanlalin.blockymods.R.mipmap.ic_tribe_default_head, com.lanlalin.blockymods.R.mipmap.ic_tribe_default_head, false, false, false, false, (float)0f, (ReplyCommand)null);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.verificationIcon, verificationIconVerificationGetIntVerificationGetVerificationIcon);
        }
        if ((dirtyFlags & 0x260L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, stringJavaLangStringLevelText);
        }
        if ((dirtyFlags & 0x228L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, stringJavaLangStringCountText);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            // roleIcon displays the drawable that getTribeLevelIcon picks for the level, after
            // safeUnbox has turned a null level into 0.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.roleIcon, levelIconLevelGetIntLevelGetLevelIcon);
        }
    }

    public static FragmentTribeHasBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        Object realTag = view.getTag();
        // Only a view tagged with this layout's name can be bound. Any other tag, including null,
        // throws with the tag that was found in the message.
        if(!"layout/fragment_tribe_has_0".equals(realTag)) {
            throw new RuntimeException("view tag isn't correct on view:" + realTag);
        }
        return new FragmentTribeHasBinding(bindingComponent, view);
    }
}
