/*
 * Registers accounts and sets passwords through the account web API, showing toasts on failure.
 * loadData sends the form given at construction, which stays null with the no-argument
 * constructor. submitPassword checks the password pair and then takes one of two routes. It either
 * sets the password for the signed-in user, or first creates an account and stores its token in
 * AccountCenter, then sets the password for the new user when a dialog is given. A successful
 * password save marks the account logged in, saves its number and password in shared preferences,
 * posts login messages and cancels the dialog.
 */
package com.lanlalin.blockymods.view.fragment.register;

import android.app.Dialog;
import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.LoginRegisterAccountForm;
import com.lanlalin.blockymods.entity.SetPasswordForm;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.model.IDefaultModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.entity.AuthTokenResponse;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.greendao.entity.User;
import com.tendcloud.tenddata.TCAgent;

public class AccountRegisterModel implements IDefaultModel<User> {

    private LoginRegisterAccountForm accountForm;

    public AccountRegisterModel() {
    }

    public AccountRegisterModel(LoginRegisterAccountForm accountForm) {
        this.accountForm = accountForm;
    }

    @Override
    public void loadData(Context context, OnResponseListener<User> listener) {
        AccountApi.register(context, accountForm, listener);
    }

    /**
     * Checks run in order and stop at the first failure: null password, fewer than 6 characters,
     * then mismatch with the confirmation. For example, "abc12" fails the length check before any
     * comparison.
     */
    public void submitPassword(Context context, Dialog dialog, SetPasswordForm WebApi, boolean isLogged) {
        //检查密码
        if (WebApi.getPassword() == null) {
            TipToastUtils.showNegativeTip(context, R.string.account_confirm_password_empty);
        } else if (WebApi.getPassword().length() < 6) {
            TipToastUtils.showNegativeTip(context, R.string.account_password_less_6);
        } else if (!WebApi.getPassword().equals(WebApi.getConfirmPassword())) {
            TipToastUtils.showNegativeTip(context, R.string.account_password_not_compare);
        } else {
            // isLogged picks the route. A signed-in user gets the stored user id put on the form,
            // while anyone else has an account created first.
            if (isLogged) {
                WebApi.setUserId(AccountCenter.newInstance().userId.get());
                registerWithPassword(context, dialog, WebApi);
            } else {
                loginWithToken(context, dialog, WebApi);
            }
        }
    }


    public void loginWithToken(final Context context, final Dialog dialog, final SetPasswordForm form) {
        AccountApi.createAccount(context, new OnResponseListener<AuthTokenResponse>() {
            @Override
            public void onSuccess(AuthTokenResponse result) {
                applyAuthToken(result);
            }

            public void applyAuthToken(AuthTokenResponse response) {
                //保存token，保存account当前账户登陆状态
                AccountCenter.logout();
                AccountCenter.newInstance().hasBinding.set(response.isHasBinding());
                AccountCenter.newInstance().userId.set(response.getUserId());
                AccountCenter.newInstance().token.set(response.getAccessToken());
                AccountCenter.newInstance().login.set(true);
                AccountCenter.putAccountInfo();
                // Without a dialog, the new account is only logged in and announced. With one, its
                // password is set next, which needs the dialog because registerWithPassword
                // cancels it on success.
                if (dialog != null) {
                    form.setUserId(response.getUserId());
                    registerWithPassword(context, dialog, form);
                } else {
                    Messenger.getDefault().sendNoMsg("token.login.success");
                }
            }

            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeTip(context, R.string.create_account_failed);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }


    /**
     * Runs only after a user id is on the form, from either route in submitPassword.
     */
    private void registerWithPassword(final Context context, final Dialog dialog, final SetPasswordForm WebApi) {
        AccountApi.setPassword(context,WebApi, new OnResponseListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                AccountCenter.newInstance().nickName.set(context.getString(R.string.more_fragment_visitor));
                AccountCenter.newInstance().login.set(true);
                AccountCenter.newInstance().hasPassword.set(true);
                AccountCenter.putAccountInfo();
                // 缓存用户最新的用户名和密码
                SharedUtils.putString(context, "save.account.num", String.valueOf(AccountCenter.newInstance().userId.get()));
                SharedUtils.putString(context, "save.password", WebApi.getPassword());
                TipToastUtils.showPositiveTip(context, R.string.account_register_success);
                Messenger.getDefault().sendNoMsg("token.login.success");
                Messenger.getDefault().send(1, "token.account");
                TCAgent.onEvent(context, "password_suc");
                // dialog is dereferenced here, so callers must pass a non-null dialog.
                dialog.cancel();
            }

            @Override
            public void onError(int code, String message) {
                //password setting failed
                TCAgent.onEvent(context, "password_failed", String.valueOf(code));
                TipToastUtils.showNegativeTip(context, R.string.account_password_set_password_failed);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

}
