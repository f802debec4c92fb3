/*
 * Fetches the campaign's integral count and rank from ActivityWebApi and writes each result into
 * the observable fields of CampaignCenter.newInstance() instead of returning it. Error codes go to
 * WebErrorHandler and HTTP failures become a toast. On either failure the fields stay unchanged.
 */
package com.lanlalin.blockymods.view.activity.campaign;

import android.content.Context;

import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.blockymods.entity.CampaignRank;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.WebErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;

public class CampaignDataLoader {
    private Context context;

    public CampaignDataLoader(Context context) {
        this.context = context;
    }

    public void loadIntegral() {
        ActivityWebApi.getCampaignTicketCount(context, new OnResponseListener<Integer>() {
            @Override
            public void onSuccess(Integer taskIntegralCount) {
                CampaignCenter.newInstance().integral.set(taskIntegralCount);
            }

            @Override
            public void onError(int code, String message) {
                // The message text is dropped; only the code is passed to WebErrorHandler.
                WebErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int statusCode) {
                // The HTTP status is turned into readable text through HttpUtils before it is
                // shown.
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, statusCode));
            }
        });
    }

    public void loadRank() {
        ActivityWebApi.getCampaignRank(context, new OnResponseListener<CampaignRank>() {
            @Override
            public void onSuccess(CampaignRank carmpignRank) {
                // A zero integral shows "-" whatever the rank. For example, integral 0 with rank
                // 57 gives "-", and integral 12 with rank 57 gives "57".
                CampaignCenter.newInstance().rank.set(carmpignRank.getIntegral() == 0 ? "-" : String.valueOf(carmpignRank.getRank()));
            }

            @Override
            public void onError(int code, String message) {
                WebErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int statusCode) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, statusCode));
            }
        });
    }
}
