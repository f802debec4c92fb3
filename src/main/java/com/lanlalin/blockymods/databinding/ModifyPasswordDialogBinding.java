/*
 * Binds the change-password dialog layout to a ChangePasswordDialog view model. It wires the three
 * password edit texts, the confirm button and the close icon to the model's commands, and shows
 * each password error text only when that error is non-empty. It shows the old-password field only
 * when AccountCenter's hasPassword is true. All pending work lives in the mDirtyFlags bit set:
 * setViewModel, invalidateAll and the observable-change handlers set bits, and requestRebind
 * schedules a pass. executeBindings then takes and clears the bits and updates only the views
 * whose mask is hit.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.dialog.modifypassword.ChangePasswordDialog;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ModifyPasswordDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding tag to their slot in the array filled by
     * mapBindings; filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnConfirm;
    public final AppCompatEditText etConfirmPassword;
    public final AppCompatEditText etNewPassword;
    public final AppCompatEditText etOldPassword;
    public final ConstraintLayout layoutContent;
    /**
     * Pending-work bits, guarded by this: 1 slot 0, 2 slot 1 (oldPasswordError), 4 slot 2
     * (confirmPasswordError), 8 slot 3 (newPasswordError), 16 slot 4 (hasPassword), 32 view model
     * replaced, 64 full invalidate.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final ImageView ivClose;
    public final TextView tvConfirmPasswordError;
    public final TextView tvNewPasswordError;
    public final TextView tvOldPasswordError;
    public final TextView tvTitle;
    private ChangePasswordDialog viewModel;

    public ModifyPasswordDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves five observable registration slots, matching localFieldId 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1L;
        // Fills an array of 11 views: indexes 0 to 8 come from binding tags in the layout, 9 and
        // 10 from the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etOldPassword = (AppCompatEditText) bindings[1];
        // Each tagged view has its binding tag cleared once captured; layoutContent and tvTitle
        // were found by id, so they are left as is.
        this.etOldPassword.setTag(null);
        this.etNewPassword = (AppCompatEditText) bindings[3];
        this.etNewPassword.setTag(null);
        this.etConfirmPassword = (AppCompatEditText) bindings[5];
        this.etConfirmPassword.setTag(null);
        this.btnConfirm = (Button) bindings[7];
        this.btnConfirm.setTag(null);
        this.layoutContent = (ConstraintLayout) bindings[9];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivClose = (ImageView) bindings[8];
        this.ivClose.setTag(null);
        this.tvOldPasswordError = (TextView) bindings[2];
        this.tvOldPasswordError.setTag(null);
        this.tvNewPasswordError = (TextView) bindings[4];
        this.tvNewPasswordError.setTag(null);
        this.tvConfirmPasswordError = (TextView) bindings[6];
        this.tvConfirmPasswordError.setTag(null);
        this.tvTitle = (TextView) bindings[10];
        setRootTag(root);
        // Replaces the -1 start value with the full-invalidate bit and schedules the first pass,
        // so every view is set before the dialog is first drawn.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask checked by executeBindings, so a full invalidate refreshes
            // every bound view, including the old-password visibility.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 139 is accepted; any other id returns false, and a value that is
            // not a ChangePasswordDialog throws ClassCastException.
            case 139:
                setViewModel((ChangePasswordDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ChangePasswordDialog viewModel) {
        // The reference is stored before the lock; bit 32 then reaches every mask except 0x50, so
        // the old-password visibility is not recomputed on a model swap.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so the
        // handler chosen here depends on that slot.
        switch (localFieldId) {
            case 0:
                return onChangeAccountCenter((AccountCenter) object, fieldId);
            case 1:
                return onChangeOldPassword((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeNewPassword((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeConfirmPassword((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeHasPassword((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeAccountCenter(AccountCenter object, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value changes; other ids are
        // ignored, and returning true makes the base class request a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeOldPassword(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeNewPassword(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeConfirmPassword(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeHasPassword(ObservableField<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means a change that lands during this pass
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChangePasswordDialog viewModel = this.viewModel;
        ObservableField<String> viewModelOldErrorObservableField = null;
        int viewModelConfirmErrorVisibility = 0;
        ReplyCommand<String> viewModelOnNewTextCommand = null;
        ReplyCommand viewModelCloseCommand = null;
        String viewModelConfirmError = null;
        ReplyCommand<String> viewModelOnOldTextCommand = null;
        ReplyCommand viewModelOnSubmitCommand = null;
        String viewModelNewError = null;
        ReplyCommand<String> viewModelOnConfirmTextCommand = null;
        int viewModelOldErrorVisibility;
        String viewModelOldError;
        int viewModelNewErrorVisibility;
        // 0x6e is bits 2, 4, 8, 32 and 64: any error field, the view model or a full invalidate.
        if ((0x6eL & dirtyFlags) != 0L) {
            // Example: if only oldPasswordError changes, bit 2 is set, so 0x62 matches while 0x60
            // does not; the old error text is re-read, but the commands are neither read nor
            // reapplied.
            if ((0x62L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    viewModelOldErrorObservableField = viewModel.oldPasswordError;
                }
                // Re-registering slot 1 with the current field moves listening from the old
                // model's field to the new one; a null field leaves the slot watching nothing.
                updateRegistration(1, viewModelOldErrorObservableField);
                if (viewModelOldErrorObservableField != null) {
                    viewModelOldError = viewModelOldErrorObservableField.get();
                } else {
                    viewModelOldError = null;
                }
                // TextUtils.isEmpty is true for both null and "", so a missing model or a cleared
                // error hides the error text.
                boolean viewModelOldErrorIsEmpty = TextUtils.isEmpty(viewModelOldError);
                if ((0x62L & dirtyFlags) != 0L) {
                    if (viewModelOldErrorIsEmpty) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                viewModelOldErrorVisibility = viewModelOldErrorIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelOldErrorVisibility = 0;
                viewModelOldError = null;
            }
            // Commands are plain fields, not observables, so they are read only when the model is
            // replaced or everything is invalidated.
            if ((0x60L & dirtyFlags) != 0L && viewModel != null) {
                viewModelOnNewTextCommand = viewModel.newPasswordCommand;
                viewModelCloseCommand = viewModel.closeCommand;
                viewModelOnOldTextCommand = viewModel.oldPasswordCommand;
                viewModelOnSubmitCommand = viewModel.submitCommand;
                viewModelOnConfirmTextCommand = viewModel.confirmPasswordCommand;
            }
            if ((0x64L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelConfirmErrorObservableField;
                if (viewModel != null) {
                    viewModelConfirmErrorObservableField = viewModel.confirmPasswordError;
                } else {
                    viewModelConfirmErrorObservableField = null;
                }
                updateRegistration(2, viewModelConfirmErrorObservableField);
                if (viewModelConfirmErrorObservableField != null) {
                    viewModelConfirmError = viewModelConfirmErrorObservableField.get();
                } else {
                    viewModelConfirmError = null;
                }
                boolean viewModelConfirmErrorIsEmpty = TextUtils.isEmpty(viewModelConfirmError);
                if ((0x64L & dirtyFlags) != 0L) {
                    if (viewModelConfirmErrorIsEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                viewModelConfirmErrorVisibility = viewModelConfirmErrorIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelConfirmErrorVisibility = 0;
            }
            if ((0x68L & dirtyFlags) != 0L) {
                ObservableField<String> viewModelNewErrorObservableField;
                if (viewModel != null) {
                    viewModelNewErrorObservableField = viewModel.newPasswordError;
                } else {
                    viewModelNewErrorObservableField = null;
                }
                updateRegistration(3, viewModelNewErrorObservableField);
                if (viewModelNewErrorObservableField != null) {
                    viewModelNewError = viewModelNewErrorObservableField.get();
                } else {
                    viewModelNewError = null;
                }
                boolean viewModelNewErrorIsEmpty = TextUtils.isEmpty(viewModelNewError);
                if ((0x68L & dirtyFlags) != 0L) {
                    if (viewModelNewErrorIsEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                viewModelNewErrorVisibility = viewModelNewErrorIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelNewErrorVisibility = 0;
            }
        } else {
            // When no error or model bit is set, these defaults are never applied, because each
            // setter below is guarded by a mask inside 0x6e.
            viewModelOnConfirmTextCommand = null;
            viewModelOldErrorVisibility = 0;
            viewModelConfirmError = null;
            viewModelNewErrorVisibility = 0;
            viewModelOnSubmitCommand = null;
            viewModelOnOldTextCommand = null;
            viewModelOldError = null;
        }
        int oldPasswordVisibility;
        if ((0x50L & dirtyFlags) != 0L) {
            // hasPassword is read from AccountCenter.newInstance(), not from the view model, and
            // slot 4 listens to it so its changes set bit 16.
            ObservableField<Boolean> dynamicAccountCenterHasPassword = AccountCenter.newInstance().hasPassword;
            updateRegistration(4, dynamicAccountCenterHasPassword);
            // safeUnbox turns a null field or null value into false, which hides the old-password
            // field.
            boolean hasPassword = DynamicUtil.safeUnbox(
                    dynamicAccountCenterHasPassword != null ? dynamicAccountCenterHasPassword.get() : null);
            if ((0x50L & dirtyFlags) != 0L) {
                if (hasPassword) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // The old password field is only shown when the account already has a password
            oldPasswordVisibility = hasPassword ? View.VISIBLE : View.GONE;
        } else {
            // Placeholder only; the visibility setter below runs under the same 0x50 mask that
            // assigns the real value.
            oldPasswordVisibility = 0;
        }
        if ((dirtyFlags & 0x50) != 0) {
            this.etOldPassword.setVisibility(oldPasswordVisibility);
        }
        // 96 is 0x60 (model replaced or full invalidate); a null model passes null commands to
        // each adapter.
        if ((dirtyFlags & 96) != 0) {
            EditTextBindingAdapters.editTextCommand(this.etOldPassword, null, null, viewModelOnOldTextCommand);
            EditTextBindingAdapters.editTextCommand(this.etNewPassword, null, null, viewModelOnNewTextCommand);
            EditTextBindingAdapters.editTextCommand(this.etConfirmPassword, null, null, viewModelOnConfirmTextCommand);
            ViewBindingAdapters.clickCommand(this.btnConfirm, viewModelOnSubmitCommand, false);
            ViewBindingAdapters.clickCommand(this.ivClose, viewModelCloseCommand, false);
        }
        if ((0x62 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvOldPasswordError, viewModelOldError);
            this.tvOldPasswordError.setVisibility(viewModelOldErrorVisibility);
        }
        if ((0x68 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvNewPasswordError, viewModelNewError);
            this.tvNewPasswordError.setVisibility(viewModelNewErrorVisibility);
        }
        if ((0x64 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvConfirmPasswordError, viewModelConfirmError);
            this.tvConfirmPasswordError.setVisibility(viewModelConfirmErrorVisibility);
        }
    }

    public static ModifyPasswordDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag can be bound; any other tag, null included,
        // throws with the tag in the message.
        if ("layout/dialog_modify_password_0".equals(view.getTag())) {
            return new ModifyPasswordDialogBinding(bindingComponent, view);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("view tag isn't correct on view:");
        stringBuilder.append(view.getTag());
        throw new RuntimeException(stringBuilder.toString());
    }

    static {
        // Adds layoutContent (slot 9) and tvTitle (slot 10), which have ids but no binding tags.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.constraintLayout22, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
    }
}
