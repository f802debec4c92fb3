/*
 * Binds an UpdateUserInfoViewModel, together with account data from AccountCenter.newInstance(),
 * to a profile screen: a head image, a divider and four ItemView rows (nick name, signature,
 * birthday, detail). The view model supplies the signature text, a detail red-point flag and five
 * click commands. Nick name, detail, birthday and the picture URL are read from AccountCenter
 * instead. Each observable is watched in its own slot, and a change sets one bit in mDirtyFlags
 * through onFieldChange. executeBindings snapshots and clears those bits, rereads only the
 * affected values and applies them, while the constructor maps the views and calls invalidateAll
 * for the first full pass.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.binding.adapter.ItemViewBindAdapters;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.updateuserinfo.UpdateUserInfoViewModel;
import com.lanlalin.blockymods.view.widget.ItemView;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class UpdateUserInfoFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvIcon and ivArrow are the only views found by id, at indices 8 and 9 after the eight
        // tagged views 0 to 7; executeBindings never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvIcon, 8);
        sViewsWithIds.put(R.id.ivArrow, 9);
    }
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final RelativeLayout rlProfile;
    @NonNull
    private final View divider;
    @NonNull
    private final ItemView itemNickName;
    @NonNull
    private final ItemView itemSignature;
    @NonNull
    private final ItemView itemBirthday;
    @NonNull
    private final ItemView itemDetail;
    @NonNull
    public final TextView tvIcon;
    private UpdateUserInfoViewModel viewModel;
    /**
     * Bits: 0x1 account, 0x2 detailRedPoint, 0x4 signature, 0x8 nick name, 0x10 detail, 0x20
     * birthday, 0x40 view model, 0x80 picture URL, 0x100 everything. -1L marks every bit dirty
     * until the first pass.
     */
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every mask tested in executeBindings includes 0x100, so this single bit
                // refreshes every bound view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 246 is the only variable id handled; any other id returns false.
            case 246:
                setViewModel((UpdateUserInfoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(@Nullable UpdateUserInfoViewModel viewModel) {
        // Slot 6 observes the view model itself and replaces any listener on a previous one; null
        // only unregisters.
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                // 0x40 reaches only the view-model masks 0x140, 0x142, 0x144 and 0x146, so the
                // AccountCenter fields are not reread when the view model changes.
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 AccountCenter object, 1 detailRedPoint, 2 signature, 3 nick name, 4 detail, 5
        // birthday, 6 view model, 7 picture URL. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAccount((AccountCenter) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSignature((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeNickName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDetail((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeBirthday((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModel((UpdateUserInfoViewModel) object, fieldId);
            case 7 :
                return onChangePicUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccount(AccountCenter Account, int fieldId) {
        // Only field id 0 marks the slot dirty; each handler below does the same with its own bit
        // and returns false for any other id.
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
    private boolean onChangeViewModelFlag(ObservableField<Boolean> ViewModelFlag, int fieldId) {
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
    private boolean onChangeViewModelSignature(ObservableField<String> ViewModelSignature, int fieldId) {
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
    private boolean onChangeNickName(ObservableField<String> NickName, int fieldId) {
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
    private boolean onChangeDetail(ObservableField<String> Detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBirthday(ObservableField<String> Birthday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(UpdateUserInfoViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePicUrl(ObservableField<String> PicUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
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
            // The snapshot and clear happen together under the lock, so a change arriving during
            // this pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelDetailRedPoint = false;
        UpdateUserInfoViewModel viewModel = this.viewModel;

        String nickNameGet;
        // 0x108 means everything or the nick name. AccountCenter.newInstance() is called each time
        // this branch runs, and the nickName field of the instance it returns is the one
        // registered in slot 3.
        if ((dirtyFlags & 0x108L) != 0) {
            // read AccountCenter.newInstance().nickName
            ObservableField<String> nickName = AccountCenter.newInstance().nickName;
            updateRegistration(3, nickName);
            if (nickName != null) {
                // read AccountCenter.newInstance().nickName.get()
                nickNameGet = nickName.get();
            } else {
                nickNameGet = null;
            }
        } else {
            nickNameGet = null;
        }
        String detailGet;
        if ((dirtyFlags & 0x110L) != 0) {
            // read AccountCenter.newInstance().detail
            ObservableField<String> detail = AccountCenter.newInstance().detail;
            // Slot 4 tracks AccountCenter's detail text; the detail row's red point comes from the
            // view model instead.
            updateRegistration(4, detail);
            if (detail != null) {
                // read AccountCenter.newInstance().detail.get()
                detailGet = detail.get();
            } else {
                detailGet = null;
            }
        } else {
            detailGet = null;
        }
        boolean birthdayEmpty;
        String birthdayGet;
        if ((dirtyFlags & 0x120L) != 0) {
            // read AccountCenter.newInstance().birthday
            ObservableField<String> birthday = AccountCenter.newInstance().birthday;
            updateRegistration(5, birthday);
            if (birthday != null) {
                // read AccountCenter.newInstance().birthday.get()
                birthdayGet = birthday.get();
            } else {
                birthdayGet = null;
            }
            // TextUtils.isEmpty is true for both null and "". So a null field, a null value and an
            // empty string all give birthdayEmpty true, while any non-empty text gives false.
            birthdayEmpty = TextUtils.isEmpty(birthdayGet);
        } else {
            birthdayEmpty = false;
            birthdayGet = null;
        }
        ReplyCommand detailCommand;
        ReplyCommand nickNameCommand;
        ReplyCommand profileCommand;
        ReplyCommand signatureCommand;
        ReplyCommand birthdayCommand;
        String viewModelSignatureGet;
        // 0x146 covers everything, the view model, the signature and the red point, and the inner
        // checks split it. For example, a signature change sets 0x4: 0x4 & 0x142 and 0x4 & 0x140
        // are zero, so only the signature is reread and only its row is rewritten.
        if ((dirtyFlags & 0x146L) != 0) {
            if ((dirtyFlags & 0x142L) != 0) {
                ObservableField<Boolean> viewModelDetailRedPoint1;
                if (viewModel != null) {
                    // read viewModel.detailRedPoint
                    viewModelDetailRedPoint1 = viewModel.detailRedPoint;
                } else {
                    viewModelDetailRedPoint1 = null;
                }
                // Runs with null when there is no view model, so slot 1 drops its old listener;
                // safeUnbox then yields false.
                updateRegistration(1, viewModelDetailRedPoint1);
                // read viewModel.detailRedPoint.get()
                viewModelDetailRedPoint = DynamicUtil.safeUnbox(viewModelDetailRedPoint1 != null ? viewModelDetailRedPoint1.get() : null);
            }
            // All five commands come from one view model and are applied together under 0x140;
            // with no view model every one is null.
            if ((dirtyFlags & 0x140L) != 0 && viewModel != null) {
                birthdayCommand = viewModel.birthdayCommand;
                signatureCommand = viewModel.signatureCommand;
                profileCommand = viewModel.profileCommand;
                nickNameCommand = viewModel.nickNameCommand;
                detailCommand = viewModel.detailCommand;
            } else {
                detailCommand = null;
                nickNameCommand = null;
                profileCommand = null;
                signatureCommand = null;
                birthdayCommand = null;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                ObservableField<String> viewModelSignature;
                if (viewModel != null) {
                    // read viewModel.signature
                    viewModelSignature = viewModel.signature;
                } else {
                    viewModelSignature = null;
                }
                updateRegistration(2, viewModelSignature);
                if (viewModelSignature != null) {
                    // read viewModel.signature.get()
                    viewModelSignatureGet = viewModelSignature.get();
                } else {
                    viewModelSignatureGet = null;
                }
            } else {
                viewModelSignatureGet = null;
            }
        } else {
            profileCommand = null;
            viewModelDetailRedPoint = false;
            signatureCommand = null;
            birthdayCommand = null;
            detailCommand = null;
            nickNameCommand = null;
            viewModelSignatureGet = null;
        }
        int picEmptyViewVISIBLEViewGONE;
        String picUrlGet;
        // 0x180 means everything or the picture URL; the URL is registered in slot 7 from the
        // current AccountCenter instance.
        if ((dirtyFlags & 0x180L) != 0) {
            // read AccountCenter.newInstance().picUrl
            ObservableField<String> picUrl = AccountCenter.newInstance().picUrl;
            updateRegistration(7, picUrl);
            if (picUrl != null) {
                // read AccountCenter.newInstance().picUrl.get()
                picUrlGet = picUrl.get();
            } else {
                picUrlGet = null;
            }
            boolean picEmpty = TextUtils.isEmpty(picUrlGet);
            // the divider is only shown while there is no picture
            picEmptyViewVISIBLEViewGONE = picEmpty ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x180L) != 0) {
                if (picEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            picUrlGet = null;
            picEmptyViewVISIBLEViewGONE = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // The default head mipmap is passed for both drawable arguments, and a null or empty
            // URL is still handed to loadImage.
            ImageViewBindingAdapters.loadImage(this.ivHead, picUrlGet, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false
                    , 0.0F, (ReplyCommand)null);
            // The divider and the head image are updated under the same mask because both depend
            // only on the picture URL.
            this.divider.setVisibility(picEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Each row and the profile area get their command with false as the last argument;
            // when there is no view model, null commands are passed as is.
            ViewBindingAdapters.clickCommand(this.rlProfile, profileCommand, false);
            ViewBindingAdapters.clickCommand(this.itemNickName, nickNameCommand, false);
            ViewBindingAdapters.clickCommand(this.itemSignature, signatureCommand, false);
            ViewBindingAdapters.clickCommand(this.itemBirthday, birthdayCommand, false);
            ViewBindingAdapters.clickCommand(this.itemDetail, detailCommand, false);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // A row is written only when its own bit or 0x100 is set, so the nick name text stays
            // untouched when only the view model changes.
            ItemViewBindAdapters.setText(this.itemNickName, nickNameGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            ItemViewBindAdapters.setText(this.itemSignature, viewModelSignatureGet);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            ItemViewBindAdapters.setText(this.itemBirthday, birthdayGet);
            // The birthday row's red-point argument follows birthdayEmpty: null or "" gives true,
            // and any non-empty birthday gives false.
            ItemViewBindAdapters.setRedPoints(this.itemBirthday, false, birthdayEmpty);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            ItemViewBindAdapters.setText(this.itemDetail, detailGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // The detail row's red point comes from the view model's detailRedPoint, not from the
            // detail text.
            ItemViewBindAdapters.setRedPoints(this.itemDetail, false, viewModelDetailRedPoint);
        }
    }
    @NonNull
    public static UpdateUserInfoFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other view throws before construction.
        if (!"layout/fragment_update_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateUserInfoFragmentBinding(bindingComponent, view);
    }
    public UpdateUserInfoFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots, 0 to 7, used by updateRegistration.
        super(bindingComponent, root, 8);
        // 10 mapped views: the eight tagged ones plus tvIcon and ivArrow found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[9];
        this.ivHead = (ImageView) bindings[2];
        this.ivHead.setTag(null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.rlProfile = (RelativeLayout) bindings[1];
        this.rlProfile.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.itemNickName = (ItemView) bindings[4];
        this.itemNickName.setTag(null);
        this.itemSignature = (ItemView) bindings[5];
        this.itemSignature.setTag(null);
        this.itemBirthday = (ItemView) bindings[6];
        this.itemBirthday.setTag(null);
        this.itemDetail = (ItemView) bindings[7];
        this.itemDetail.setTag(null);
        this.tvIcon = (TextView) bindings[8];
        setRootTag(root);
        // Schedules the first full pass, which binds the AccountCenter fields right away and the
        // view-model parts as null until setViewModel is called.
        invalidateAll();
    }

}
