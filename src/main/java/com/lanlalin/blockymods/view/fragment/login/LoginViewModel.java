/*
 * Backs the login layout: the account, password and loading fields are exposed to data binding,
 * and each button is a ReplyCommand that runs one handler. Text-change commands copy typed values
 * into a single LoginRegisterAccountForm. The constructor prefills that form from the credentials
 * LoginRequestHandler saves after a uid/password login. Pressing login passes the form to
 * LoginRequestHandler.legacyLogin, which drives the loading field; third-party buttons go through
 * SdkManager.
 */
package com.lanlalin.blockymods.view.fragment.login;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.SdkManager;
import com.lanlalin.blockymods.entity.LoginRegisterAccountForm;
import com.lanlalin.blockymods.interfaces.ThirdPartyLoginCallback;
import com.lanlalin.blockymods.view.activity.account.AccountActivity;
import com.lanlalin.blockymods.view.fragment.forgetpasswordemail.ForgetPasswordByEmailFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

public class LoginViewModel extends ViewModel
        implements ThirdPartyLoginCallback {

    public ObservableField<String> account = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();

    public ObservableField<Boolean> loading = new ObservableField<>();

    private Context context;
    /**
     * Single form instance changed by the change commands and read by onLoginClick; it is not
     * re-created between attempts.
     */
    private LoginRegisterAccountForm loginForm;
    public ReplyCommand loginCommand = new ReplyCommand<>(this::onLoginClick);
    public ReplyCommand registerCommand = new ReplyCommand<>(this::onRegisterClick);
    public ReplyCommand facebookCommand = new ReplyCommand<>(this::onFacebookClick);
    public ReplyCommand thirdPartyCommand = new ReplyCommand<>(this::onThirdPartyClick);
    public ReplyCommand twitterCommand = new ReplyCommand<>(this::onTwitterClick);
    public ReplyCommand googleCommand = new ReplyCommand<>(this::onGoogleClick);
    public ReplyCommand forgetPasswordCommand = new ReplyCommand<>(this::openForgetPassword);

    final void openForgetPassword() {
        TemplateUtils.startTemplate(context, ForgetPasswordByEmailFragment.class,
                context.getString(R.string.item_view_forget_password));
    }

    /**
     * Keeps the form in step with the account field as the user types, since onLoginClick reads
     * the form and not the field.
     */
    public ReplyCommand<String> uidChangedCommand = new ReplyCommand<>(uid -> {
        setUid(uid);
    });

    final void setUid(String uid) {
        loginForm.setUid(uid);
    }

    public ReplyCommand<String> passwordChangedCommand = new ReplyCommand<>(password -> {
        setPassword(password);
    });

    final void setPassword(String password) {
        loginForm.setPassword(password);
    }

    public LoginViewModel(Context context) {
        this.context = context;
        loginForm = new LoginRegisterAccountForm();
        loadSavedAccount();
    }

    /**
     * Sets both the visible field and the form, so login works without editing. Null or empty
     * saved values leave both unset.
     */
    private void loadSavedAccount() {

        String savedAccount = SharedUtils.getString(context, "save.account.num");
        String savedPassword = SharedUtils.getString(context, "save.password");

        if (savedAccount != null && !"".equals(savedAccount)) {
            account.set(savedAccount);
            loginForm.setUid(savedAccount);
        }

        if (savedPassword != null && !"".equals(savedPassword)) {
            password.set(savedPassword);
            loginForm.setPassword(savedPassword);
        }

    }

    final void onRegisterClick() {
        Messenger.getDefault().send(0x001, "token.change.login.or.register");

        TCAgent.onEvent(context, "loginpage_reg");
    }

    final void onLoginClick() {
        login(context, loginForm);
        TCAgent.onEvent(context, "click_login");
    }

    public void login(Context context, LoginRegisterAccountForm form) {
        // finishAfterLogin is false, so a platform success opens the main screen instead of
        // finishing, and code 1002 broadcasts the switch message instead of navigating.
        new LoginRequestHandler().legacyLogin(context, form, loading, false);
    }

    final void onFacebookClick() {
        // This view model is passed as the ThirdPartyLoginCallback for the SDK result.
        SdkManager.getInstance().loginWithFacebook(context, this);
        TCAgent.onEvent(context, "third_facebook");
    }

    final void onThirdPartyClick() {
        // The context must be an AccountActivity or the cast fails; the Google handler below has
        // the same requirement.
        SdkManager.getInstance().loginWithThirdParty((AccountActivity) context);
    }

    final void onTwitterClick() {
        SdkManager.getInstance().loginWithTwitter(context, this);
        TCAgent.onEvent(context, "third_twitter");
    }

    final void onGoogleClick() {
        SdkManager.getInstance().loginWithGoogle((Activity) (AccountActivity) context);
        TCAgent.onEvent(context, "third_google");
    }

}
