/*
 * Requests the dress-shop ad status from the account service and then either shows the ad button
 * or goes on to claim the ad reward. requestAdInfo is the shared first step. It passes the info on
 * only for a non-null response with status 1, after forcing the ad type to 2. For any other
 * status, both fetchAdInfo and fetchRewardAd do nothing. Claiming a reward shows a dialog,
 * replaces the account's diamond and gold values with the server's, broadcasts a money refresh and
 * hides the button once no further plays remain.
 */
package com.lanlalin.blockymods.view.activity.dress;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.DressAdsInfo;
import com.lanlalin.blockymods.entity.DressAdsReward;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.AdsDressRewardDialog;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.blockymods.web.error.AccountErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.utils.HttpUtils;

public class DressAdsHelper {



    /**
     * 根据广告状态设置, 控制按钮显示和隐藏
     *
     * @param adShown 是否可见
     */
    public void fetchAdInfo(final Context context, final ObservableField<Boolean> adShown) {
        requestAdInfo(context, new OnDataListener<DressAdsInfo>() {
            @Override
            public void onSuccess(DressAdsInfo data) {
                markAdShown(adShown, data);
            }
        });
    }

    /**
     * 显示广告按钮
     */
    private static void markAdShown(ObservableField adButton, DressAdsInfo info) {
        // The button becomes visible on every status-1 response; no field of the info is
        // consulted.
        adButton.set(true);
    }


    /**
     * 获取广告信息
     */
    public void requestAdInfo(final Context context, final OnDataListener<DressAdsInfo> onDataListener){
        AccountApi.getDressAdsInfo(context, new OnResponseListener<DressAdsInfo>() {

            @Override
            public void onSuccess(DressAdsInfo dressAdsInfo) {
                onInfoLoaded(dressAdsInfo);
            }

            private void onInfoLoaded(DressAdsInfo dressAdsInfo) {
                // A null response or any status other than 1 is dropped without calling the
                // listener, so callers see neither success nor error and the button keeps its
                // current state.
                if (dressAdsInfo != null && dressAdsInfo.getStatus() == 1) {
                    dressAdsInfo.setAdType(2);
                    onDataListener.onSuccess(dressAdsInfo);
                }
            }

            @Override
            public void onError(int code, String message) {
                AccountErrorHandler.onError(context,code);
            }

            @Override
            public void onServerError(int code) {
                // Both failure kinds go to AccountErrorHandler here, while the reward request
                // below shows a toast for server errors instead.
                AccountErrorHandler.onServerError(context,code);
            }
        });
    }



    /**
     * 获取广告信息后领取广告奖励
     */
    public void fetchRewardAd(final Context context,final ObservableField<Boolean> adShown){
        requestAdInfo(context, new OnDataListener<DressAdsInfo>() {
            @Override
            public void onSuccess(DressAdsInfo data) {
                handleAdInfo(context,adShown, data);
            }
        });
    }



    private void handleAdInfo(Context context, ObservableField adButton, DressAdsInfo dressAdsInfo) {
        requestAdReward(context,dressAdsInfo,adButton);
    }

    /**
     * 获取广告奖励
     */
    private void requestAdReward(final Context context, final DressAdsInfo info,final ObservableField<Boolean> adButton){

        AccountApi.getDressAdsReward(context, new OnResponseListener<DressAdsReward>() {
            @Override
            public void onSuccess(DressAdsReward dressAdsReward) {
                onRewardReceived(dressAdsReward);
            }

            private void onRewardReceived(DressAdsReward dressAdsReward) {
                // info is the snapshot fetched before the reward was claimed, so the dialog and
                // the nextQty check below use pre-claim values.
                new AdsDressRewardDialog(context,info).show();
                // The reward's diamond and gold values replace the current ones rather than being
                // added to them.
                AccountCenter.newInstance().diamonds.set(dressAdsReward.getDiamonds());
                AccountCenter.newInstance().golds.set(dressAdsReward.getGolds());
                context.sendBroadcast(new Intent("com.lanlalin.game.fresh.money"));
                // A nextQty of 0 hides the button; any other value, including a negative one,
                // keeps it visible.
                adButton.set(info.getNextQty() != 0);
            }

            @Override
            public void onError(int code, String message) {
                AccountErrorHandler.onError(context,code);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context,code));
            }
        });
    }


    public void broadcastAdInfo(Context context, DressAdsInfo info) {
        // Receivers registered for this action get the info under the "game.shop.ad.info" extra.
        Intent intent = new Intent("com.lanlalin.game.dress.shop.show.ad");
        intent.putExtra("game.shop.ad.info", info);
        context.sendBroadcast(intent);
    }
}
