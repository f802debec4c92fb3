/*
 * Requests the share reward from AccountApi, guarded by a SharedUtils boolean keyed by
 * "share.success.email" plus the current user id. Each of the three response callbacks shows a
 * toast and broadcasts the close-loading-dialog intent. Only onSuccess sets the flag, so a failed
 * request can be retried on a later call.
 */
package com.lanlalin.blockymods.view.fragment.share;

import android.content.Context;
import android.content.Intent;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.AccountApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.SharedUtils;

public class ShareRewardHelper {
    // The reward is requested only once per user
    public void sendShareReward(final Context context, String email) {
        // For user id 42 the key is "share.success.email42". When the flag is set, the method
        // returns with no request, toast or broadcast, so a loading dialog opened by the caller
        // gets no close broadcast from here.
        if (!SharedUtils.getBoolean(context, "share.success.email" + AccountCenter.newInstance().userId.get())) {
            AccountApi.receiveShareReward(context, email, new OnResponseListener() {
                @Override
                public void onError(int code, String message) {
                    TipToastUtils.showNegativeTip(context, R.string.share_reward_failed);
                    context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                }

                @Override
                public void onSuccess(Object result) {
                    TipToastUtils.showPositiveTip(context, R.string.share_reward_success);
                    context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                    // The key is recomputed from the user id current when the response arrives. It
                    // is written after the toast and broadcast.
                    SharedUtils.putBoolean(context, "share.success.email" + AccountCenter.newInstance().userId.get(), true);
                }

                @Override
                public void onServerError(int code) {
                    TipToastUtils.showNegativeTip(context, R.string.share_reward_failed);
                    context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                }
            });
        }
    }
}
