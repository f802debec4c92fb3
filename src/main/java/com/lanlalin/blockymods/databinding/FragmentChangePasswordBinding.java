/*
 * Binds the change-password screen to a ChangePasswordViewModel.
 * AccountCenter.newInstance().hasPassword picks which layout is visible: the old/new/confirm
 * password block, or the set-password block with its extra section. The view model supplies the
 * title text from userIdText and one command for each of the five password or code editors.
 * Changes to four observed slots set bits in dirtyFlags under the binding's lock. executeBindings
 * copies and clears that mask and refreshes only the views whose bits are set.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.fragment.changepassword.ChangePasswordViewModel;
import com.lanlalin.blockymods.view.widget.XEditText;
import com.lanlalin.common.command.ReplyCommand;

public class FragmentChangePasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final XEditText confirmPasswordEdit;
    private final XEditText newPasswordEdit;
    private final XEditText oldPasswordEdit;
    private final XEditText verifyCodeEdit;
    private final XEditText verifyPasswordEdit;
    private final LinearLayout passwordLayout;
    private final TextView titleText;
    private final LinearLayout rootLayout;
    private final LinearLayout setPasswordExtraLayout;
    private final LinearLayout setPasswordLayout;
    private ChangePasswordViewModel viewModel;
    /**
     * Bits: 0x1 is the account slot, 0x2 is view model, 0x4 is hasPassword changed, 0x8 is title
     * text changed, and 0x10 is full refresh.
     */
    private long dirtyFlags = -1;


    public FragmentChangePasswordBinding(DataBindingComponent bindingComponent, View view) {
        // Four observed slots, one more than the other screens, because the title text and the
        // hasPassword flag are tracked separately.
        super(bindingComponent, view, 4);
        // Ten bound views occupy slots 0 to 9 in layout order, from the root layout through the
        // extra set-password section.
        final Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[2];
        this.passwordLayout.setTag(null);
        this.oldPasswordEdit = (XEditText) bindings[3];
        this.oldPasswordEdit.setTag(null);
        this.newPasswordEdit = (XEditText) bindings[4];
        this.newPasswordEdit.setTag(null);
        this.confirmPasswordEdit = (XEditText) bindings[5];
        this.confirmPasswordEdit.setTag(null);
        this.setPasswordLayout = (LinearLayout) bindings[6];
        this.setPasswordLayout.setTag(null);
        this.verifyCodeEdit = (XEditText) bindings[7];
        this.verifyCodeEdit.setTag(null);
        this.verifyPasswordEdit = (XEditText) bindings[8];
        this.verifyPasswordEdit.setTag(null);
        this.setPasswordExtraLayout = (LinearLayout) bindings[9];
        this.setPasswordExtraLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static FragmentChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root view not tagged with this layout's name.
        if (!"layout/fragment_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangePasswordBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full refresh bit here is 0x10 because 0x8 is already used for the title; it is
            // part of every mask below.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // 51 is the only variable id accepted; other ids return false.
            case 51:
                setViewModel((ChangePasswordViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChangePasswordViewModel viewModel) {
        // Slot 1 observes the view model itself, so its notifications set 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 is the account object, 1 is the view model, 2 is hasPassword, and 3 is the
        // title field; each handler reacts only to fieldId 0.
        switch (localFieldId) {
            case 0:
                return onAccountChanged((com.lanlalin.blockymods.entity.AccountCenter) object, fieldId);
            case 1:
                return onViewModelChanged((ChangePasswordViewModel) object, fieldId);
            case 2:
                return onHasPasswordChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onAccountChanged(com.lanlalin.blockymods.entity.AccountCenter object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onViewModelChanged(ChangePasswordViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onHasPasswordChanged(ObservableField<Boolean> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy-and-clear happens under the lock so bits set during this pass are kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int setPasswordLayoutVisibilityValueReadViewModelHasPasswordValueFalseGoneViewGoVisibility = 0;
        ReplyCommand<String> viewModelReSetCommand = null;
        ReplyCommand<String> viewModelConfirmPassCommand = null;
        ReplyCommand<String> viewModelNextCommand = null;
        int passwordLayoutVisibilityValueReadViewModelHasPasswordValueTrueGoneViewGoVisibility = 0;
        String hasPasswordValueReadViewModelBBTitle = null;
        android.databinding.ObservableField<java.lang.String> hasPasswordValueBB = null;
        ChangePasswordViewModel viewModel = this.viewModel;
        ReplyCommand<String> viewModelChangeCommand = null;
        boolean hasPasswordValue = false;
        ObservableField<Boolean> hasPassword = null;
        ReplyCommand<String> viewModelSetConfirmCommand = null;

        // 0x12 is view model or full refresh; the five commands are re-read from the view model
        // only in that case, and all stay null while no view model is set.
        if ((dirtyFlags & 0x12) != 0) {
            if ((dirtyFlags & 0x12) != 0) {
                if (viewModel != null) {
                    viewModelReSetCommand = viewModel.oldPasswordCommand;
                }
            }
            if ((dirtyFlags & 0x12) != 0) {
                if (viewModel != null) {
                    viewModelConfirmPassCommand = viewModel.confirmPasswordCommand;
                }
            }
            if ((dirtyFlags & 0x12) != 0) {
                if (viewModel != null) {
                    viewModelNextCommand = viewModel.setPasswordCommand;
                }
            }
            if ((dirtyFlags & 0x12) != 0) {
                if (viewModel != null) {
                    viewModelChangeCommand = viewModel.newPasswordCommand;
                }
            }
            if ((dirtyFlags & 0x12) != 0) {
                if (viewModel != null) {
                    viewModelSetConfirmCommand = viewModel.setConfirmPasswordCommand;
                }
            }
        }
        // 0x1a is title, view model or full refresh. The title comes from the view model's
        // userIdText, so a new view model or a set() on that field both refresh the heading.
        if ((dirtyFlags & 0x1a) != 0) {
            if (viewModel != null) {
                hasPasswordValueBB = viewModel.userIdText;
            }
            // Moves the slot 3 listener to the current userIdText field.
            updateRegistration(3, hasPasswordValueBB);

            if (hasPasswordValueBB != null) {
                hasPasswordValueReadViewModelBBTitle = hasPasswordValueBB.get();
            }
        }
        // 0x14 is hasPassword or full refresh. The flag is read from AccountCenter, not the view
        // model, so replacing the view model alone does not recompute the layout visibility.
        if ((dirtyFlags & 0x14) != 0) {
            hasPassword = AccountCenter.newInstance().hasPassword;
            updateRegistration(2, hasPassword);

            // A null field or value counts as no password.
            hasPasswordValue = android.databinding.DynamicUtil.safeUnbox(hasPassword != null ? hasPassword.get() : null);
            if ((dirtyFlags & 0x14) != 0) {
                if (hasPasswordValue) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            // 8 is View.GONE and 0 is View.VISIBLE. With hasPassword true, passwordLayout gets 0
            // and both set-password layouts get 8; with false or null, the reverse holds, so
            // exactly one of the two blocks is shown.
            passwordLayoutVisibilityValueReadViewModelHasPasswordValueTrueGoneViewGoVisibility = hasPasswordValue ? 8 : 0;
            setPasswordLayoutVisibilityValueReadViewModelHasPasswordValueFalseGoneViewGoVisibility = hasPasswordValue ? 0 : 8;
        }

        if ((dirtyFlags & 0x1a) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, hasPasswordValueReadViewModelBBTitle);
        }
        if ((dirtyFlags & 0x14) != 0) {
            this.passwordLayout.setVisibility(setPasswordLayoutVisibilityValueReadViewModelHasPasswordValueFalseGoneViewGoVisibility);
            this.setPasswordLayout.setVisibility(passwordLayoutVisibilityValueReadViewModelHasPasswordValueTrueGoneViewGoVisibility);
            this.setPasswordExtraLayout.setVisibility(passwordLayoutVisibilityValueReadViewModelHasPasswordValueTrueGoneViewGoVisibility);
        }
        if ((dirtyFlags & 0x12) != 0) {
            // Each editor gets its own command from the view model; verifyPasswordEdit takes
            // setPasswordCommand and verifyCodeEdit takes setConfirmPasswordCommand.
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.oldPasswordEdit, null, null, viewModelReSetCommand);
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.newPasswordEdit, null, null, viewModelChangeCommand);
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.confirmPasswordEdit, null, null, viewModelConfirmPassCommand);
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.verifyPasswordEdit, null, null, viewModelNextCommand);
            com.lanlalin.common.binding.adapter.EditTextBindingAdapters.editTextCommand(this.verifyCodeEdit, null, null, viewModelSetConfirmCommand);
        }
    }
}
