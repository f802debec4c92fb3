/*
 * Binds the login dialog to a LoginViewModel. The model drives account and password fields with
 * change commands, a login button whose enabled state follows rememberAccount, and several click
 * targets wired to its commands. A tips text takes its visibility from the login field of
 * AccountCenter.newInstance(). Six observable slots are handled, numbered 0 to 5 in onFieldChange:
 * the model in slot 1, its uid, rememberAccount and password fields in slots 2 to 4, and the
 * AccountCenter login field in slot 5. Each change sets its own bit, and executeBindings applies
 * only the groups whose masks meet the snapshot, with 0x40 meaning everything is stale.
 */
package com.lanlalin.blockymods.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.dialog.login.LoginViewModel;
import com.lanlalin.common.binding.adapter.EditTextBindingAdapters;
import com.lanlalin.common.binding.adapter.ViewBindingAdapters;
import com.lanlalin.common.command.ReplyCommand;

public class DialogLoginBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions; listing them makes mapBindings return
        // them too, at slots 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout17, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
    }
    // views
    public final android.widget.Button btnLogin;
    private final android.support.constraint.ConstraintLayout clInput;
    public final android.support.constraint.ConstraintLayout clRoot;
    public final android.widget.EditText etAccount;
    public final android.widget.EditText etPassword;
    private final android.widget.ImageView ivClear;
    public final android.widget.TextView tvRegister;
    public final android.widget.TextView tvForgot;
    public final android.widget.TextView tvTips;
    public final android.widget.TextView tvHeader;
    // variables
    private LoginViewModel viewModel;

    public DialogLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Six observable slots, matching the six cases in onFieldChange.
        super(bindingComponent, root, 6);
        // Ten views indexed by slot; each cast below relies on the layout keeping that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[5];
        this.btnLogin.setTag(null);
        this.clRoot = (android.support.constraint.ConstraintLayout) bindings[8];
        this.etAccount = (android.widget.EditText) bindings[1];
        this.etAccount.setTag(null);
        this.etPassword = (android.widget.EditText) bindings[2];
        this.etPassword.setTag(null);
        this.clInput = (android.support.constraint.ConstraintLayout) bindings[0];
        this.clInput.setTag(null);
        this.ivClear = (android.widget.ImageView) bindings[7];
        this.ivClear.setTag(null);
        this.tvRegister = (android.widget.TextView) bindings[3];
        this.tvRegister.setTag(null);
        this.tvForgot = (android.widget.TextView) bindings[4];
        this.tvForgot.setTag(null);
        this.tvTips = (android.widget.TextView) bindings[6];
        this.tvTips.setTag(null);
        this.tvHeader = (android.widget.TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls in every group mask below (0x42, 0x46, 0x4a, 0x52, 0x60), so the
                // first pass fills every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // This is the only variable id accepted; any other id returns false.
            case 131 :
                setLoginModel((LoginViewModel) variable);
                variableSet = true;
            break;
        default:
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoginModel(LoginViewModel LoginModel) {
        // Slot 1 now listens to this model; a whole-model change arrives as field id 0 in
        // onLoginModelChanged and sets 0x2.
        updateRegistration(1, LoginModel);
        this.viewModel = LoginModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAccountChanged((AccountCenter) object, fieldId);
            case 1 :
                return onLoginModelChanged((LoginViewModel) object, fieldId);
            case 2 :
                return onAccountTextChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onLoginEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onPasswordTextChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onLoginFlagChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onAccountChanged(AccountCenter Account, int fieldId) {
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
    private boolean onLoginModelChanged(LoginViewModel LoginModel, int fieldId) {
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
    private boolean onAccountTextChanged(ObservableField<String> AccountText, int fieldId) {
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
    private boolean onLoginEnabledChanged(ObservableField<Boolean> LoginEnabled, int fieldId) {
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
    private boolean onPasswordTextChanged(ObservableField<String> PasswordText, int fieldId) {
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
    private boolean onLoginFlagChanged(ObservableField<Boolean> LoginFlag, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made while views are being written
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand closeCommandLoginModelCloseCommand = null;
        ReplyCommand registerCommandLoginModelRegisterCommand = null;
        java.lang.Boolean rememberAccountLoginModelRememberAccountGet = false;
        ReplyCommand<java.lang.String> uidChangedCommandLoginModelUidChangedCommand = null;
        int loginFlagAccountIsLogin = 0;
        ReplyCommand clearCommandLoginModelClearCommand = null;
        ObservableField<java.lang.Boolean> loginEnabledLoginModelRememberAccount = null;
        boolean loginEnabled = false;
        ReplyCommand forgetPasswordCommandLoginModelForgetPasswordCommand = null;
        ObservableField<java.lang.String> accountTextLoginModelUid = null;
        java.lang.String accountTextLoginModelUidGet = null;
        ReplyCommand<java.lang.String> passwordChangedCommandLoginModelPasswordChangedCommand = null;
        ObservableField<java.lang.String> passwordTextLoginModelPassword = null;
        java.lang.String passwordTextLoginModelPasswordGet = null;
        ReplyCommand loginCommandLoginModelLoginCommand = null;
        LoginViewModel loginModel = this.viewModel;

        // 0x5e covers model, uid, rememberAccount, password and everything; the login-flag bit
        // 0x20 is handled apart below because that value is not read from the model.
        if ((dirtyFlags & 0x5eL) != 0) {


            // 0x42 = model or everything. The commands are plain fields, so a text change never
            // rereads them.
            if ((dirtyFlags & 0x42L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.closeCommand
                        closeCommandLoginModelCloseCommand = loginModel.closeCommand;
                        // read loginModel.clearCommand
                        clearCommandLoginModelClearCommand = loginModel.clearCommand;
                        // read loginModel.registerCommand
                        registerCommandLoginModelRegisterCommand = loginModel.registerCommand;
                        // read loginModel.forgetPasswordCommand
                        forgetPasswordCommandLoginModelForgetPasswordCommand = loginModel.forgetPasswordCommand;
                        // read loginModel.loginCommand
                        loginCommandLoginModelLoginCommand = loginModel.loginCommand;
                        // read loginModel.uidChangedCommand
                        uidChangedCommandLoginModelUidChangedCommand = loginModel.uidChangedCommand;
                        // read loginModel.passwordChangedCommand
                        passwordChangedCommandLoginModelPasswordChangedCommand = loginModel.passwordChangedCommand;
                    }
            }
            // 0x46: a set on uid (0x4) rereads only the account text, and slot 2 is re-registered
            // to the current model's uid field.
            if ((dirtyFlags & 0x46L) != 0) {


                    if (loginModel != null) {
                        // read loginModel.uid
                        accountTextLoginModelUid = loginModel.uid;
                    }
                    updateRegistration(2, accountTextLoginModelUid);


                    if (accountTextLoginModelUid != null) {
                        // read loginModel.uid.get()
                        accountTextLoginModelUidGet = accountTextLoginModelUid.get();
                    }
            }
            // 0x4a = rememberAccount, model or everything. The enabled value is the negation of
            // rememberAccount after null is unboxed to false. Example: null or false gives true,
            // so the button is enabled; true gives false, so it is disabled.
            if ((dirtyFlags & 0x4aL) != 0) {


                    if (loginModel != null) {
                        // read loginModel.rememberAccount
                        loginEnabledLoginModelRememberAccount = loginModel.rememberAccount;
                    }
                    updateRegistration(3, loginEnabledLoginModelRememberAccount);


                    if (loginEnabledLoginModelRememberAccount != null) {
                        // read loginModel.rememberAccount.get()
                        rememberAccountLoginModelRememberAccountGet = loginEnabledLoginModelRememberAccount.get();
                    }
                    // read !DynamicUtil.safeUnbox(loginModel.rememberAccount.get())
                    loginEnabled = DynamicUtil.safeUnbox(Boolean.valueOf(!DynamicUtil.safeUnbox(rememberAccountLoginModelRememberAccountGet)));
            }
            // 0x52: password text, the same pattern as uid but using slot 4.
            if ((dirtyFlags & 0x52L) != 0) {


                    if (loginModel != null) {
                        // read loginModel.password
                        passwordTextLoginModelPassword = loginModel.password;
                    }
                    updateRegistration(4, passwordTextLoginModelPassword);


                    if (passwordTextLoginModelPassword != null) {
                        // read loginModel.password.get()
                        passwordTextLoginModelPasswordGet = passwordTextLoginModelPassword.get();
                    }
            }
        }
        // 0x60 = login flag (0x20) or everything; a new model does not enter this block, since the
        // flag comes from AccountCenter.newInstance() and not from the model.
        if ((dirtyFlags & 0x60L) != 0) {

                    // read AccountCenter.newInstance().login
                    ObservableField<java.lang.Boolean> loginFlagAccountLoginFlag = AccountCenter.newInstance().login;
                    // Each pass registers slot 5 on the login field of the instance just obtained,
                    // so later sets on it reach onLoginFlagChanged.
                    updateRegistration(5, loginFlagAccountLoginFlag);

                    // read DynamicUtil.safeUnbox(AccountCenter.newInstance().login.get())
                    boolean accountIsLogin = DynamicUtil.safeUnbox(loginFlagAccountLoginFlag != null ? loginFlagAccountLoginFlag.get() : null);
                if((dirtyFlags & 0x60L) != 0) {
                    if(accountIsLogin) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read DynamicUtil.safeUnbox(AccountCenter.newInstance().login.get()) ? View.GONE : View.VISIBLE
                    loginFlagAccountIsLogin = accountIsLogin ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            this.btnLogin.setEnabled(loginEnabled);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The click and text-change commands are rebound together under 0x42; each
            // editTextCommand call passes null for its first two commands and the model's change
            // command last.
            ViewBindingAdapters.clickCommand(this.btnLogin, loginCommandLoginModelLoginCommand, false);
            EditTextBindingAdapters.editTextCommand(this.etAccount, (ReplyCommand) null, (ReplyCommand) null, uidChangedCommandLoginModelUidChangedCommand);
            EditTextBindingAdapters.editTextCommand(this.etPassword, (ReplyCommand) null, (ReplyCommand) null, passwordChangedCommandLoginModelPasswordChangedCommand);
            ViewBindingAdapters.clickCommand(this.clInput, registerCommandLoginModelRegisterCommand, false);
            ViewBindingAdapters.clickCommand(this.ivClear, closeCommandLoginModelCloseCommand, false);
            ViewBindingAdapters.clickCommand(this.tvRegister, forgetPasswordCommandLoginModelForgetPasswordCommand, false);
            ViewBindingAdapters.clickCommand(this.tvForgot, clearCommandLoginModelClearCommand, false);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text already matches, so
            // rebinding an unchanged uid leaves the field and its cursor as they are.
            TextViewBindingAdapter.setText(this.etAccount, accountTextLoginModelUidGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The same guarded write applies to the password field.
            TextViewBindingAdapter.setText(this.etPassword, passwordTextLoginModelPasswordGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Example: a login value of true hides tvTips with GONE; false, or null unboxed to
            // false, leaves it VISIBLE.
            this.tvTips.setVisibility(loginFlagAccountIsLogin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AccountCenter
        flag 1 (0x2L): loginModel
        flag 2 (0x4L): loginModel.uid
        flag 3 (0x8L): loginModel.rememberAccount
        flag 4 (0x10L): loginModel.password
        flag 5 (0x20L): AccountCenter.newInstance().login
        flag 6 (0x40L): null
        flag 7 (0x80L): AccountCenter.newInstance().login.get() ? View.GONE : View.VISIBLE (false)
        flag 8 (0x100L): AccountCenter.newInstance().login.get() ? View.GONE : View.VISIBLE (true)
    flag mapping end*/

    public static DialogLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // data binding error msg
        if (!"layout/dialog_login_0".equals(view.getTag())) {
            // Thrown when the root does not carry this layout's tag, before any view is mapped.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoginBinding(bindingComponent, view);
    }
}
