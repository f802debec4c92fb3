/*
 * Feeds the campaign rank list one page at a time. onLoad requests each page through
 * ActivityWebApi, getItemViewModel wraps every loaded CampaignRank in a CampaignRankViewModel, and
 * onBind gives every row the same item_campaign_integral_rank layout, which matches the single
 * view type.
 */
package com.lanlalin.blockymods.view.fragment.campaignrank;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignRank;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;

public class CampaignRankListModel extends PageListModel {

    public CampaignRankListModel(Context context, int emptyTextId) {
        super(context, emptyTextId);
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.CampaignIntegralRankItemViewModel, R.layout.item_campaign_integral_rank);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((CampaignRank) item);
    }

    public ListItemViewModel<CampaignRank> createItemViewModel(CampaignRank rank) {
        return new CampaignRankViewModel(context, rank);
    }

    @Override
    public void onLoad(int pageNo, int pageSize, OnResponseListener listener) {
        //最大页数设置为24
        if(pageNo > 24) {
            // Any page number above the cap, for example pageNo 25, is answered at once with an
            // empty PageData, and no web request is made.
            listener.onSuccess(new PageData<>());
            return;
        }
        // The listener is passed straight through, so the server's page result or error reaches
        // the caller unchanged.
        ActivityWebApi.getCampaignRankPage(context, pageNo, pageSize, listener);
    }
}
