/*
 * Backs one row of a tribe task list and holds the task and its tab's task type. The row's
 * claimCommand reaches onItemClick through TribeTaskItemClickAction, and the current status picks
 * either the accept request or the reward request. A successful response moves status forward, and
 * errors show tips. A successful claim also sends a message on token.tribe.task with the task
 * type; TribeTaskPageViewModel listens on that token to reload the matching tab.
 */
package com.lanlalin.blockymods.view.fragment.tribetask;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeTaskList;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.GetContributionDialog;
import com.lanlalin.blockymods.view.fragment.tribehas.TribeInfoModel;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

public class TribeTaskItemViewModel extends ListItemViewModel<TribeTaskList> {

    /**
     * Seeded from item.getStatus() as the row is built, after the superclass constructor has run;
     * after that, only the request callbacks below change it.
     */
    public ObservableField<Integer> status = new ObservableField<>(item.getStatus());

    public ReplyCommand claimCommand = new ReplyCommand<>(TribeTaskItemClickAction.create(this));

    /**
     * Sent with each request; 0 logs the group analytics events and 1 logs the personal ones.
     */
    private int taskType;

    public TribeTaskItemViewModel(Context context, TribeTaskList item, int taskType){
        super(context, item);

        this.taskType = taskType;
    }

    @Override
    public TribeTaskList getItem() {
        return getTask();
    }

    public TribeTaskList getTask(){
        return super.getItem();
    }

    /**
     * Only status 0 (accept) and status 2 (claim) do anything, so a tap after accepting (status 1)
     * or after claiming (status 3) is ignored. The request is sent first, and a taskType other
     * than 0 or 1 sends it without logging an event.
     */
    public void onItemClick() {
        switch (status.get()){
            case 0:
                acceptTask();
                if(taskType == 0){
                    TCAgent.onEvent(context, "clan_task_group_accept");
                }
                if(taskType == 1){
                    TCAgent.onEvent(context,"clan_task_personal_accept");
                }
                break;
            case 2:
                claimReward();
                if(taskType == 0){
                    TCAgent.onEvent(context, "clan_task_group_award");
                }
                if(taskType == 1){
                    TCAgent.onEvent(context, "clan_task_personal_award");
                }
                break;
        }
    }

    private void acceptTask(){
        // On success the row moves to status 1. Codes 7004 and 7016 show tips, other error codes
        // are silent, and server failures show the message that HttpUtils maps from the code.
        TribeRequests.getTribeTaskStatus(context, item.getId(), taskType, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                status.set(1);
            }

            @Override
            public void onError(int code, String message) {
                switch (code){
                    case 7004:
                        TipToastUtils.showNegativeTip(context,R.string.tribe_not_elder);
                        break;
                    case 7016:
                        TipToastUtils.showNegativeTip(context,R.string.tribe_task_get_max_tasks);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context,code));
            }
        });
    }

    public void claimReward() {
        TribeRequests.getTribeTaskProgress(context, (long) item.getId(), taskType, new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                // In order: reload golds, set status 3, send on token.tribe.has, show the dialog
                // with the item's experience and currency rewards, then send taskType on
                // token.tribe.task.
                TribeInfoModel.loadGolds(context);
                status.set(3);
                Messenger.getDefault().sendNoMsg("token.tribe.has");

                new GetContributionDialog(context)
                        .setIntValues(item.getExperienceReward(), item.getCurrencyReward())
                        .show();
                Messenger.getDefault().send(taskType, "token.tribe.task");
            }

            @Override
            public void onError(int code, String message) {
                switch (code){
                    case 7012:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_task_get_reward);
                        break;
                    case 7016:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_task_get_max_tasks);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context,code));
            }
        });
    }
}
