/*
 * Backs one task row in an activity's task list by wrapping an ActivityTaskAction, exposing its
 * rewards through a nested reward list model, and adding to a shared red-point counter for each
 * activity type. Construction adds one to that counter for each claimable task (status 1). A click
 * runs claimReward, which asks the server to claim the task and marks it claimed locally (status
 * 2). It then credits diamonds or golds to AccountCenter, broadcasts Messenger tokens for vip and
 * decoration rewards, shows a reward dialog and takes one off the counter. Analytics events are
 * recorded for specific recharge amounts and for login or online-time tasks.
 */
package com.lanlalin.blockymods.view.dialog.activity;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.activity.ChristmasDataListLayout;
import com.lanlalin.blockymods.entity.ActivityTaskAction;
import com.lanlalin.blockymods.entity.ActivityTaskActionReward;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.WebErrorHandler;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ActivityTaskActionViewModel extends ListItemViewModel<ActivityTaskAction> {

    public ChristmasDataListLayout christmasCampaign = new ChristmasDataListLayout();
    String activityType;
    public ActivityTaskRewardListModel rewardListModel;
    // 各活动类型的红点数量
    ObservableMap<String, Integer> redPoints;
    /**
     * Runs claimReward when the bound view is clicked.
     */
    public ReplyCommand clickCommand = new ReplyCommand<>(this::claimReward);

    public ActivityTaskActionViewModel(Context context, ActivityTaskAction action, String activityType, ObservableMap<String, Integer> points) {
        super(context, action);

        this.activityType = activityType;
        this.redPoints = points;
        // The reward list is built from the action's own reward list, so its rows need no further
        // request.
        rewardListModel = new ActivityTaskRewardListModel(context, R.string.no_data, action.getActionRewards());

        // 可领取的任务计入红点
        if (activityType != null) {
            // The map must already hold an entry for activityType, because get returns null
            // otherwise and unboxing it throws. Example: a count of 2 plus a status-1 action gives
            // 3, and any other status leaves it at 2.
            points.put(activityType, points.get(activityType) + (action.getStatus() == 1 ? 1 : 0));
        }
        registerRedPoints();
    }

    public ActivityTaskAction getAction() {
        return super.getItem();
    }

    /**
     * Sends the claim for this row's action id under the current activity type; all handling of
     * the result happens in the listener when the response arrives.
     */
    final void claimReward() {
        ActivityWebApi.getActivityTaskAction(context, activityType, item.getActionId(), new OnResponseListener<ActivityTaskAction>() {
            @Override
            public void onSuccess(ActivityTaskAction action) {
                onRewardClaimed(action);
            }

            // Works from the local item rather than the returned action. completeQuantity is set
            // to quantity so progress reads full, and status 2 marks the task claimed on the same
            // object the list holds.
            public void onRewardClaimed(ActivityTaskAction action) {
                // 标记为已领取
                item.setCompleteQuantity(item.getQuantity());
                item.setStatus(2);
                // 埋点
                trackActionComplete();
                // 显示获取状态对话框
                final List<String> rewardPictures = new ArrayList<>();
                final ArrayList<String> rewardNames = new ArrayList<>();
                // Observable.from with no scheduler emits synchronously, so both lists are filled
                // before the dialog below is built.
                Observable.from(item.getActionRewards())
                        .subscribe(actionReward -> collectReward(rewardPictures, rewardNames, actionReward));
                CampaignIntegralRewardDialog dialog = new CampaignIntegralRewardDialog(context);
                dialog.addRewards(rewardPictures.size(), rewardPictures, rewardNames).show();
                // 刷新红点
                if (activityType != null && redPoints.get(activityType) > 0) {
                    redPoints.put(activityType, redPoints.get(activityType) - 1);
                    Messenger.getDefault().send(false, "token.activity.red.point");
                }
            }

            public void collectReward(List rewardPictures, List rewardNames, ActivityTaskActionReward actionReward) {
                // Only the four known reward types change local state. Rewards of any other type
                // are still shown in the dialog, because the picture and name are appended after
                // the switch. A null reward type throws in a string switch.
                switch (actionReward.getRewardType()) {
                    case "diamond":
                        // Balances are updated locally by adding the reward quantity, without
                        // refetching the account; for example, 500 diamonds plus a 60-diamond
                        // reward gives 560.
                        AccountCenter.newInstance().diamonds.set(AccountCenter.newInstance().diamonds.get() + actionReward.getQuantity());
                        trackRechargeReward(actionReward);
                        break;
                    case "gold":
                        AccountCenter.newInstance().golds.set(AccountCenter.newInstance().golds.get() + actionReward.getQuantity());
                        break;
                    case "vip":
                        Messenger.getDefault().sendNoMsg("token.buy.vip.success");
                        break;
                    case "decoration":
                        Messenger.getDefault().sendNoMsg("token.refresh.decoration.type");
                        break;
                }
                rewardPictures.add(actionReward.getRewardPic());
                rewardNames.add(actionReward.getRewardName());
            }

            @Override
            public void onError(int code, String message) {
                // Both error paths delegate to WebErrorHandler, and the item and red points stay
                // unchanged on failure.
                WebErrorHandler.handleError(context, code);
            }

            @Override
            public void onServerError(int code) {
                WebErrorHandler.handleServerError(context, code);
            }
        });
    }

    /**
     * Only recharge activities are tracked, keyed by the diamond quantity of the reward.
     * Quantities other than the six listed record nothing.
     */
    final void trackRechargeReward(ActivityTaskActionReward reward) {
        if ("recharge".equals(activityType)) {
            switch (reward.getQuantity()) {
                case 60:
                    TCAgent.onEvent(context, "frist_topup_suc");
                    break;
                case 100:
                    TCAgent.onEvent(context, "300_topup_suc");
                    break;
                case 220:
                    TCAgent.onEvent(context, "660_topup_suc");
                    break;
                case 600:
                    TCAgent.onEvent(context, "1800_topup_suc");
                    break;
                case 1300:
                    TCAgent.onEvent(context, "3900_topup_suc");
                    break;
                case 2800:
                    TCAgent.onEvent(context, "8400_topup_suc");
                    break;
            }
        }
    }

    /**
     * Chooses one event by the action's flag, and online_time tasks are further split by their
     * required quantity. Other flags or quantities record nothing.
     */
    final void trackActionComplete() {
        if (item != null) {
            // saturday_login: 周六登陆成功
            if ("saturday_login".equals(item.getActionFlag())) {
                TCAgent.onEvent(context, "sat_login_suc");
            }
            // sunday_login: 周日登陆成功
            else if ("sunday_login".equals(item.getActionFlag())) {
                TCAgent.onEvent(context, "sun_login_suc");
            }
            // online_time: 在线时长达成，领取奖励成功
            else if ("online_time".equals(item.getActionFlag())) {
                switch (item.getQuantity()) {
                    case 10:
                        TCAgent.onEvent(context, "10min_suc");
                        break;
                    case 30:
                        TCAgent.onEvent(context, "30min_suc");
                        break;
                    case 60:
                        TCAgent.onEvent(context, "60min_suc");
                        break;
                }
            }
        }
    }

    /**
     * Only the weekend and weekday activity types subscribe to their own red-point tokens; a null
     * or other type registers nothing.
     */
    private void registerRedPoints() {
        if (activityType == null) return;
        switch (activityType) {
            case "weekend":
                Messenger.getDefault().register(this, "token.activity.weekend.red.point", Long.class, ActivityTaskActionViewModel::onWeekendRedPoint);
                break;
            case "weekday":
                Messenger.getDefault().register(this, "token.activity.weekday.red.point", Long.class, ActivityTaskActionViewModel::onWeekdayRedPoint);
                break;
        }
    }

    static void onWeekendRedPoint(Long data) {
    }

    static void onWeekdayRedPoint(Long data) {
    }
}
