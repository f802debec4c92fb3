/*
 * Binds the account-edit dialog layout to an AccountModifyViewModel and to AccountCenter's
 * observable nickname, detail and picture fields, pushing texts, an image, a visibility and click
 * or text-change commands into the views. Each observed value owns one bit of mDirtyFlags: a
 * listener callback, setViewModel or invalidateAll sets its bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and rereads only the values whose
 * mask meets them. It re-registers listeners on the observables it just read and writes only the
 * views those bits affect. Until a view model is set through setViewModel or setVariable, its
 * commands bind as null and its boolean fields read as false.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.TextResourceUtils;
import com.lanlalin.blockymods.view.dialog.accountmodify.AccountModifyViewModel;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ImageViewBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class DialogAccountModifyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that get no bindings but are exposed as fields to slots 11–16 of the
     * mapBindings array; slots 0–10 are the views located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button confirmButton;
    public final Button cancelButton;
    public final ConstraintLayout contentLayout;
    public final EditText detailInput;
    public final EditText nickNameInput;
    public final ImageView headImage;
    private final ConstraintLayout mboundView0;
    private final Button mboundView1;
    private final Button mboundView10;
    public final TextView textView40;
    public final TextView textView41;
    public final TextView textView42;
    public final TextView tvHint;
    public final TextView tvTitle;
    public final View view32;
    public final TextView view33;
    public final View view34;
    private AccountModifyViewModel mViewModel;
    /**
     * Pending-change bits: 1 AccountCenter, 2 birthdayChanged, 4 view model, 8 birthday, 16
     * nickName, 32 detail, 64 nameFree, 128 detailChanged, 256 nicknameChanged, 512 picUrl, 1024
     * full rebind. Every read and write takes the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.constraintLayout20, 11);
        sViewsWithIds.put(R.id.view32, 12);
        sViewsWithIds.put(R.id.view34, 13);
        sViewsWithIds.put(R.id.textView40, 14);
        sViewsWithIds.put(R.id.textView41, 15);
        sViewsWithIds.put(R.id.textView42, 16);
    }

    public DialogAccountModifyBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves 10 listener slots, one for each localFieldId 0–9 that onFieldChange dispatches.
        super(bindingComponent, root, 10);
        // Returns 17 views indexed as described at sViewsWithIds; index 0 is the root layout.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.confirmButton = (Button)bindings[4];
        // The tag was only needed to find the view, so each bound view's tag is cleared once the
        // view is captured.
        this.confirmButton.setTag(null);

        this.cancelButton = (Button)bindings[6];
        this.cancelButton.setTag(null);

        // contentLayout, textView40–42, view32 and view34 are found by id and receive no bindings,
        // so their tags are left as they are.
        this.contentLayout = (ConstraintLayout)bindings[11];
        this.detailInput = (EditText)bindings[8];
        this.detailInput.setTag(null);

        this.nickNameInput = (EditText)bindings[3];
        this.nickNameInput.setTag(null);

        this.headImage = (ImageView)bindings[2];
        this.headImage.setTag(null);

        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);

        // mboundView1 holds the button at index 10 and mboundView10 the one at index 9; the field
        // names don't follow the array index, so check the index before editing either.
        this.mboundView1 = (Button)bindings[10];
        this.mboundView1.setTag(null);

        this.mboundView10 = (Button)bindings[9];
        this.mboundView10.setTag(null);

        this.textView40 = (TextView)bindings[14];
        this.textView41 = (TextView)bindings[15];
        this.textView42 = (TextView)bindings[16];
        this.tvHint = (TextView)bindings[7];
        this.tvHint.setTag(null);

        this.tvTitle = (TextView)bindings[5];
        this.tvTitle.setTag(null);

        this.view32 = (View)bindings[12];
        // view33 is a TextView and is wired to the same pickPhotoCommand as headImage.
        this.view33 = (TextView)bindings[1];
        this.view33.setTag(null);

        this.view34 = (View)bindings[13];
        // Stores this binding on the root view, then schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Assigning only bit 1024 is enough, since every mask tested in executeBindings
            // contains 1024, so the next pass recomputes every value and writes every view; it
            // also replaces the initial -1.
            this.mDirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            // Stays true until executeBindings clears the bits; the initial -1 and the
            // constructor's invalidateAll make it true before the first bind.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3, the view model, is accepted; any other id returns false so the
        // caller can tell the layout has no such variable.
        boolean set = true;
        switch(variableId) {
            case 3:
                this.setViewModel((AccountModifyViewModel)variable);
                break;
            default:
                set = false;
        }

        return set;
    }

    public void setViewModel(AccountModifyViewModel viewModel) {
        // Listens on the view model in slot 2, so a whole-object change (fieldId 0) sets bit 4
        // through onChangeViewModel.
        this.updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this){
            // Bit 4 rereads every view-model value (commands, birthday, the three edit flags and
            // nameFree) but not the AccountCenter fields, whose masks lack bit 4.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeAccountCenter((AccountCenter)object, fieldId);
            case 1:
                return this.onChangeCheckedField((ObservableField)object, fieldId);
            case 2:
                return this.onChangeViewModel((AccountModifyViewModel)object, fieldId);
            case 3:
                return this.onChangeTitleField((ObservableField)object, fieldId);
            case 4:
                return this.onChangeTipField((ObservableField)object, fieldId);
            case 5:
                return this.onChangeAccountField((ObservableField)object, fieldId);
            case 6:
                return this.onChangeAgreedField((ObservableField)object, fieldId);
            case 7:
                return this.onChangeVisibleField((ObservableField)object, fieldId);
            case 8:
                return this.onChangeEnabledField((ObservableField)object, fieldId);
            case 9:
                return this.onChangeAvatarUrlField((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler follows one rule: fieldId 0 ORs its bit into mDirtyFlags and returns true; any
     * other property id returns false and leaves the flags untouched, so no rebind follows.
     */
    private boolean onChangeAccountCenter(AccountCenter object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 1 observes viewModel.birthdayChanged and sets bit 2.
     */
    private boolean onChangeCheckedField(ObservableField<Boolean> object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 2L;
                }

                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(AccountModifyViewModel object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 4L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 3 observes viewModel.birthday and sets bit 8.
     */
    private boolean onChangeTitleField(ObservableField<String> object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 8L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 4 observes AccountCenter's nickName and sets bit 16.
     */
    private boolean onChangeTipField(ObservableField<String> object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 16L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 5 observes AccountCenter's detail and sets bit 32.
     */
    private boolean onChangeAccountField(ObservableField<String> object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 32L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 6 observes viewModel.nameFree and sets bit 64.
     */
    private boolean onChangeAgreedField(ObservableField<Boolean> object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 64L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 7 observes viewModel.detailChanged and sets bit 128.
     */
    private boolean onChangeVisibleField(ObservableField<Boolean> object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 128L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 8 observes viewModel.nicknameChanged and sets bit 256.
     */
    private boolean onChangeEnabledField(ObservableField<Boolean> object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 256L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 9 observes AccountCenter's picUrl and sets bit 512.
     */
    private boolean onChangeAvatarUrlField(ObservableField<String> object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this){
                    this.mDirtyFlags |= 512L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReplyCommand viewModelTitleClickCommand = null;
        ReplyCommand<String> viewModelDetailChangedCommand = null;
        ReplyCommand<String> viewModelNickNameChangedCommand = null;
        ObservableField<Boolean> viewModelTitleEditing = null;
        ReplyCommand viewModelRootClickCommand = null;
        String title = null;
        AccountModifyViewModel viewModel = this.mViewModel;
        ReplyCommand viewModelHeadClickCommand = null;
        String titleButtonText = null;
        ReplyCommand viewModelDetailButtonCommand = null;
        ReplyCommand viewModelBottomButtonCommand = null;
        ReplyCommand viewModelTitleButtonCommand = null;
        ReplyCommand viewModelNickNameButtonCommand = null;
        String nickNameButtonText;
        int viewModelHintVisibleViewVISIBLEViewGONE;
        String detailButtonText;
        // 1486 = 1024+256+128+64+8+4+2, the union of every view-model-based mask; when none is
        // set, the else branch leaves the button texts null and the visibility 0 without touching
        // the view model.
        if((dirtyFlags & 1486L) != 0L) {
            // 1028 = 1024|4: commands are plain fields, so only a new view model or a full rebind
            // rereads them; with a null view model all stay null and null is passed to the
            // adapters.
            if((dirtyFlags & 1028L) != 0L && viewModel != null) {
                viewModelTitleClickCommand = viewModel.birthdayPickCommand;
                viewModelDetailChangedCommand = viewModel.detailChangeCommand;
                viewModelNickNameChangedCommand = viewModel.nicknameChangeCommand;
                viewModelRootClickCommand = viewModel.resetViewCommand;
                viewModelHeadClickCommand = viewModel.pickPhotoCommand;
                viewModelDetailButtonCommand = viewModel.detailModifyCommand;
                viewModelBottomButtonCommand = viewModel.closeCommand;
                viewModelTitleButtonCommand = viewModel.birthdayModifyCommand;
                viewModelNickNameButtonCommand = viewModel.nicknameSubmitCommand;
            }

            if((dirtyFlags & 1030L) != 0L) {
                if(viewModel != null) {
                    viewModelTitleEditing = viewModel.birthdayChanged;
                }

                // Re-registering slot 1 each pass moves the listener to the current view model's
                // field when the view model is replaced.
                this.updateRegistration(1, viewModelTitleEditing);
                // safeUnbox turns a missing field or a null value into false, so a null
                // birthdayChanged gives getSaveOrModifyText(false).
                titleButtonText = TextResourceUtils.getSaveOrModifyText(DynamicUtil.safeUnbox(viewModelTitleEditing != null ? viewModelTitleEditing.get() : null));
            }

            if((dirtyFlags & 1036L) != 0L) {
                ObservableField<String> viewModelTitle;
                if(viewModel != null) {
                    viewModelTitle = viewModel.birthday;
                } else {
                    viewModelTitle = null;
                }

                this.updateRegistration(3, viewModelTitle);
                if(viewModelTitle != null) {
                    title = viewModelTitle.get();
                }
            }

            if((dirtyFlags & 1092L) != 0L) {
                ObservableField<Boolean> viewModelHintVisible;
                if(viewModel != null) {
                    viewModelHintVisible = viewModel.nameFree;
                } else {
                    viewModelHintVisible = null;
                }

                this.updateRegistration(6, viewModelHintVisible);
                boolean viewModelHintVisibleGet = DynamicUtil.safeUnbox(viewModelHintVisible != null ? viewModelHintVisible.get() : null);
                if((dirtyFlags & 1092L) != 0L) {
                    if(viewModelHintVisibleGet) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                // nameFree true gives 0 (View.VISIBLE); false or null gives 8 (View.GONE).
                viewModelHintVisibleViewVISIBLEViewGONE = viewModelHintVisibleGet?0:8;
            } else {
                // This 0 is never applied, because tvHint is written only under the same 1092 mask
                // (1024|64|4).
                viewModelHintVisibleViewVISIBLEViewGONE = 0;
            }

            // 1156 = 1024|128|4: detailChanged, a new view model or a full rebind.
            if((dirtyFlags & 1156L) != 0L) {
                ObservableField<Boolean> viewModelDetailEditing;
                if(viewModel != null) {
                    viewModelDetailEditing = viewModel.detailChanged;
                } else {
                    viewModelDetailEditing = null;
                }

                this.updateRegistration(7, viewModelDetailEditing);
                detailButtonText = TextResourceUtils.getSaveOrModifyText(DynamicUtil.safeUnbox(viewModelDetailEditing != null ? viewModelDetailEditing.get() : null));
            } else {
                detailButtonText = null;
            }

            // 1284 = 1024|256|4: nicknameChanged, a new view model or a full rebind.
            if((dirtyFlags & 1284L) != 0L) {
                ObservableField<Boolean> viewModelNickNameEditing;
                if(viewModel != null) {
                    viewModelNickNameEditing = viewModel.nicknameChanged;
                } else {
                    viewModelNickNameEditing = null;
                }

                this.updateRegistration(8, viewModelNickNameEditing);
                nickNameButtonText = TextResourceUtils.getSaveOrModifyText(DynamicUtil.safeUnbox(viewModelNickNameEditing != null ? viewModelNickNameEditing.get() : null));
            } else {
                nickNameButtonText = null;
            }
        } else {
            nickNameButtonText = null;
            viewModelHintVisibleViewVISIBLEViewGONE = 0;
            detailButtonText = null;
        }

        String nickName;
        // 1040 = 1024|16: nickName comes from AccountCenter.newInstance(), not from the view
        // model, so only its own change or a full rebind refreshes it; setting a view model does
        // not.
        if((dirtyFlags & 1040L) != 0L) {
            ObservableField<String> accountCenterNickName = AccountCenter.newInstance().nickName;
            this.updateRegistration(4, accountCenterNickName);
            if(accountCenterNickName != null) {
                nickName = accountCenterNickName.get();
            } else {
                nickName = null;
            }
        } else {
            nickName = null;
        }

        String detail;
        // 1056 = 1024|32: the detail text, refreshed the same way as nickName.
        if((dirtyFlags & 1056L) != 0L) {
            ObservableField<String> accountCenterDetail = AccountCenter.newInstance().detail;
            this.updateRegistration(5, accountCenterDetail);
            if(accountCenterDetail != null) {
                detail = accountCenterDetail.get();
            } else {
                detail = null;
            }
        } else {
            detail = null;
        }

        String picUrl;
        // 1536 = 1024|512: the picture URL, refreshed the same way as nickName.
        if((dirtyFlags & 1536L) != 0L) {
            ObservableField<String> accountCenterPicUrl = AccountCenter.newInstance().picUrl;
            this.updateRegistration(9, accountCenterPicUrl);
            if(accountCenterPicUrl != null) {
                picUrl = accountCenterPicUrl.get();
            } else {
                picUrl = null;
            }
        } else {
            picUrl = null;
        }

        if((dirtyFlags & 1284L) != 0L) {
            // confirmButton shows the nickname save/modify text and, below, fires
            // nicknameSubmitCommand.
            TextViewBindingAdapter.setText(this.confirmButton, nickNameButtonText);
        }

        if((dirtyFlags & 1028L) != 0L) {
            ViewBindingAdapters.clickCommand(this.confirmButton, viewModelNickNameButtonCommand, false);
            ViewBindingAdapters.clickCommand(this.cancelButton, viewModelTitleButtonCommand, false);
            // Only the last command argument is filled, with each input's change command from the
            // view model; the first two are passed as null.
            EditTextBindingAdapters.editTextCommand(this.detailInput, (ReplyCommand)null, (ReplyCommand)null, viewModelDetailChangedCommand);
            EditTextBindingAdapters.editTextCommand(this.nickNameInput, (ReplyCommand)null, (ReplyCommand)null, viewModelNickNameChangedCommand);
            // headImage and view33 both fire pickPhotoCommand; a click on the root layout fires
            // resetViewCommand.
            ViewBindingAdapters.clickCommand(this.headImage, viewModelHeadClickCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView0, viewModelRootClickCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView1, viewModelBottomButtonCommand, false);
            ViewBindingAdapters.clickCommand(this.mboundView10, viewModelDetailButtonCommand, false);
            ViewBindingAdapters.clickCommand(this.tvTitle, viewModelTitleClickCommand, false);
            ViewBindingAdapters.clickCommand(this.view33, viewModelHeadClickCommand, false);
        }

        if((dirtyFlags & 1030L) != 0L) {
            // cancelButton shows the birthday save/modify text and fires birthdayModifyCommand.
            TextViewBindingAdapter.setText(this.cancelButton, titleButtonText);
        }

        if((dirtyFlags & 1056L) != 0L) {
            TextViewBindingAdapter.setText(this.detailInput, detail);
        }

        if((dirtyFlags & 1040L) != 0L) {
            TextViewBindingAdapter.setText(this.nickNameInput, nickName);
        }

        if((dirtyFlags & 1536L) != 0L) {
            // ic_head_default is passed in both image-resource positions; loadImage runs whenever
            // picUrl changes or on a full rebind, with null when the field or its value is null.
            ImageViewBindingAdapters.loadImage(this.headImage, picUrl, R.mipmap.ic_head_default, R.mipmap.ic_head_default, false, false, false, false, 0.0F, (ReplyCommand)null);
        }

        if((dirtyFlags & 1156L) != 0L) {
            // mboundView10, the button at index 9, shows the detail save/modify text and fires
            // detailModifyCommand.
            TextViewBindingAdapter.setText(this.mboundView10, detailButtonText);
        }

        if((dirtyFlags & 1092L) != 0L) {
            this.tvHint.setVisibility(viewModelHintVisibleViewVISIBLEViewGONE);
        }

        // 1036 = 1024|8|4: the title shows the birthday string and is refreshed on birthday
        // change, a new view model or a full rebind.
        if((dirtyFlags & 1036L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    public static DialogAccountModifyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker; any other tag, null included,
        // throws before any view is looked up.
        if(!"layout/dialog_account_modify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new DialogAccountModifyBinding(bindingComponent, view);
        }
    }
}
