/*
 * Drives the campaign screen: on creation it starts loading the integral and rank, builds the task
 * list, and subscribes to three messages. Bound commands open the rules dialog or template screens
 * for rewards and the game, each reporting an analytics event. A task's go message is dispatched
 * by its type, but only for a logged-in user. Most task routes post a further message or start
 * another screen and then close this activity, and all subscriptions end in onDestroy.
 */
package com.lanlalin.blockymods.view.activity.campaign;

import android.app.Activity;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.view.fragment.campaignIntegral.CampaignIntegralRewardFragment;
import com.lanlalin.blockymods.view.fragment.campaigngame.CampaignGameFragment;
import com.lanlalin.blockymods.view.fragment.campaignreward.CampaignRankRewardFragment;
import com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

public class CampaignViewModel extends ViewModel {

    private Activity activity;
    private CampaignDataLoader dataLoader;

    public CampaignTaskListModel tasks;
    public CampaignTaskListLayout taskListLayout = new CampaignTaskListLayout();

    public ReplyCommand ruleCommand = new ReplyCommand(this::showRules);
    public ReplyCommand integralRewardCommand = new ReplyCommand(this::showIntegralReward);
    public ReplyCommand rankRewardCommand = new ReplyCommand(this::showRankReward);
    public ReplyCommand gameCommand = new ReplyCommand(this::showGame);
    public ReplyCommand closeCommand = new ReplyCommand(this::closeActivity);

    public CampaignViewModel(Activity activity) {
        this.activity = activity;
        this.tasks = new CampaignTaskListModel(activity, R.string.tribe_no_task);

        this.dataLoader = new CampaignDataLoader(activity);
        // Integral and rank are two independent requests, so either may finish first.
        loadCampaignData();

        registerMessengers();
    }

    private void loadCampaignData() {
        dataLoader.loadIntegral();
        dataLoader.loadRank();
    }

    private void registerMessengers() {
        // Each subscription is tied to this object and removed together in onDestroy. The rank and
        // integral refreshes just rerun the matching loader call.
        Messenger.getDefault().register(this, "token.go.campaign.task", Integer.class, this::onGoTask);
        Messenger.getDefault().register(this, "token.refresh.campaign.rank", this::refreshRank);
        Messenger.getDefault().register(this, "token.refresh.campaign.integral", this::refreshIntegral);
    }

    private void onGoTask(Integer task) {
        // A logged-out user gets a two-button dialog whose confirm action opens the account screen
        // instead of the task.
        if (AccountCenter.newInstance().login.get()) {
            // Task types are list indices: 0 sends 1 on "token.go.game", 1 opens clan donation, 2
            // sends 2 on "token.go.game", and 3 starts the dress shop. Any other value is ignored.
            switch (task) {
                case 0:
                    goToGame();
                    break;
                case 1:
                    goToTribeDonate();
                    break;
                case 2:
                    goToBattle();
                    break;
                case 3:
                    goToCreateTribe();
                    break;
                default:
                    break;
            }
        } else {
            DialogUtils.newsInstant().showCampaignTwoButtonDialog(activity, R.string.get_rewards_after_login, this::openCampaignPage);
        }
    }

    final void closeActivity() {
        // The isFinishing check avoids calling finish on an activity that is already closing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    final void openCampaignPage() {
        ActivityNavigator.startAccountActivity(activity);
    }

    final void refreshRank() {
        dataLoader.loadRank();
    }


    final void refreshIntegral() {
        dataLoader.loadIntegral();
    }

    final void showRules() {
        DialogUtils.newsInstant().showCampaignRuleDialog(activity);
        TCAgent.onEvent(activity, "worldcup_rules");
    }

    final void showIntegralReward() {
        TemplateUtils.startTemplate(activity, CampaignIntegralRewardFragment.class, activity.getString(R.string.campaign_integral_reward));
        TCAgent.onEvent(activity, "worldcup_score_reward");
    }

    final void showRankReward() {
        TemplateUtils.startTemplate(activity, CampaignRankRewardFragment.class, activity.getString(R.string.campaign_rank_reward));
        TCAgent.onEvent(activity, "worldcup_rank_reward");
    }

    final void showGame() {
        TemplateUtils.startTemplate(activity, CampaignGameFragment.class, activity.getString(R.string.campaign_game));
        TCAgent.onEvent(activity, "worldcup_bet");
    }

    private void goToGame() {
        // The value 1 goes out on "token.go.game" before this screen closes, so a subscriber
        // elsewhere handles the switch; goToBattle does the same with 2.
        Messenger.getDefault().send(Integer.valueOf(1), "token.go.game");
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    private void goToTribeDonate() {
        // A clan id of 0 counts as no clan, so the user is offered selectTribe instead of the
        // donation screen.
        if (TribeCenter.newInstance().tribeClanId.get() != 0) {
            TemplateUtils.startTemplate(activity, TribeContributionFragment.class, activity.getString(R.string.tribe_donate));
        } else {
            DialogUtils.newsInstant().showCampaignTwoButtonDialog(activity, R.string.campaign_no_clan, this::selectTribe);
        }
    }

    final void selectTribe() {
        Messenger.getDefault().sendNoMsg("token.select.tribe");
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    private void goToBattle() {
        Messenger.getDefault().send(Integer.valueOf(2), "token.go.game");
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    private void goToCreateTribe() {
        // The new screen is started before this one finishes.
        ActivityNavigator.startDressShop(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }
}
