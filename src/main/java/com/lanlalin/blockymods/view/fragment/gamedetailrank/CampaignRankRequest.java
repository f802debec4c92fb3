/*
 * Fetches the single campaign rank entry for a rank type and game. Every outcome of the web call
 * ends in exactly one listener.onSuccess call, with the entry or with null.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailrank;

import android.content.Context;

import com.lanlalin.blockymods.entity.CampaignRank;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.utils.HttpUtils;

public class CampaignRankRequest {

    /**
     * A failure hands the listener null, so the caller goes on without the rank. A server error
     * also shows a toast.
     */
    public void requestRank(Context context, String rankType, String gameId, OnDataListener<CampaignRank> listener){
        GameWebApi.getCampaignRank(context, rankType, gameId, new OnResponseListener(){
            @Override
            public void onSuccess(Object o) {
                // The response is cast to CampaignRank, so any other response type would throw a
                // ClassCastException here instead of reaching the listener.
                notifySuccess((CampaignRank) o);
            }

            public void notifySuccess(CampaignRank o) {
                listener.onSuccess(o);
            }

            @Override
            public void onError(int code, String message) {
                // Unlike onServerError, this path shows no toast; the code and message are
                // dropped.
                listener.onSuccess(null);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                listener.onSuccess(null);
            }
        });
    }
}
