/*
 * Loads one rank board, a rank type for a game, page by page and maps each CampaignRank to a row
 * view model. Page 0 takes two requests: first the rank page, then the campaign rank entry. That
 * entry is flagged as first and placed at the front before the page is handed on. Later pages pass
 * straight through. Rows flagged first get their own layout, hence two view types. Pages from 50
 * on are answered locally without a request.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailrank;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignRank;
import com.lanlalin.blockymods.entity.RankInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.GameWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.interfaces.OnDataListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class RankPageListModel extends PageListModel {

    String rankType;
    String gameId;

    public RankPageListModel(Context context, int size, String rankType, String gameId) {
        super(context, size);
        this.rankType = rankType;
        this.gameId = gameId;
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // the entry marked as first has its own layout
        if(((CampaignRank) item.getItem()).isFirst()){
            itemBinding.set(BR.GameDetailRankPageItemViewModel, R.layout.item_game_detail_first_rank);
        }else {
            itemBinding.set(BR.GameDetailRankPageItemViewModel, R.layout.item_game_detail_rank);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must stay equal to the number of distinct layouts chosen in onBind.
        return 2;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((CampaignRank) item);
    }

    /**
     * getItemViewModel only casts and delegates here, so overriding this changes the row model for
     * every item.
     */
    public ListItemViewModel<CampaignRank> createItemViewModel(CampaignRank item){
        return new CampaignRankItemViewModel(context, item);
    }


    @Override
    public void onLoad(int page, int pageSize, OnResponseListener listener) {
        // pages from 50 on are returned empty
        if(page < 50){
            GameWebApi.getRank(context, rankType, gameId, page, pageSize, new OnResponseListener(){

                @Override
                public void onSuccess(Object o) {
                    onRankInfo((RankInfo<CampaignRank>) o);
                }

                public void onRankInfo(RankInfo<CampaignRank> rankInfo) {
                    PageData<CampaignRank> loadedPageData = rankInfo.getPageData();
                    // the first page starts with the campaign rank entry, when it loads
                    if(page == 0){
                        // The page listener is called only inside this callback, so page 0 reaches
                        // the list after both requests finish. CampaignRankRequest calls back with
                        // null on failure, so a failed campaign request still delivers the page.
                        new CampaignRankRequest().requestRank(context, rankType, gameId, new OnDataListener<CampaignRank>() {
                            @Override
                            public void onSuccess(CampaignRank data) {
                                if(data != null){
                                    data.setFirst(true);
                                    // This inserts into the page's own data list, so page 0 holds
                                    // one more item than pageSize when the entry exists: 20
                                    // requested, 21 delivered.
                                    loadedPageData.getData().add(0, data);
                                }
                                listener.onSuccess(loadedPageData);
                            }
                        });
                    }
                    else listener.onSuccess(loadedPageData);
                }

                @Override
                public void onError(int code, String message) {
                    listener.onError(code, message);
                }

                @Override
                public void onServerError(int code) {
                    // The toast is shown before the failure is passed on to the page listener.
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                    listener.onServerError(code);
                }
            });
        }
        else {
            listener.onSuccess(new PageData<CampaignRank>());
        }
    }
}
