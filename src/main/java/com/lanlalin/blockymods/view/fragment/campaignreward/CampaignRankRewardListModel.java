/*
 * Loads the reward table once from ActivityWebApi and turns it into a list with a header row and a
 * footer row. handleRewardData puts a marker reward flagged first at index 0 and one flagged last
 * at the end, and writes the remaining time into the timeLeft field the caller owns, before it
 * hands the list to the listener. onBind and createItemViewModel both decide by the isFirst and
 * isLast flags, so the marker rows get the top and bottom layouts and view models and every other
 * row gets the plain reward row.
 */
package com.lanlalin.blockymods.view.fragment.campaignreward;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignRankReward;
import com.lanlalin.blockymods.entity.CampaignRankRewardWithTime;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.WebErrorHandler;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

public class CampaignRankRewardListModel extends DataListModel {

    /**
     * Owned by the caller and set on each successful load, so whoever holds it sees the remaining
     * time the server reported.
     */
    private ObservableField<Long> timeLeft;

    public CampaignRankRewardListModel(Context context, int emptyTextId, ObservableField<Long> timeLeft) {
        super(context, emptyTextId);
        this.timeLeft = timeLeft;
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel item) {
        // isFirst is checked before isLast, so a reward carrying both flags would get the top
        // layout.
        if (((CampaignRankReward) item.getItem()).isFirst()) {
            itemBinding.set(BR.CampaignRankRewardTopItemViewModel, R.layout.item_campaign_rank_reward_top);
        } else if (((CampaignRankReward) item.getItem()).isLast()) {
            itemBinding.set(BR.CampaignRankRewardBottomItemViewModel, R.layout.item_campaign_rank_reward_bottom);
        } else {
            itemBinding.set(BR.CampaignRankRewardItemViewModel, R.layout.item_campaign_rank_reward);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Three view types: top, bottom and plain row, the same branches as onBind.
        return 3;
    }

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((CampaignRankReward) item);
    }

    public ListItemViewModel<CampaignRankReward> createItemViewModel(CampaignRankReward reward) {
        // The same flag order as onBind is used, so each row's view model class matches the layout
        // chosen for it there.
        return reward.isFirst() ? new CampaignRewardItemViewModel(context, reward) : reward.isLast() ?
                new CampaignRewardBottomViewModel(context, reward) : new CampaignRankRewardItemViewModel(context, reward);
    }

    @Override
    public void onLoad(OnResponseListener listener) {

        ActivityWebApi.getCampaignRankReward(context, new OnResponseListener<CampaignRankRewardWithTime>() {
            @Override
            public void onSuccess(CampaignRankRewardWithTime result) {
                handleRewardData(result);
            }

            @Override
            public void onError(int code, String error) {
                // The error is first shown through WebErrorHandler and then forwarded unchanged,
                // so the list model still hears about the failure.
                WebErrorHandler.handleError(context, code);
                listener.onError(code, error);
            }

            @Override
            public void onServerError(int errorCode) {
                // A negative toast shows the HTTP error message for the code before the code is
                // passed on to the listener.
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, errorCode));
                listener.onServerError(errorCode);
            }

            public void handleRewardData(CampaignRankRewardWithTime result) {
                // The result's list is changed in place, and the insert at 0 happens before the
                // append: three server rewards become five rows, the first marker, the three
                // rewards, then the last marker.
                result.getRewardList().add(0, new CampaignRankReward(true, false));
                result.getRewardList().add(new CampaignRankReward(false, true));
                // timeLeft is set before onSuccess, so the countdown is already updated when the
                // rows arrive.
                timeLeft.set(result.getTimeLeft());

                listener.onSuccess(result.getRewardList());
            }
        });
    }
}
