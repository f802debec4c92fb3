/*
 * Fetches the account's VIP state from the server. On success it writes the VIP flag and expiry
 * date into AccountCenter and persists the account info. Errors and server errors are ignored, so
 * the stored values stay as they were.
 */
package com.lanlalin.blockymods.view.fragment.vip;

import android.content.Context;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.BuyVipEntity;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.web.OnResponseListener;

public class VipInfoLoader {

    public VipInfoLoader() {

    }

    public void loadVipInfo(Context context) {
        AccountApi.getVipInfo(context, new OnResponseListener<BuyVipEntity>() {

            @Override
            public void onError(int code, String message) {
                //do nothing
            }

            @Override
            public void onServerError(int code) {
            }

            @Override
            public void onSuccess(BuyVipEntity result) {
                saveVipInfo(result);
            }
        });
    }

    /**
     * Both fields are set before putAccountInfo, so the persisted account info includes the new
     * values.
     */
    private void saveVipInfo(BuyVipEntity result) {
        AccountCenter.newInstance().vip.set(result.getVip());
        AccountCenter.newInstance().expireDate.set(result.getExpireDate());
        AccountCenter.putAccountInfo();
    }
}
