/*
 * Keeps the views of the more-screen layout in step with a MoreViewModel, with account fields read
 * from AccountCenter.newInstance(), and with the app config from AppInfoCenter.newInstance(). Each
 * observable it reads is registered under a local slot from 0 to 14. When one of them changes,
 * onFieldChange routes the change to a handler that ORs that slot's bit into mDirtyFlags and asks
 * for a rebind. executeBindings then takes the pending bits, recomputes only the values whose
 * masks overlap them, and pushes those values to the views. Bit 0x8000, set by invalidateAll from
 * the constructor, is part of every mask, so the first pass computes and applies everything.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.MeItemViewBindAdapters;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AppConfig;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.utils.DisplayResourceUtils;
import com.lanlalin.blockymods.view.fragment.more.MoreViewModel;
import com.lanlalin.blockymods.view.widget.MeItemView;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentMoreBinding extends ViewDataBinding {
    /**
     * Both constants are null: there are no included layouts and no id-only views, so mapBindings
     * fills its array only from the layout's binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final LinearLayout mLayoutTop;
    @NonNull
    private final TextView mTextGolds;
    /**
     * This is the only view field that is public. Every other view field is private and changes
     * only through executeBindings.
     */
    @NonNull
    public final MeItemView mItemSwitch;
    /**
     * Stays null until setViewModel is called. While it is null, executeBindings binds null click
     * commands and reads every view-model field as null or false.
     */
    @Nullable
    private MoreViewModel mViewModel;
    @NonNull
    private final ImageView mImageRealName;
    @NonNull
    private final ImageView mImageVipBadge;
    @NonNull
    private final LinearLayout mLayoutNickname;
    @NonNull
    private final Button mButtonEdit;
    @NonNull
    private final Button mButtonCopy;
    @NonNull
    private final TextView mTextUserId;
    @NonNull
    private final MeItemView mItemAccount;
    @NonNull
    private final MeItemView mItemSecurity;
    @NonNull
    private final MeItemView mItemGratitude;
    @NonNull
    private final ImageView mImageHead;
    @NonNull
    private final MeItemView mItemFriends;
    @NonNull
    private final MeItemView mItemFeedback;
    @NonNull
    private final MeItemView mItemGender;
    @NonNull
    private final MeItemView mItemSettings;
    @NonNull
    private final MeItemView mItemAbout;
    @NonNull
    private final TextView mTextNickname;
    @NonNull
    private final ImageView mImageGender;
    @NonNull
    private final ImageView mImageVip;
    @NonNull
    private final TextView mTextVip;
    @NonNull
    private final TextView mTextLogin;
    @NonNull
    private final LinearLayout mLayoutLogin;
    @NonNull
    private final TextView mTextDiamonds;
    /**
     * Holds the pending-change bits. Bits 0 to 14 (values 1 through 0x4000) match the local slots
     * in onFieldChange, and bit 15 (0x8000) means refresh everything. It starts at -1, but the
     * constructor's invalidateAll replaces it with 0x8000 before any pass runs. Every later read
     * and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 passed to super is the number of observable slots, ids 0 to 14, that
        // onFieldChange handles. mapBindings then returns the layout's 26 bound views, indexed 0
        // to 25.
        super(bindingComponent, root, 15);
        Object[] bindings1 = ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings1[0];
        // Each view's binding tag is cleared once the view is looked up. setRootTag below then
        // links the root view to this binding.
        this.mRootLayout.setTag((Object) null);
        this.mLayoutTop = (LinearLayout) bindings1[1];
        this.mLayoutTop.setTag((Object) null);
        this.mTextGolds = (TextView) bindings1[10];
        this.mTextGolds.setTag((Object) null);
        this.mImageRealName = (ImageView) bindings1[11];
        this.mImageRealName.setTag((Object) null);
        this.mImageVipBadge = (ImageView) bindings1[12];
        this.mImageVipBadge.setTag((Object) null);
        this.mLayoutNickname = (LinearLayout) bindings1[13];
        this.mLayoutNickname.setTag((Object) null);
        this.mButtonEdit = (Button) bindings1[14];
        this.mButtonEdit.setTag((Object) null);
        this.mButtonCopy = (Button) bindings1[15];
        this.mButtonCopy.setTag((Object) null);
        this.mTextUserId = (TextView) bindings1[16];
        this.mTextUserId.setTag((Object) null);
        this.mItemAccount = (MeItemView) bindings1[17];
        this.mItemAccount.setTag((Object) null);
        this.mItemSecurity = (MeItemView) bindings1[18];
        this.mItemSecurity.setTag((Object) null);
        this.mItemGratitude = (MeItemView) bindings1[19];
        this.mItemGratitude.setTag((Object) null);
        this.mImageHead = (ImageView) bindings1[2];
        this.mImageHead.setTag((Object) null);
        this.mItemFriends = (MeItemView) bindings1[20];
        this.mItemFriends.setTag((Object) null);
        this.mItemSwitch = (MeItemView) bindings1[21];
        this.mItemSwitch.setTag((Object) null);
        this.mItemFeedback = (MeItemView) bindings1[22];
        this.mItemFeedback.setTag((Object) null);
        this.mItemGender = (MeItemView) bindings1[23];
        this.mItemGender.setTag((Object) null);
        this.mItemSettings = (MeItemView) bindings1[24];
        this.mItemSettings.setTag((Object) null);
        this.mItemAbout = (MeItemView) bindings1[25];
        this.mItemAbout.setTag((Object) null);
        this.mTextNickname = (TextView) bindings1[3];
        this.mTextNickname.setTag((Object) null);
        this.mImageGender = (ImageView) bindings1[4];
        this.mImageGender.setTag((Object) null);
        this.mImageVip = (ImageView) bindings1[5];
        this.mImageVip.setTag((Object) null);
        this.mTextVip = (TextView) bindings1[6];
        this.mTextVip.setTag((Object) null);
        this.mTextLogin = (TextView) bindings1[7];
        this.mTextLogin.setTag((Object) null);
        this.mLayoutLogin = (LinearLayout) bindings1[8];
        this.mLayoutLogin.setTag((Object) null);
        this.mTextDiamonds = (TextView) bindings1[9];
        this.mTextDiamonds.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first full pass. Without it, no view would be filled until some field
        // changed.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, because 0x8000 alone already selects every block in
            // executeBindings.
            this.mDirtyFlags = 32768L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while invalidateAll or any change handler has set a bit that executeBindings
            // has not yet consumed.
            boolean pending = this.mDirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 145 is the only one this binding accepts. Any other id leaves
            // variableSet false, so the caller learns the variable was not taken.
            case 145:
                this.setViewModel((MoreViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable MoreViewModel ViewModel) {
        // Registers the model in slot 5 so that its own change notifications reach
        // onChangeViewModel. It then marks bit 0x20, which selects the click commands and every
        // view-model field on the next pass.
        this.updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        // Tells listeners of this binding that variable 145 changed, and then schedules the pass
        // that applies it.
        this.notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeChecked((ObservableField) object, fieldId);
            case 1:
                return this.onChangeDiamonds((ObservableField) object, fieldId);
            case 2:
                return this.onChangeUserId((ObservableField) object, fieldId);
            case 3:
                return this.onChangeTitle((ObservableField) object, fieldId);
            case 4:
                return this.onChangeNickName((ObservableField) object, fieldId);
            case 5:
                return this.onChangeViewModel((MoreViewModel) object, fieldId);
            case 6:
                return this.onChangeVip((ObservableField) object, fieldId);
            case 7:
                return this.onChangeSex((ObservableField) object, fieldId);
            case 8:
                return this.onChangePicUrl((ObservableField) object, fieldId);
            case 9:
                return this.onChangeAccountCenter((AccountCenter) object, fieldId);
            case 10:
                return this.onChangeToggle((ObservableField) object, fieldId);
            case 11:
                return this.onChangeGolds((ObservableField) object, fieldId);
            case 12:
                return this.onChangeSecurityHint((ObservableField) object, fieldId);
            case 13:
                return this.onChangeLogin((ObservableField) object, fieldId);
            case 14:
                return this.onChangeHasPassword((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0, the id an ObservableField reports when set, marks a bit here. Any other id
     * returns false and causes no rebind. Each handler below follows the same pattern with its own
     * bit, doubling from 2 up to 0x4000.
     */
    private boolean onChangeChecked(ObservableField<Boolean> Checked, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeDiamonds(ObservableField<Long> Diamonds, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeUserId(ObservableField<Long> UserId, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeNickName(ObservableField<String> NickName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Sets the same bit 0x20 as setViewModel. A whole-object change on the model therefore rereads
     * its commands and fields just as replacing the model would.
     */
    private boolean onChangeViewModel(MoreViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeVip(ObservableField<Integer> Vip, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeSex(ObservableField<Integer> Sex, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangePicUrl(ObservableField<String> PicUrl, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeAccountCenter(AccountCenter AccountCenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Bit 0x400 is part of mask 0x8421. A change in slot 10, registered to hasPassword, therefore
     * recomputes the dot on mItemGender.
     */
    private boolean onChangeToggle(ObservableField<Boolean> Toggle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeGolds(ObservableField<Long> Golds, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeSecurityHint(ObservableField<Boolean> SecurityHint, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onChangeLogin(ObservableField<Boolean> Login, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8192L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Bit 0x4000 is part of mask 0xc020. A change in slot 14, registered to perfectUserInfo,
     * therefore recomputes the visibility of mImageRealName.
     */
    private boolean onChangeHasPassword(ObservableField<Boolean> HasPassword, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16384L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock. A change that arrives during the
            // pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReplyCommand feedbackCommand = null;
        int gratitudeVisibility = 0;
        boolean securityHint = false;
        String userIdText = null;
        ReplyCommand settingsCommand = null;
        boolean checked = false;
        ReplyCommand copyCommand = null;
        MoreViewModel viewModel = this.mViewModel;
        ReplyCommand genderCommand = null;
        ReplyCommand topLayoutCommand = null;
        String title = null;
        ReplyCommand gratitudeCommand = null;
        ReplyCommand friendsCommand = null;
        ReplyCommand aboutCommand = null;
        ReplyCommand securityCommand = null;
        int vipVisibility = 0;
        String nickName = null;
        int realNameVisibility = 0;
        ReplyCommand accountCommand = null;
        String diamondsText = null;
        Drawable sexDrawable = null;
        ReplyCommand switchCommand = null;
        ReplyCommand editCommand = null;
        // Runs on a diamonds change (bit 2) or a full pass. updateRegistration points slot 1 at
        // the field just read, so the object observed is always the one last shown. safeUnbox
        // turns a null field or value into 0, which gives the text "0".
        if ((0x8002L & dirtyFlags) != 0L) {
            ObservableField<Long> diamonds = AccountCenter.newInstance().diamonds;
            this.updateRegistration(1, diamonds);
            diamondsText = String.valueOf(DynamicUtil.safeUnbox(diamonds != null ? diamonds.get() : null));
        }

        // Follows the same pattern for userId in slot 2. DisplayResourceUtils.getIdText formats
        // the number, and mTextVip is the view that shows the result.
        if ((0x8004L & dirtyFlags) != 0L) {
            ObservableField<Long> userId = AccountCenter.newInstance().userId;
            this.updateRegistration(2, userId);
            userIdText = DisplayResourceUtils.getIdText(DynamicUtil.safeUnbox(userId != null ? userId.get() : null));
        }

        // The nickname is passed through as read. A null field leaves nickName null, and that null
        // is what mTextNickname receives.
        if ((0x8010L & dirtyFlags) != 0L) {
            ObservableField<String> nickNameField = AccountCenter.newInstance().nickName;
            this.updateRegistration(4, nickNameField);
            if (nickNameField != null) {
                nickName = nickNameField.get();
            }
        }

        // 0xd429 combines every bit whose value comes from the view model: slots 0, 3, 5, 10, 12
        // and 14, plus 0x8000. The model's fields are read only when one of these bits is set.
        if ((0xd429L & dirtyFlags) != 0L) {
            // Commands are read only when the model itself changed. The else branch nulls them,
            // which does no harm when bit 0x20 is clear, because they are bound only under that
            // bit.
            if ((0x8020L & dirtyFlags) != 0L && viewModel != null) {
                feedbackCommand = viewModel.thankCommand;
                settingsCommand = viewModel.settingCommand;
                copyCommand = viewModel.loginCommand;
                genderCommand = viewModel.storeCommand;
                topLayoutCommand = viewModel.personalInfoCommand;
                gratitudeCommand = viewModel.vipCommand;
                friendsCommand = viewModel.partyHallCommand;
                aboutCommand = viewModel.helpCommand;
                securityCommand = viewModel.inboxCommand;
                accountCommand = viewModel.rechargeCommand;
                switchCommand = viewModel.shareCommand;
                editCommand = viewModel.registerCommand;
            } else {
                editCommand = null;
                switchCommand = null;
                accountCommand = null;
                securityCommand = null;
                aboutCommand = null;
                friendsCommand = null;
                gratitudeCommand = null;
                topLayoutCommand = null;
                genderCommand = null;
                copyCommand = null;
                settingsCommand = null;
                feedbackCommand = null;
            }

            // 0x8421 covers storageWarning (slot 0), hasPassword (slot 10) and the model itself. A
            // null model or field reads as false.
            if ((0x8421L & dirtyFlags) != 0L) {
                ObservableField<Boolean> checkedField;
                if (viewModel != null) {
                    checkedField = viewModel.storageWarning;
                } else {
                    checkedField = null;
                }

                this.updateRegistration(0, checkedField);
                checked = DynamicUtil.safeUnbox(checkedField != null ? checkedField.get() : null);
                if ((0x8421L & dirtyFlags) != 0L) {
                    // When checked is false, bit 0x40000000 is set, and that bit gates the
                    // hasPassword read further down.
                    if (checked) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                checked = false;
            }

            // Reads the model's details field into title, which mTextUserId later shows. A null
            // model or field gives null text.
            if ((0x8028L & dirtyFlags) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.details;
                } else {
                    titleField = null;
                }

                this.updateRegistration(3, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            // hasNewEmail decides whether mItemSecurity shows its dot. A null model or field gives
            // false, so no dot.
            if ((0x9020L & dirtyFlags) != 0L) {
                ObservableField<Boolean> securityHintField;
                if (viewModel != null) {
                    securityHintField = viewModel.hasNewEmail;
                } else {
                    securityHintField = null;
                }

                this.updateRegistration(12, securityHintField);
                securityHint = DynamicUtil.safeUnbox(securityHintField != null ? securityHintField.get() : null);
            } else {
                securityHint = false;
            }

            // perfectUserInfo true hides mImageRealName with value 8 (View.GONE). False or null
            // shows it with value 0 (View.VISIBLE).
            if ((0xc020L & dirtyFlags) != 0L) {
                ObservableField<Boolean> hideRealNameField;
                if (viewModel != null) {
                    hideRealNameField = viewModel.perfectUserInfo;
                } else {
                    hideRealNameField = null;
                }

                this.updateRegistration(14, hideRealNameField);
                boolean hideRealName = DynamicUtil.safeUnbox(hideRealNameField != null ? hideRealNameField.get() : null);
                realNameVisibility = hideRealName ? 8 : 0;
                if ((0xc020L & dirtyFlags) != 0L) {
                    if (hideRealName) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
        }

        boolean isVip;
        int vipLevel;
        // A vip value of 0 hides mImageVip. A value of 1 selects ic_vip_vip. Any other value sets
        // 0x100000, so a later block chooses between ic_vip_vip_up (for 2) and ic_vip_mvp. For
        // example, vip 3 gives isVip false and noVip false, so the badge is visible with
        // ic_vip_mvp.
        if ((0x8040L & dirtyFlags) != 0L) {
            ObservableField<Integer> vip = AccountCenter.newInstance().vip;
            this.updateRegistration(6, vip);
            vipLevel = DynamicUtil.safeUnbox(vip != null ? vip.get() : null);
            isVip = vipLevel == 1;
            boolean noVip = vipLevel == 0;
            if ((0x8040L & dirtyFlags) != 0L) {
                if (isVip) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((0x8040L & dirtyFlags) != 0L) {
                if (noVip) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            vipVisibility = noVip ? 8 : 0;
        } else {
            isVip = false;
            vipLevel = 0;
        }

        // A sex value of 1 loads ic_male. Any other value, including null read as 0, loads
        // ic_female.
        if ((0x8080L & dirtyFlags) != 0L) {
            ObservableField<Integer> sex = AccountCenter.newInstance().sex;
            this.updateRegistration(7, sex);
            boolean male = DynamicUtil.safeUnbox(sex != null ? sex.get() : null) == 1;
            if ((0x8080L & dirtyFlags) != 0L) {
                if (male) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            sexDrawable = male ? ContextCompat.getDrawable(this.getRoot().getContext(), R.mipmap.ic_male)
                    : ContextCompat.getDrawable(this.getRoot().getContext(), R.mipmap.ic_female);
        }

        String picUrl;
        if ((0x8100L & dirtyFlags) != 0L) {
            ObservableField<String> picUrlField = AccountCenter.newInstance().picUrl;
            this.updateRegistration(8, picUrlField);
            if (picUrlField != null) {
                picUrl = picUrlField.get();
            } else {
                picUrl = null;
            }
        } else {
            picUrl = null;
        }

        // Only a full pass rereads the app config, because no slot observes it. A changed
        // gratitude URL therefore shows only after invalidateAll. A null config or an empty URL
        // hides mItemFeedback.
        if ((0x8000L & dirtyFlags) != 0L) {
            AppConfig appConfig = AppInfoCenter.newInstance().getAppConfig();
            boolean noGratitudeUrl = TextUtils.isEmpty(appConfig != null ? appConfig.getNewGratitudeUrl() : null);
            if ((0x8000L & dirtyFlags) != 0L) {
                if (noGratitudeUrl) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            gratitudeVisibility = noGratitudeUrl ? 8 : 0;
        }

        String goldsText;
        // Golds use slot 11 (bit 0x800). As with diamonds, a null field or value shows "0".
        if ((0x8800L & dirtyFlags) != 0L) {
            ObservableField<Long> golds = AccountCenter.newInstance().golds;
            this.updateRegistration(11, golds);
            goldsText = String.valueOf(DynamicUtil.safeUnbox(golds != null ? golds.get() : null));
        } else {
            goldsText = null;
        }

        // guestVisibility shows views only while logged out, userVisibility only while logged in
        int guestVisibility;
        int userVisibility;
        // 0xa000 is the login slot (bit 0x2000) plus 0x8000. When logged in, guestVisibility is 8
        // and userVisibility is 0. When logged out, the values are reversed.
        if ((0xa000L & dirtyFlags) != 0L) {
            ObservableField<Boolean> login = AccountCenter.newInstance().login;
            this.updateRegistration(13, login);
            boolean loggedIn = DynamicUtil.safeUnbox(login != null ? login.get() : null);
            if ((0xa000L & dirtyFlags) != 0L) {
                if (loggedIn) {
                    dirtyFlags |= 0x80000L | 0x200000000L;
                } else {
                    dirtyFlags |= 0x40000L | 0x100000000L;
                }
            }
            guestVisibility = loggedIn ? 8 : 0;
            userVisibility = loggedIn ? 0 : 8;
        } else {
            guestVisibility = 0;
            userVisibility = 0;
        }

        Drawable vipLevelDrawable;
        // Only the vip block sets this bit, and only when vip is not 1. The alternative drawable
        // is therefore loaded only when vipDrawable will use it.
        if ((0x100000L & dirtyFlags) != 0L) {
            boolean isVipUp = vipLevel == 2;
            if ((0x100000L & dirtyFlags) != 0L) {
                if (isVipUp) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            vipLevelDrawable = isVipUp ? ContextCompat.getDrawable(this.getRoot().getContext(), R.mipmap.ic_vip_vip_up)
                    : ContextCompat.getDrawable(this.getRoot().getContext(), R.mipmap.ic_vip_mvp);
        } else {
            vipLevelDrawable = null;
        }

        boolean noPassword;
        // hasPassword, in slot 10, is read and registered only when storageWarning was just
        // recomputed and is false. Otherwise noPassword stays false.
        if ((0x40000000L & dirtyFlags) != 0L) {
            ObservableField<Boolean> hasPassword = AccountCenter.newInstance().hasPassword;
            this.updateRegistration(10, hasPassword);
            noPassword = !DynamicUtil.safeUnbox(hasPassword != null ? hasPassword.get() : null);
        } else {
            noPassword = false;
        }

        // Resolves to ic_vip_vip for vip 1 and to the drawable chosen above for any other value.
        // It is null when vip was not recomputed, and in that case it is not applied.
        Drawable vipDrawable = (0x8040L & dirtyFlags) != 0L
                ? (isVip ? ContextCompat.getDrawable(this.getRoot().getContext(), R.mipmap.ic_vip_vip) : vipLevelDrawable)
                : null;
        // Example: storageWarning false and hasPassword null give noPassword true, so the dot on
        // mItemGender shows. storageWarning true shows the dot whatever the password state.
        boolean showGenderHint = (0x8421L & dirtyFlags) != 0L && (checked || noPassword);

        // The twelve click commands are rebound only on a model change or a full pass. With a null
        // model, each view receives a null command.
        if ((0x8020L & dirtyFlags) != 0L) {
            ViewBindingAdapters.clickCommand(this.mLayoutTop, topLayoutCommand, false);
            ViewBindingAdapters.clickCommand(this.mButtonEdit, editCommand, false);
            ViewBindingAdapters.clickCommand(this.mButtonCopy, copyCommand, false);
            ViewBindingAdapters.clickCommand(this.mItemAccount, accountCommand, false);
            ViewBindingAdapters.clickCommand(this.mItemSecurity, securityCommand, false);
            ViewBindingAdapters.clickCommand(this.mItemGratitude, gratitudeCommand, false);
            ViewBindingAdapters.clickCommand(this.mItemFriends, friendsCommand, false);
            ViewBindingAdapters.clickCommand(this.mItemFeedback, feedbackCommand, false);
            ViewBindingAdapters.clickCommand(this.mItemGender, genderCommand, false);
            ViewBindingAdapters.clickCommand(this.mItemSettings, settingsCommand, false);
            ViewBindingAdapters.clickCommand(this.mItemAbout, aboutCommand, false);
            ViewBindingAdapters.clickCommand(this.mItemSwitch, switchCommand, false);
        }

        if ((0x8800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mTextGolds, goldsText);
        }

        if ((0xc020L & dirtyFlags) != 0L) {
            this.mImageRealName.setVisibility(realNameVisibility);
        }

        // All eight views depend on login alone. When that state flips, the two groups swap
        // between 0 and 8 in the same pass.
        if ((0xa000L & dirtyFlags) != 0L) {
            this.mImageVipBadge.setVisibility(userVisibility);
            this.mLayoutNickname.setVisibility(guestVisibility);
            this.mItemAccount.setVisibility(userVisibility);
            this.mItemSecurity.setVisibility(userVisibility);
            this.mImageGender.setVisibility(userVisibility);
            this.mTextVip.setVisibility(userVisibility);
            this.mTextLogin.setVisibility(guestVisibility);
            this.mLayoutLogin.setVisibility(userVisibility);
        }

        if ((0x8028L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mTextUserId, title);
        }

        if ((0x9020L & dirtyFlags) != 0L) {
            MeItemViewBindAdapters.setPoint(this.mItemSecurity, securityHint);
        }

        // The avatar reloads only when picUrl changes or on a full pass. ic_head_default is passed
        // for both resource arguments, with no click command.
        if ((0x8100L & dirtyFlags) != 0L) {
            ImageViewBindingAdapters.loadImage(this.mImageHead, picUrl, R.mipmap.ic_head_default,
                    R.mipmap.ic_head_default, false, false, false, false, 0.0F, (ReplyCommand) null);
        }

        if ((0x8000L & dirtyFlags) != 0L) {
            this.mItemFeedback.setVisibility(gratitudeVisibility);
        }

        // The dot on mItemGender uses the value combined above from storageWarning and
        // hasPassword.
        if ((0x8421L & dirtyFlags) != 0L) {
            MeItemViewBindAdapters.setPoint(this.mItemGender, showGenderHint);
        }

        if ((0x8010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mTextNickname, nickName);
        }

        if ((0x8080L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mImageGender, sexDrawable);
        }

        if ((0x8040L & dirtyFlags) != 0L) {
            // The drawable and the visibility are set together, so a vip change both swaps the
            // badge and shows or hides it.
            ImageViewBindingAdapter.setImageDrawable(this.mImageVip, vipDrawable);
            this.mImageVip.setVisibility(vipVisibility);
        }

        if ((0x8004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mTextVip, userIdText);
        }

        // The diamonds text is the plain decimal value, so 1500 is shown as "1500".
        if ((0x8002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mTextDiamonds, diamondsText);
        }
    }

    @NonNull
    public static FragmentMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentMoreBinding(component, view);
        }
    }
}
