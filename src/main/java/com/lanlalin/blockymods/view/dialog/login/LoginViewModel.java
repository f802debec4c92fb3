/*
 * A data-binding view model for the login dialog. It keeps two copies of the credentials:
 * observable fields the layout displays, and a LoginRegisterAccountForm that is actually
 * submitted. The constructor fills both from saved preferences, and afterwards the uid and
 * password change commands update only the form. Each button command calls one method that either
 * submits the form through LoginRequestHandler, starts a third-party sign-in through SdkManager,
 * or opens another screen, and most of them also record an analytics event.
 */
package com.lanlalin.blockymods.view.dialog.login;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.SdkManager;
import com.lanlalin.blockymods.databinding.DialogLoginBinding;
import com.lanlalin.blockymods.entity.LoginRegisterAccountForm;
import com.lanlalin.blockymods.interfaces.ThirdPartLoginCallback;
import com.lanlalin.blockymods.view.activity.account.AccountActivity;
import com.lanlalin.blockymods.view.fragment.forgetpasswordemail.ForgetPasswordByEmailFragment;
import com.lanlalin.blockymods.view.fragment.login.LoginRequestHandler;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

public class LoginViewModel extends ViewModel implements ThirdPartLoginCallback {

    /**
     * Displayed values, written only by loadSavedAccount; typing does not update them, only
     * loginForm.
     */
    public ObservableField<String> uid = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    /**
     * Left unset here, so it holds null until the view writes it; the field itself, not its value,
     * is handed to the login request.
     */
    public ObservableField<Boolean> rememberAccount = new ObservableField<>();

    public ReplyCommand loginCommand = new ReplyCommand(this::login);
    public ReplyCommand registerCommand = new ReplyCommand(this::goToRegister);
    public ReplyCommand facebookCommand = new ReplyCommand(this::loginWithFacebook);
    public ReplyCommand accountLoginCommand = new ReplyCommand(this::loginWithAccount);
    public ReplyCommand twitterCommand = new ReplyCommand(this::loginWithTwitter);
    public ReplyCommand googleCommand = new ReplyCommand(this::loginWithGoogle);
    public ReplyCommand forgetPasswordCommand = new ReplyCommand(this::forgetPassword);
    public ReplyCommand<String> uidChangedCommand = new ReplyCommand<>(this::setUid);
    public ReplyCommand<String> passwordChangedCommand = new ReplyCommand<>(this::setPassword);
    public ReplyCommand clearCommand = new ReplyCommand(this::clearInputs);
    public ReplyCommand closeCommand = new ReplyCommand(this::closeLogin);

    private Context viewContext;
    private DialogLoginBinding binding;
    private LoginRegisterAccountForm loginForm;

    public LoginViewModel(Context context, DialogLoginBinding dialogBinding) {
        this.viewContext = context;
        this.binding = dialogBinding;
        // The form must be created before loadSavedAccount, which writes into it.
        loginForm = new LoginRegisterAccountForm();
        loadSavedAccount();
    }

    final void setUid(String uid) {
        loginForm.setUid(uid);
    }

    final void setPassword(String password) {
        loginForm.setPassword(password);
    }

    final void closeLogin() {
        // The isFinishing check stops a repeated close tap from logging a second event or
        // finishing twice; a context that is not an Activity makes this a no-op.
        if (viewContext instanceof Activity && !((Activity) viewContext).isFinishing()) {
            TCAgent.onEvent(viewContext, "login_close");
            ((Activity) viewContext).finish();
        }
    }
    private void loadSavedAccount()
    {
        String savedAccount = SharedUtils.getString(viewContext, "save.account.num");
        String savePassword = SharedUtils.getString(viewContext, "save.password");

        // A null or empty saved value is skipped, so that field stays null and the form keeps its
        // default value.
        if (savedAccount!=null&&!"".equals(savedAccount)) {
            uid.set(savedAccount);
            loginForm.setUid(savedAccount);
        }
        if (savePassword!=null&&!"".equals(savePassword)) {
            password.set(savePassword);
            loginForm.setPassword(savePassword);
        }
    }

    final void loginWithFacebook() {
        SdkManager.getInstance().onPrepare(viewContext, this);
        TCAgent.onEvent(viewContext, "third_facebook");
    }

    final void loginWithAccount() {
        // Only an AccountActivity host starts this sign-in; with any other context nothing
        // happens.
        if (viewContext instanceof AccountActivity) {
            SdkManager.getInstance().onAccountActivity((AccountActivity) viewContext);
        }
    }

    final void loginWithTwitter() {
        SdkManager.getInstance().onFinish(viewContext, this);
        TCAgent.onEvent(viewContext, "third_twitter");
    }

    final void loginWithGoogle() {
        // Unlike closeLogin, this casts without a check, so the context must be an Activity.
        SdkManager.getInstance().onActivityAttach((Activity) viewContext);
        TCAgent.onEvent(viewContext, "third_google");
    }

    final void goToRegister() {
        // The message is sent before finish so a listener elsewhere can open the register dialog
        // while this one closes.
        Messenger.getDefault().sendNoMsg("token.show.register.dialog");
        TCAgent.onEvent(viewContext, "enter_click_reg");
        ((Activity)viewContext).finish();

    }

    /**
     * Public so LoginDialog's Done key handler can call it; it submits loginForm with whatever the
     * change commands last stored.
     */
    public void login() {
        showLoginFragment(viewContext, loginForm);
        TCAgent.onEvent(viewContext, "enter_login");
    }

    final void forgetPassword() {
        TemplateUtils.startTemplate(viewContext, ForgetPasswordByEmailFragment.class, viewContext.getString(R.string.item_view_forget_password));
        TCAgent.onEvent(viewContext, "enter_click_email_re");
    }

    public void showLoginFragment(final Context context, LoginRegisterAccountForm form) {
        // A new handler is created for each attempt and given the same context, form and remember
        // flag.
        new LoginRequestHandler().loginAccount(context, form, rememberAccount);
    }


    /**
     * Only hides the soft keyboard for both input fields; the entered text and loginForm are left
     * as they are. The null check covers a view model built without a binding.
     */
    final void clearInputs() {
        if (binding != null) {
            CommonUtils.hideKeyboard(viewContext, binding.etPassword);
            CommonUtils.hideKeyboard(viewContext, binding.etAccount);
        }
    }
}
