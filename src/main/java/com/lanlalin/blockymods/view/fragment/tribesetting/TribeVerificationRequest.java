/*
 * Sends the tribe free-verification setting to the server and reports the result. The passed field
 * is set false before the call and back to true on every outcome: success, error code or server
 * failure. On success the shared TribeCenter verification value takes the server's reply, and
 * turning verification on is logged as a TalkingData event.
 */
package com.lanlalin.blockymods.view.fragment.tribesetting;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ClanResponse;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

public class TribeVerificationRequest {
    public void requestVerification(final Context context, int freeVerify, final ObservableField<Boolean> loading) {
        loading.set(false);
        TribeRequests.getClanInfo(context, freeVerify, new OnResponseListener<ClanResponse>() {
            @Override
            public void onSuccess(ClanResponse response) {
                // Stores the value from the response, not the requested freeVerify, so shared
                // state matches what the server accepted.
                TribeCenter.newInstance().verification.set(response.getFreeVerify());
                loading.set(true);
                /**
                 * 收集请求数据
                 */
                if (response.getFreeVerify() == 1) TCAgent.onEvent(context, "clan_verfree_open");
            }

            @Override
            public void onError(int code, String message) {
                // Only codes 7006 and 7003 show a tip. Other error codes just restore the field
                // without a message.
                if (code == 7006) {
                    TipToastUtils.showPositiveTip(context,R.string.tribe_verification_no_tribe);
                }
                else if (code == 7003){
                    TipToastUtils.showPositiveTip(context,R.string.tribe_verification_not_chief);
                }
                loading.set(true);
            }

            @Override
            public void onServerError(int errorId) {
                TipToastUtils.showNegativeTip(context,HttpUtils.getHttpErrorMsg(context, errorId));
                loading.set(true);
            }
        });
    }
}
