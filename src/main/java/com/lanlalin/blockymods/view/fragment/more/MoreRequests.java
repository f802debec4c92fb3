/*
 * Fire-and-forget server calls for the more screen, each handled by an anonymous listener that
 * writes the result into shared AccountCenter state or into a caller-supplied observable field. No
 * method returns anything, so callers see results only through those side effects. Failures are
 * handled differently by each call: recharge errors are dropped silently, user-info errors are
 * only logged, and the third-party-pay flag falls back to false.
 */
package com.lanlalin.blockymods.view.fragment.more;

import android.content.Context;
import android.databinding.ObservableField;
import android.util.Log;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.RechargeEntity;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.PaymentRepository;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.greendao.entity.User;
import com.tendcloud.tenddata.TCAgent;

public class MoreRequests {

    public void fetchRechargeInfo(final Context context) {
        // The listener is raw, so onSuccess receives Object and casts it to RechargeEntity; any
        // other payload type throws ClassCastException.
        PaymentRepository.fetchRecharge(context, new OnResponseListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onServerError(int code) {
            }

            @Override
            public void onSuccess(Object o) {
                saveRechargeInfo((RechargeEntity) o);
            }

            public void saveRechargeInfo(RechargeEntity rechargeEntity) {
                // Diamonds and golds are both set before putAccountInfo, so the persisted account
                // info carries both new values together.
                AccountCenter.newInstance().diamonds.set(rechargeEntity.getDiamonds());
                AccountCenter.newInstance().golds.set(rechargeEntity.getGolds());
                AccountCenter.putAccountInfo();
            }
        });
    }

    public void fetchUserInfo(Context context) {
        AccountApi.getUserInfo(context, new OnResponseListener<User>() {
            @Override
            public void onError(int code, String message) {
                Log.e("updateUserInfo", message);
            }

            @Override
            public void onServerError(int code) {
                Log.e("updateUserInfo", String.valueOf(code));
            }

            @Override
            public void onSuccess(User user) {
                saveUser(user);
            }

            public void saveUser(User user) {
                // Overwrites the token on the fetched user with the one already held in
                // AccountCenter before updateAccount stores it, so the stored account keeps the
                // current token whatever the response carried.
                user.setAccessToken(AccountCenter.newInstance().token.get());
                AccountCenter.updateAccount(user);
            }
        });
    }

    /**
     * The caller's field is captured by the listener and updated later on each outcome: the server
     * value on success, false on either kind of error.
     */
    public void checkThirdPartyPay(Context context, ObservableField<Boolean> thirdPartyPay) {
        PaymentRepository.fetchBooleanFlag(context, new OnResponseListener<Boolean>() {

            @Override
            public void onError(int code, String message) {
                thirdPartyPay.set(false);
            }

            @Override
            public void onServerError(int code) {
                thirdPartyPay.set(false);
            }

            @Override
            public void onSuccess(Boolean showThirdPayFlag) {
                onThirdPartyPayResult(showThirdPayFlag);
            }

            public void onThirdPartyPayResult(Boolean showThirdPayFlag) {
                thirdPartyPay.set(showThirdPayFlag);
                // The flag is unboxed here, so a null success value throws NullPointerException
                // after the field has already been set to null.
                if (showThirdPayFlag) {
                    // The analytics event fires only when the flag is true, so it counts entries
                    // where third-party pay is shown.
                    TCAgent.onEvent(context, "thirdpay_entertime");
                }
            }
        });
    }
}
