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
     * Only success reaches the listener. A server error shows a toast, and onError does nothing,
     * so the listener gets no call in either failure case.
     */
    public void requestRank(Context context, String rankType, String gameId, OnDataListener<CampaignRank> listener){
        GameWebApi.getCampaignRank(context, rankType, gameId, new OnResponseListener(){
            @Override
            public void onSuccess(Object o) {
                notifySuccess((CampaignRank) o);
            }

            public void notifySuccess(CampaignRank o) {
                listener.onSuccess(o);
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }
}
