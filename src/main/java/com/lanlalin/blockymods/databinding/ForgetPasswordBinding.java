/*
 * Binds the phone-reset form layout to a ForgetPasswordViewModel. The constructor captures seven
 * views. setViewModel, or a change in the view model's isSending field, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then consumes those bits, wires the four text fields and
 * two buttons to the view model's commands, and passes isSending to the focus adapter of the
 * verify-code field. Bit 0x1 stands for isSending, 0x2 for the view model and 0x4 for a full
 * invalidation. onFieldChange routes listener callbacks by observable slot: 0 for isSending, 1 for
 * the view model.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.view.fragment.forgetpassword.ForgetPasswordViewModel;
import com.lanlalin.blockymods.view.widget.XEditText;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ForgetPasswordBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout llRoot;
    private final EditText etPhone;
    private final EditText etVerifyCode;
    private final Button btnNext;
    private final XEditText xetNewPassword;
    private final XEditText xetConfirmPassword;
    private final Button btnSubmit;
    // variables
    private ForgetPasswordViewModel viewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 2, is the number of observable slots this binding tracks, matching
        // cases 0 and 1 of onFieldChange.
        super(bindingComponent, root, 2);
        // Seven view slots, indices 0 to 6, one per field below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.etPhone = (EditText) bindings[1];
        this.etPhone.setTag(null);
        this.etVerifyCode = (EditText) bindings[2];
        this.etVerifyCode.setTag(null);
        this.btnNext = (Button) bindings[3];
        this.btnNext.setTag(null);
        this.xetNewPassword = (XEditText) bindings[4];
        this.xetNewPassword.setTag(null);
        this.xetConfirmPassword = (XEditText) bindings[5];
        this.xetConfirmPassword.setTag(null);
        this.btnSubmit = (Button) bindings[6];
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation so the first executeBindings applies every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x4; every mask in executeBindings includes 0x4, so the
                // next pass rebinds all views whatever bits were set before.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, from the initial all-ones value until executeBindings
            // clears the field.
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
                // Only this id is accepted; any other id returns false and leaves the binding
                // untouched.
                case 89 :
                    setViewModel((ForgetPasswordViewModel) variable);
                    return true;
        }
        return variableSet;
    }

    public void setViewModel(ForgetPasswordViewModel viewModel) {
        // Places the view model in observable slot 1, so its notifications reach
        // onViewModelChanged through onFieldChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that the variable changed, then schedules
        // executeBindings rather than running it inline.
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFocusFlagChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onViewModelChanged((ForgetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Called for slot 0, the isSending field; only field id 0 sets bit 0x1, and any other id
     * returns false and causes no rebind.
     */
    private boolean onFocusFlagChanged(ObservableField<Boolean> focusFlag, int fieldId) {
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
    private boolean onViewModelChanged(ForgetPasswordViewModel viewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits and a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> isSending = null;
        Boolean isSendingGet = null;
        ReplyCommand submitCommand = null;
        ReplyCommand<String> verifyCodeCommand = null;
        ReplyCommand sendCodeCommand = null;
        ReplyCommand<String> phoneCommand = null;
        ReplyCommand<String> confirmPasswordCommand = null;
        ForgetPasswordViewModel viewModel = this.viewModel;
        ReplyCommand<String> passwordCommand = null;

        // Mask 0x7 covers all three bits. A change to isSending alone (0x1) refreshes only the
        // focus request, because 0x1 & 0x6 is zero and the command wiring below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSending
                    isSending = viewModel.isSending;
                }
                // Runs on every such pass, with null when there is no view model, so slot 0
                // follows the isSending field of whichever view model is current.
                updateRegistration(0, isSending);


                if (isSending != null) {
                    // read viewModel.isSending.get()
                    isSendingGet = isSending.get();
                }
        }
        // Commands are read only for a new view model or a full invalidation (0x2 or 0x4); with a
        // null view model they all stay null and are passed to the adapters as null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitCommand
                    submitCommand = viewModel.submitCommand;
                    // read viewModel.verifyCodeCommand
                    verifyCodeCommand = viewModel.verifyCodeCommand;
                    // read viewModel.sendCodeCommand
                    sendCodeCommand = viewModel.sendCodeCommand;
                    // read viewModel.phoneCommand
                    phoneCommand = viewModel.phoneCommand;
                    // read viewModel.confirmPasswordCommand
                    confirmPasswordCommand = viewModel.confirmPasswordCommand;
                    // read viewModel.passwordCommand
                    passwordCommand = viewModel.passwordCommand;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            EditTextBindingAdapters.editTextCommand(this.etPhone, (ReplyCommand)null, (ReplyCommand)null, (ReplyCommand<String>)phoneCommand);
            EditTextBindingAdapters.editTextCommand(this.etVerifyCode, (ReplyCommand)null, (ReplyCommand)null, (ReplyCommand<String>)verifyCodeCommand);
            ViewBindingAdapters.clickCommand(this.btnNext, sendCodeCommand, false);
            EditTextBindingAdapters.editTextCommand(this.xetNewPassword, (ReplyCommand)null, (ReplyCommand)null, (ReplyCommand<String>)passwordCommand);
            EditTextBindingAdapters.editTextCommand(this.xetConfirmPassword, (ReplyCommand)null, (ReplyCommand)null, (ReplyCommand<String>)confirmPasswordCommand);
            ViewBindingAdapters.clickCommand(this.btnSubmit, submitCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // isSendingGet is null when there is no view model or no field value, and it is handed
            // over boxed, so the adapter receives that null.
            EditTextBindingAdapters.requestFocusCommand(this.etVerifyCode, (Boolean)(isSendingGet));
        }
    }

    public static ForgetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag doesn't match this layout, throwing with the tag that was
        // found.
        if (!"layout/fragment_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetPasswordBinding(bindingComponent, view);
    }
}
