/*
 * Supplies the campaign game list. onLoad fetches games through ActivityWebApi, puts a
 * CampaignGame(true) at the front, passes the list to the caller's listener and then sends the
 * rank and integral refresh messages. Each entry becomes an introduce model when isFirst is true
 * and a regular game row otherwise, and onBind picks the matching binding variable and layout by
 * the same test, which gives two view types.
 */
package com.lanlalin.blockymods.view.fragment.campaigngame;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignGame;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.WebErrorHandler;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class CampaignGameListModel extends DataListModel {

    @Override
    public ListItemViewModel getItemViewModel(Object object) {
        // The cast assumes the loaded list holds CampaignGame objects, as onDataLoaded's parameter
        // type expects.
        return createItemViewModel((CampaignGame) object);
    }

    public CampaignGameListModel(Context context, int emptyTipResId) {
        super(context, emptyTipResId);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel itemViewModel) {
        // This branch must agree with createItemViewModel, or a layout is bound to the wrong model
        // type.
        if (((CampaignGame) itemViewModel.getItem()).isFirst()) {
            itemBinding.set(BR.CampaignGameIntroduceItemViewModel, R.layout.item_campaign_game_introduce);
        } else {
            itemBinding.set(BR.CampaignGameItemViewModel, R.layout.item_campaign_game);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two layouts that onBind can choose.
        return 2;
    }

    public ListItemViewModel<CampaignGame> createItemViewModel(CampaignGame campaignGame) {
        if (campaignGame.isFirst()) {
            return new CampaignGameIntroduceItemViewModel(context, campaignGame);
        }
        return new CampaignGameItemViewModel(context, campaignGame);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        ActivityWebApi.getCampaignGames(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // The raw List is passed on unchecked; its elements are cast only when item models
                // are built.
                onDataLoaded((List) result);
            }

            public void onDataLoaded(List<CampaignGame> datas) {
                // Inserting at index 0 puts the introductory row first on every load; this changes
                // the list the web call returned, so that list must support add.
                datas.add(0, new CampaignGame(true));
                listener.onSuccess(datas);
                // Both messages go out only after a successful load and after the listener already
                // holds the data.
                Messenger.getDefault().sendNoMsg("token.refresh.campaign.rank");
                Messenger.getDefault().sendNoMsg("token.refresh.campaign.integral");
            }
            @Override
            public void onError(int code, String message) {
                // WebErrorHandler sees the code before the listener does, and no refresh messages
                // are sent on failure.
                WebErrorHandler.handleError(context, code);
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int code) {
                // A toast shows the HTTP error text for the code, and then the listener receives
                // the same code.
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                listener.onServerError(code);
            }
        });
    }

    @Override
    public String getRefreshToken() {
        // This list's refresh token, in the same form as the rank and integral tokens sent after
        // each load.
        return "token.refresh.campaign.game";
    }
}
