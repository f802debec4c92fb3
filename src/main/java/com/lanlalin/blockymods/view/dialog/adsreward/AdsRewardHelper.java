/*
 * Claims an ad-watching reward for the signed-in account through AccountApi and shows the outcome.
 * Without a login it only opens the login dialog. Otherwise it stores the claim time and sends the
 * request; on success it shows a reward dialog, then writes the returned diamond and gold balances
 * into AccountCenter and persists them. Errors lead to a login prompt or a negative tip.
 */
package com.lanlalin.blockymods.view.dialog.adsreward;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.RechargeEntity;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.SharedUtils;
import com.tendcloud.tenddata.TCAgent;

public class AdsRewardHelper {
    @Deprecated
    public void requestRechargeInfo(Context context, int type, OnResponseListener<RechargeEntity> listener){
        AccountApi.getRechargeInfo(context, type, listener);
    }

    public void claimAdsReward(final Context context, final int type){
        if(!AccountCenter.newInstance().login.get()){
            // The cast requires context to be an Activity; any other Context throws
            // ClassCastException here and again in the error path below.
            ActivityNavigator.startLoginDialog((Activity) context, context.getString(R.string.sign_in_after_login));
            return;
        }

        // The timestamp is written before the request is sent, so it is recorded even when the
        // claim later fails.
        SharedUtils.putLong(context,"last.time.watch.ads", System.currentTimeMillis());
        AccountApi.receiveAdsReward(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                showReward((RechargeEntity) o);
            }

            private void showReward(RechargeEntity rechargeEntity) {
                // Currency 1 picks the ic_diamond icon and any other value picks ic_gold; the
                // reward quantity is shown as text beside it.
                new CampaignIntegralRewardDialog(context)
                        .addReward(rechargeEntity.getCurrency()==1?R.mipmap.ic_diamond :R.mipmap.ic_gold,String.valueOf(rechargeEntity.getRewardQuantity()))
                        .show();
                // Balances are replaced with the totals in the response rather than added to, and
                // putAccountInfo then persists the updated account.
                AccountCenter.newInstance().diamonds.set(rechargeEntity.getDiamonds());
                AccountCenter.newInstance().golds.set(rechargeEntity.getGolds());
                AccountCenter.putAccountInfo();
            }

            @Override
            public void onError(int code, String message) {
                // Code 7 reopens the login dialog, 6002 and 6003 each show their own tip, and any
                // other code shows the generic failure tip.
                if(code== 7){
                    ActivityNavigator.startLoginDialog((Activity) context, context.getString(R.string.sign_in_after_login));
                }
                else if (code == 6002) {
                    TipToastUtils.showNegativeLongTip(context, R.string.sign_in_has_get);
                }
                else if (code == 6003) {
                    TipToastUtils.showNegativeLongTip(context, R.string.sign_in_no_power);
                }
                else {
                    TipToastUtils.showNegativeLongTip(context, R.string.email_attachment_received_failed);
                }
            }

            @Override
            public void onServerError(int code) {
                // Server errors also log an analytics event before the same generic failure tip.
                TCAgent.onEvent(context, "main_ads_reward_fail");

                TipToastUtils.showNegativeLongTip(context, R.string.email_attachment_received_failed);
            }
        });
    }
}
