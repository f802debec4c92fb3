/*
 * Runs one sign-in request while a loading dialog is shown, then reacts to its result. On success
 * it opens an ads reward dialog, whose listener later opens the reward summary. It then sends
 * messenger tokens to close the weekly dialog and refresh the balance. On either failure path it
 * shows a failure tip, and every outcome sends the same close-loading broadcast.
 */
package com.lanlalin.blockymods.view.dialog.weeksign;

import android.content.Context;
import android.content.Intent;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.DailySignInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.AdsRewardDialog;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.tendcloud.tenddata.TCAgent;

public class SignInHelper {
    /**
     * iconUrl and rewardName only feed the final reward dialog; signInId only labels the success
     * analytics event.
     */
    public void requestSignIn(Context context, String iconUrl, String rewardName, long signInId, DailySignInfo info) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        AccountApi.signIn(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // The reward summary appears only when the ads dialog fires its listener, not
                // directly after success.
                new AdsRewardDialog(context, info)
                        .setListener(() -> showRewardDialog(context, iconUrl, rewardName))
                        .show();
                // WeekSignDialog listens for this token and dismisses itself with its exit
                // animation.
                Messenger.getDefault().sendNoMsg("token.close.week.dialog");
                Messenger.getDefault().sendNoMsg("token.refresh.money");
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                TCAgent.onEvent(context, "sign_in_success", String.valueOf(signInId));
            }

            @Override
            public void onError(int errorCode, String message) {
                // Error responses and server errors are handled the same way: a failure tip plus
                // the close-loading broadcast.
                TipToastUtils.showNegativeTip(context, context.getString(R.string.week_sign_in_failed));
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
            }

            @Override
            public void onServerError(int responseCode) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.week_sign_in_failed));
                context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
            }
        });
    }

    private static void showRewardDialog(Context context, String iconUrl, String rewardName) {
        new CampaignIntegralRewardDialog(context)
                .addReward(iconUrl, rewardName)
                .show();
    }
}
