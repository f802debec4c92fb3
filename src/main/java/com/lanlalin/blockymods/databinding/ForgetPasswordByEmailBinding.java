/*
 * Binds the email-reset form to a ForgetPasswordByEmailViewModel. The email field forwards text to
 * emailCommand, the send button runs sendCommand, and the button's enabled state follows the view
 * model's isEnabled field. setViewModel and the two change handlers set bits in mDirtyFlags and
 * request a rebind: 0x1 for the view model, 0x2 for isEnabled and 0x4 for a full invalidation.
 * executeBindings then consumes the bits and applies only the parts they cover. The view model
 * sits in observable slot 0 and isEnabled in slot 1.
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

import com.lanlalin.blockymods.view.fragment.forgetpasswordemail.ForgetPasswordByEmailViewModel;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class ForgetPasswordByEmailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout llRoot;
    private final EditText etEmail;
    private final Button btnSend;
    // variables
    private ForgetPasswordByEmailViewModel viewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ForgetPasswordByEmailBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, matching the two cases of onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.etEmail = (EditText) bindings[1];
        this.etEmail.setTag(null);
        this.btnSend = (Button) bindings[2];
        this.btnSend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces a full pass, since both masks used in executeBindings, 0x5 and
                // 0x7, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
                // The only accepted variable id; other ids return false.
                case 88 :
                    setViewModel((ForgetPasswordByEmailViewModel) variable);
                    return true;
        }
        return variableSet;
    }

    public void setViewModel(ForgetPasswordByEmailViewModel viewModel) {
        // Slot 0 observes the view model itself, routed to onViewModelChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ForgetPasswordByEmailViewModel) object, fieldId);
            case 1 :
                return onEnableFlagChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ForgetPasswordByEmailViewModel viewModel, int fieldId) {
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
    /**
     * Called for slot 1, isEnabled. Field id 0 sets bit 0x2 so the next pass re-reads the flag;
     * other ids are ignored.
     */
    private boolean onEnableFlagChanged(ObservableField<Boolean> enableFlag, int fieldId) {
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
            // Taking and zeroing the flags inside the lock means a change raised during the view
            // updates schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand<String> emailCommand = null;
        ObservableField<Boolean> isEnabled = null;
        boolean isEnabledGet = false;
        ReplyCommand sendCommand = null;
        ForgetPasswordByEmailViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEnabled
                    isEnabled = viewModel.isEnabled;
                }
                // Re-registers slot 1 to the current isEnabled field, or to null when no view
                // model is set, on each pass that reaches here.
                updateRegistration(1, isEnabled);


                // read viewModel.isEnabled.get(), unboxed with null as false
                isEnabledGet = android.databinding.DynamicUtil.safeUnbox(isEnabled != null ? isEnabled.get() : null);

                // Commands are read only for bits 0x1 or 0x4. A change of isEnabled alone (0x2)
                // leaves both command locals null, but the 0x5 block below that would use them is
                // skipped as well.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.emailCommand
                    emailCommand = viewModel.emailCommand;
                    // read viewModel.sendCommand
                    sendCommand = viewModel.sendCommand;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            EditTextBindingAdapters.editTextCommand(this.etEmail, (ReplyCommand)null, (ReplyCommand)null, (ReplyCommand<String>)emailCommand);
            ViewBindingAdapters.clickCommand(this.btnSend, sendCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or a null flag yields false, so the send button stays disabled
            // until isEnabled holds true.
            this.btnSend.setEnabled(isEnabledGet);
        }
    }

    public static ForgetPasswordByEmailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag doesn't match this layout, throwing with the tag that was
        // found.
        if (!"layout/fragment_forget_password_by_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetPasswordByEmailBinding(bindingComponent, view);
    }
}
