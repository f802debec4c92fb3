/*
 * Logs the device in automatically: it requests an auth token, stores the returned binding flag,
 * user id and token in AccountCenter, marks the account logged in and persists it, then requests
 * the user profile and records the outcome in AppInfoCenter. Both failure callbacks of the token
 * request set the auth-success flag to false. Error 1004 also clears the stored user id, at most
 * once per helper instance.
 */
package com.lanlalin.blockymods.view.activity.start;

import android.content.Context;
import android.util.Log;

import com.lanlalin.adsoversea.FireBaseUtil;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.AppInfoCenter;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.entity.AuthTokenResponse;
import com.lanlalin.greendao.entity.User;

public class AutoLoginHelper {

    /**
     * Caps the 1004 user-id reset. attemptCount lives in the instance, so a new helper starts
     * counting from zero again.
     */
    private final int maxAttempts = 1;
    private int attemptCount = 0;

    public void autoLogin(Context context) {
        AccountApi.getAuthToken(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                saveAuthToken((AuthTokenResponse) o);
            }

            public void saveAuthToken(AuthTokenResponse authTokenResponse) {
                // The four fields are set before putAccountInfo so the persisted copy holds the
                // new values. The profile request starts before the success flag is raised.
                AccountCenter.newInstance().hasBinding.set(authTokenResponse.isHasBinding());
                AccountCenter.newInstance().userId.set(authTokenResponse.getUserId());
                AccountCenter.newInstance().token.set(authTokenResponse.getAccessToken());
                AccountCenter.newInstance().login.set(true);
                AccountCenter.putAccountInfo();
                updateUserInfo(context);
                AppInfoCenter.newInstance().setAuthTokenSuccess(true);
            }

            @Override
            public void onError(int code, String message) {
                // On error 1004 the stored user id is reset once.
                if (code == 1004) {
                    // Trace: the first 1004 sees 0 < 1, sets the user id to 0 and the count to 1.
                    // A second 1004 sees 1 < 1 as false and leaves the id alone.
                    if (attemptCount < maxAttempts) {
                        AccountCenter.newInstance().userId.set(0L);
                        attemptCount++;
                    }
                }
                AppInfoCenter.newInstance().setAuthTokenSuccess(false);
            }

            @Override
            public void onServerError(int code) {
                Log.e("autoToken", code + "");
                AppInfoCenter.newInstance().setAuthTokenSuccess(false);
            }
        });
    }

    public void updateUserInfo(Context context) {
        AccountApi.getUserInfo(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                saveUser((User) o);
            }

            public void saveUser(User user) {
                AccountCenter.updateAccount(user);
            }

            @Override
            public void onError(int code, String message) {
                Log.e("updateUserInfo", message + "");
                FireBaseUtil.logEvent(context, "is_new_user");
            }

            @Override
            public void onServerError(int code) {
                Log.e("updateUserInfo", code + "");
            }
        });
    }

}
