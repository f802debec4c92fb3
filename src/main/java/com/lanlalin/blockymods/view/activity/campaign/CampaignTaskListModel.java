/*
 * Feeds the campaign task list. It loads tasks from ActivityWebApi, tags each with its position as
 * its type, and wraps each in a CampaignTaskViewModel bound to item_campaign_task. Failures are
 * shown to the user here and also passed on to the caller's listener.
 */
package com.lanlalin.blockymods.view.activity.campaign;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignTask;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.WebErrorHandler;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

public class CampaignTaskListModel extends DataListModel<CampaignTask> {


    public CampaignTaskListModel(Context context, int emptyTextId) {
        super(context, emptyTextId);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBind(me.tatarka.bindingcollectionadapter.ItemView itemBinding, int position, ListItemViewModel<CampaignTask> item) {
        // Every row binds its item view model to the CampaignItemViewModel variable of the single
        // item layout, matching the view type count of 1.
        itemBinding.set(BR.CampaignItemViewModel, R.layout.item_campaign_task);
    }

    @Override
    public ListItemViewModel<CampaignTask> getItemViewModel(CampaignTask entity) {
        return createItemViewModel(entity);
    }

    @Override
    public String getRefreshToken() {
        // This is the token that CampaignTaskViewModel posts a RefreshMsg on after a reward is
        // claimed.
        return "token.refresh.campaign.task";
    }

    public ListItemViewModel<CampaignTask> createItemViewModel(CampaignTask item) {
        return new CampaignTaskViewModel(context, item);
    }

    @Override
    public void onLoad(OnResponseListener<List<CampaignTask>> listener) {
        ActivityWebApi.getCampaignTasks(context, new OnResponseListener<List<CampaignTask>>() {
            @Override
            public void onSuccess(List<CampaignTask> campaignTasks) {
                int taskLength = campaignTasks.size();
                for (int i = 0; i < taskLength; i++) {
                    // The type is the task's index in the server list, and the task view models
                    // switch on it. For example, the fourth task gets type 3, so it reports the
                    // cubes event and, in CampaignViewModel, goes to goToCreateTribe. A different
                    // server order changes these mappings.
                    campaignTasks.get(i).setType(i);
                }
                listener.onSuccess(campaignTasks);
            }

            @Override
            public void onError(int code, String message) {
                WebErrorHandler.handleError(context, code);
                // The listener is still told of the failure after the shared handler runs, so the
                // list model sees it too.
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int statusCode) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, statusCode));
                listener.onServerError(statusCode);
            }
        });
    }
}
