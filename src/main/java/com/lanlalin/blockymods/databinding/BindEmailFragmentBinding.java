/*
 * Ties the bind-email layout's two panels, two code fields and two submit buttons to a
 * BindEmailViewModel. The view model's isCodeButtonEnabled field picks which panel is shown, and
 * isRequestIdle drives the email submit button's enabled state. Both are watched observables whose
 * changes set bits in mDirtyFlags through onFieldChange. executeBindings snapshots and clears
 * those bits, then recomputes and applies only the values whose mask matches. An observable change
 * therefore updates just its own views, while a view-model swap or invalidateAll refreshes all of
 * them.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanlalin.blockymods.view.fragment.bindemail.BindEmailViewModel;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class BindEmailFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout layoutRoot;

    private final LinearLayout layoutEmail;

    private final EditText editEmailCode;

    private final Button buttonEmailSubmit;

    private final LinearLayout layoutPhone;

    private final EditText editPhoneCode;

    private final Button buttonPhoneSubmit;

    private BindEmailViewModel mViewModel;
    /**
     * Bits: 0x1 isCodeButtonEnabled, 0x2 view model, 0x4 isRequestIdle, 0x8 full rebind set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BindEmailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Three local field ids (0 to 2) are watched, while mapBindings collects seven views at
        // indices 0 to 6.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutEmail = (LinearLayout) bindings[1];
        this.layoutEmail.setTag(null);
        this.editEmailCode = (EditText) bindings[2];
        this.editEmailCode.setTag(null);
        this.buttonEmailSubmit = (Button) bindings[3];
        this.buttonEmailSubmit.setTag(null);
        this.layoutPhone = (LinearLayout) bindings[4];
        this.layoutPhone.setTag(null);
        this.editPhoneCode = (EditText) bindings[5];
        this.editPhoneCode.setTag(null);
        this.buttonPhoneSubmit = (Button) bindings[6];
        this.buttonPhoneSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 22 is the only accepted variable; others return false.
            case 22:
                setViewModel((BindEmailViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(BindEmailViewModel ViewModel) {
        // The view model is watched as local field 1; bit 0x2 then refreshes commands, panel
        // visibility and button state, since 0x2 is in masks 0xb, 0xa and 0xe.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 isCodeButtonEnabled, 1 view model, 2
        // isRequestIdle. Each handler sets its bit only for field id 0, a whole-observable change.
        switch (localFieldId) {
            case 0:
                return onChangeEmailValid((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModel((BindEmailViewModel) object, fieldId);
            case 2:
                return onChangeSubmitEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmailValid(android.databinding.ObservableField<java.lang.Boolean> EmailValid, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(BindEmailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSubmitEnabled(android.databinding.ObservableField<java.lang.Boolean> SubmitEnabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a change during the updates
            // below sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> emailValid = null;
        int layoutEmailVisibility = 0;
        BindEmailViewModel viewModel = mViewModel;
        int layoutPhoneVisibility = 0;
        ReplyCommand viewModelPhoneSubmitCmd;
        ReplyCommand viewModelEmailSubmitCmd;
        ReplyCommand<String> viewModelEmailCodeChangeCmd;
        boolean submitEnabled;
        ReplyCommand<String> viewModelPhoneCodeChangeCmd;
        // 0xf covers every bit, so this block runs on any pending change; the else branch only
        // supplies defaults for an empty flag set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb = 0x8|0x2|0x1: full rebind, new view model or isCodeButtonEnabled change. A null
            // view model leaves emailValid null, so nothing is watched as field 0 and safeUnbox
            // reads the value as false.
            if ((dirtyFlags & 0xbL) != 0) {
                // read viewModel.emailValid
                if (viewModel != null) {
                    emailValid = viewModel.isCodeButtonEnabled;
                }
                updateRegistration(0, emailValid);
                boolean boolEmailValid = DynamicUtil.safeUnbox(emailValid != null ? emailValid.get() : null);
                if ((dirtyFlags & 0xbL) != 0) {
                    if (boolEmailValid) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                    }
                }
                // True shows layoutEmail and hides layoutPhone; false, including the null case,
                // shows only layoutPhone.
                if (boolEmailValid) {
                    layoutEmailVisibility = View.VISIBLE;
                } else {
                    layoutEmailVisibility = View.GONE;
                }
                layoutPhoneVisibility = boolEmailValid ? View.GONE : View.VISIBLE;
            }
            // 0xa = full rebind or new view model: the command objects are read only then, because
            // a change to either watched boolean field does not replace them.
            if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                viewModelPhoneCodeChangeCmd = viewModel.verifyCodeCommand;
                viewModelEmailCodeChangeCmd = viewModel.emailCommand;
                viewModelEmailSubmitCmd = viewModel.sendCodeCommand;
                viewModelPhoneSubmitCmd = viewModel.bindCommand;
            } else {
                viewModelPhoneSubmitCmd = null;
                viewModelEmailSubmitCmd = null;
                viewModelEmailCodeChangeCmd = null;
                viewModelPhoneCodeChangeCmd = null;
            }
            // 0xe = full rebind, new view model or isRequestIdle change. Example: only
            // isRequestIdle fires, so flags are 0x4; 0x4&0xb and 0x4&0xa are 0, and only
            // buttonEmailSubmit's enabled state is rewritten.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.submitEnabled
                ObservableField<Boolean> viewModelSubmitEnabled;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.isRequestIdle;
                } else {
                    viewModelSubmitEnabled = null;
                }
                updateRegistration(2, viewModelSubmitEnabled);
                submitEnabled = DynamicUtil.safeUnbox(viewModelSubmitEnabled != null ? viewModelSubmitEnabled.get() : null);
            } else {
                submitEnabled = false;
            }
        } else {
            viewModelPhoneSubmitCmd = null;
            viewModelEmailSubmitCmd = null;
            layoutPhoneVisibility = 0;
            layoutEmailVisibility = 0;
            submitEnabled = false;
            viewModelPhoneCodeChangeCmd = null;
            viewModelEmailCodeChangeCmd = null;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.layoutEmail.setVisibility(layoutEmailVisibility);
            this.layoutPhone.setVisibility(layoutPhoneVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The first two command slots get null; only the text-change command is bound to each
            // code field.
            EditTextBindingAdapters.editTextCommand(this.editEmailCode, (ReplyCommand) null, (ReplyCommand) null, viewModelEmailCodeChangeCmd);
            ViewBindingAdapters.clickCommand(this.buttonEmailSubmit, viewModelEmailSubmitCmd, false);
            EditTextBindingAdapters.editTextCommand(this.editPhoneCode, (ReplyCommand) null, (ReplyCommand) null, viewModelPhoneCodeChangeCmd);
            ViewBindingAdapters.clickCommand(this.buttonPhoneSubmit, viewModelPhoneSubmitCmd, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only buttonEmailSubmit follows isRequestIdle; buttonPhoneSubmit's enabled state is
            // not bound here.
            this.buttonEmailSubmit.setEnabled(submitEnabled);
        }
    }

    /**
     * Throws unless the root carries the bind-email layout marker tag, putting the actual tag in
     * the message.
     */
    public static BindEmailFragmentBinding bind(View root, DataBindingComponent bindingComponent) {
        // root view must have a tag
        if (!"layout/fragment_bind_email_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new BindEmailFragmentBinding(bindingComponent, root);
    }
}
