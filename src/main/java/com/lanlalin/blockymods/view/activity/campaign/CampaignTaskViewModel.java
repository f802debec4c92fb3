/*
 * Backs one campaign task row with two actions: claiming the task's reward from the server and
 * jumping to the task itself. A successful claim shows a reward dialog, updates the integral and
 * finished-task count in CampaignCenter, and reports an analytics event chosen by task type. It
 * then posts messages asking for the rank and the task list to be reloaded. Jumping only posts the
 * task type for CampaignViewModel to act on.
 */
package com.lanlalin.blockymods.view.activity.campaign;

import android.content.Context;

import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.blockymods.entity.CampaignTask;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.WebErrorHandler;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;

public class CampaignTaskViewModel extends ListItemViewModel<CampaignTask> {
    public ReplyCommand clickCommand = new ReplyCommand(this::requestReward);
    public ReplyCommand goCommand = new ReplyCommand(this::goToTask);

    @Override
    public CampaignTask getItem() {
        // Gives the same result as the superclass getItem, reached through getTask.
        return getTask();
    }

    public CampaignTaskViewModel(Context context, CampaignTask item) {
        super(context, item);
    }

    public CampaignTask getTask() {
        return super.getItem();
    }

    private void requestReward() {
        ActivityWebApi.getCampaignRewardState(context, item.getId(), new OnResponseListener<Integer>() {
            @Override
            public void onSuccess(Integer state) {
                DialogUtils.newsInstant().showCampaignGetTaskRewardDialog(context, item.getIntegralReward());
                // The server's reply value is stored as the new integral total, not added to the
                // old one.
                CampaignCenter.newInstance().integral.set(state);
                // Each successful claim lowers the finished-task count by exactly one.
                CampaignCenter.newInstance().subtractTaskFinished(1);
                reportTaskEvent();
                // CampaignViewModel reloads the rank on the first message, and the second goes out
                // on the list model's refresh token.
                Messenger.getDefault().sendNoMsg("token.refresh.campaign.rank");
                Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.campaign.task");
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

    private void reportTaskEvent() {
        // Type is the task's list index. Indices 0 to 3 each map to one event, and any other index
        // reports nothing.
        switch (item.getType()) {
            case 1:
                TCAgent.onEvent(context, "worldcup_task_clan");
                break;
            case 3:
                TCAgent.onEvent(context, "worldcup_task_cubes");
                break;
            case 0:
                TCAgent.onEvent(context, "worldcup_task_gold");
                break;
            case 2:
                TCAgent.onEvent(context, "worldcup_task_skill");
                break;
        }
    }

    private void goToTask() {
        Messenger.getDefault().send(item.getType(), "token.go.campaign.task");
    }
}
