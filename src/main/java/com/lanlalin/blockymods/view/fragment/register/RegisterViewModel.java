/*
 * Backs the account registration screen. Commands from the layout call the package-private update
 * methods, which fill one LoginRegisterAccountForm created with the screen type. submitRegister
 * validates that form, adds device details and sends it through AccountRegisterModel. On success,
 * it saves the user and the typed account and password, then posts value 2 on the login/register
 * change token. Switching to login, setting the enabled flag and opening the protocol dialog are
 * separate methods reached through the commands.
 */
package com.lanlalin.blockymods.view.fragment.register;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.LoginRegisterAccountForm;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.ProtocolDialog;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.User;
import com.tendcloud.tenddata.TCAgent;

public class RegisterViewModel extends ViewModel {


    /**
     * Set from the password-visibility command, and starts as true.
     */
    public ObservableField<Boolean> enabled = new ObservableField<>(true);

    public ReplyCommand loginCommand = new ReplyCommand<>(LoginSwitchAction.create(this));
    public ReplyCommand protocolCommand = new ReplyCommand(ProtocolAction.create(this));
    public ReplyCommand<String> uidCommand = new ReplyCommand<>(UidAction.create(this));
    public ReplyCommand<String> passwordCommand = new ReplyCommand<>(PasswordAction.create(this));
    public ReplyCommand<String> confirmPasswordCommand = new ReplyCommand<>(ConfirmPasswordAction.create(this));
    public ReplyCommand<Boolean> passwordVisibleCommand = new ReplyCommand<>(PasswordVisibleAction.create(this));
    public ReplyCommand registerCommand = new ReplyCommand(RegisterAction.create(this));

    private Context context;

    private LoginRegisterAccountForm accountForm;

    public RegisterViewModel(Context context, int type) {
        this.context = context;

        // One form lives as long as the view model, so field updates accumulate until submit.
        accountForm = new LoginRegisterAccountForm(type);
    }

    final void updateUid(String uid) {
        accountForm.setUid(uid);
    }

    final void updatePassword(String password) {
        accountForm.setPassword(password);
    }

    final void updateConfirmPassword(String confirmPassword) {
        accountForm.setConfirmPassword(confirmPassword);
    }

    final void updatePasswordVisible(Boolean isVisible) {
        enabled.set(isVisible);
    }

    /**
     * Sends 0 on the change token and records a TCAgent event, and leaves the form as it is.
     */
    final void switchToLogin() {
        Messenger.getDefault().send(0, "token.change.login.or.register");
        TCAgent.onEvent(context, "regpage_login");
    }

    final void submitRegister() {
        // Checks stop at the first failing rule and show one toast. The uid must be present, have
        // at least 4 characters, not be numeric by CommonUtils.isNumeric, and not contain google,
        // twitter or facebook in any letter case. The password must be present with at least 6
        // characters, and the confirmation must be present and equal. For example, uid
        // "MyFacebookFan" lowercases to contain "facebook" and is rejected.
        if (accountForm != null) {
            if (accountForm.getUid() == null) {
                //Please input Accounts
                TipToastUtils.showNegativeTip(context, R.string.account_account_empty);
            } else if (accountForm.getUid().length() < 4) {
                //The account must be longer than 4 bits
                TipToastUtils.showNegativeTip(context, R.string.account_account_less_4);
            } else if (CommonUtils.isNumeric(accountForm.getUid())) {
                TipToastUtils.showNegativeTip(context, R.string.account_is_numeric);
            } else if (accountForm.getUid().toLowerCase().contains("google") ||
                    accountForm.getUid().toLowerCase().contains("twitter") ||
                    accountForm.getUid().toLowerCase().contains("facebook")) {
                //The Account contains illegal character
                TipToastUtils.showNegativeTip(context, R.string.has_illegal_character);
            } else if (accountForm.getPassword() == null) {
                //Please input your password
                TipToastUtils.showNegativeTip(context, R.string.account_password_empty);
            } else if (accountForm.getPassword().length() < 6) {
                //The password characters must be longer than 6 bits
                TipToastUtils.showNegativeTip(context, R.string.account_password_less_6);
            } else if (accountForm.getConfirmPassword() == null) {
                //Please enter to confirm the password
                TipToastUtils.showNegativeTip(context, R.string.account_confirm_password_empty);
            } else if (!accountForm.getPassword().equals(accountForm.getConfirmPassword())) {
                //The passwords entered twice are inconsistent
                TipToastUtils.showNegativeTip(context, R.string.account_password_not_compare);
            } else {
                //fill info
                try {
                    // A failure while adding device details is only printed, and registration
                    // still goes ahead.
                    CommonUtils.fillDeviceInfo(context, accountForm);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                new AccountRegisterModel(accountForm).loadData(context, new OnResponseListener<User>() {
                    @Override
                    public void onSuccess(User result) {
                        onRegisterSuccess(result);
                    }

                    public void onRegisterSuccess(User user) {
                        // After saving the returned user, the uid and password typed into the form
                        // are what get stored in shared preferences.
                        CommonUtils.saveUserAccount(user);
                        //记录最新的用户名
                        SharedUtils.putString(context, "save.account.num", accountForm.getUid());
                        //记录最新的密码
                        SharedUtils.putString(context, "save.password", accountForm.getPassword());

                        TCAgent.onEvent(context, "enter_useroage", "App");
                        // Value 2 on this token, unlike the 0 sent by switchToLogin.
                        Messenger.getDefault().send(2, "token.change.login.or.register");
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Server codes 101 and 3 get their own messages, and any other code is
                        // shown with its number.
                        if (code == 101) {
                            TipToastUtils.showNegativeTip(context, R.string.account_exist);
                        } else if (code == 3) {
                            TipToastUtils.showNegativeTip(context, R.string.has_illegal_character);
                        } else {
                            TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                        }

                        //注册失败
                        TCAgent.onEvent(context, "reg_failed", message);
                    }

                    @Override
                    public void onServerError(int code) {
                        TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                        //注册失败
                        TCAgent.onEvent(context, "reg_failed", String.valueOf(code));
                    }
                });
            }
        }
    }

    /**
     * Opens a new protocol dialog on each call.
     */
    final void showProtocol() {
        new ProtocolDialog(context).show();
    }
}
