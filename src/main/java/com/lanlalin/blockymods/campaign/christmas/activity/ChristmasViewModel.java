/*
 * Backs the Christmas campaign screen by exposing bindable fields and click commands, and hands
 * the real work to a ChristmasModel helper and two list models. The constructor loads experience
 * into the level fields and registers Messenger handlers. Incoming messages then drive the
 * countdown, refreshes, dialogs, reward scrolling and leaving for the game. The first countdown
 * message starts a once-a-second Timer whose expiry sends the product refresh token that this same
 * view model handles by reloading its data. onDestroy must run to unregister every handler and
 * cancel the timer.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import android.app.Activity;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.chest.dialog.integral.IntegralListLayout;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasBuyDialog;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasOneButtonDialog;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasRuleDialog;
import com.lanlalin.blockymods.campaign.christmas.history.RewardHistoryDialog;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.blockymods.databinding.ActivityChristmasBinding;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;

import java.util.Timer;
import java.util.TimerTask;

public class ChristmasViewModel extends ViewModel {

    public ReplyCommand closeCommand = new ReplyCommand(() -> {
        close();
    });

    public ReplyCommand ruleCommand = new ReplyCommand(() -> {
        showRule();
    });

    public ReplyCommand giftLogCommand = new ReplyCommand(() -> {
        showGiftLog();
    });

    public ReplyCommand faqCommand = new ReplyCommand(() -> {
        showFaq();
    });

    public ReplyCommand rewardCommand = new ReplyCommand(() -> {
        showRewards();
    });

    public ReplyCommand nextLevelCommand = new ReplyCommand(() -> {
        nextLevel();
    });

    public ReplyCommand freeCommand = new ReplyCommand(() -> {
        onFreeClick();
    });

    public ReplyCommand paidCommand = new ReplyCommand(() -> {
        onPaidClick();
    });

    /**
     * Receives the level picked in the view and forwards it to selectLevel, which does nothing
     * until the reward list has data.
     */
    public ReplyCommand<Integer> selectLevelCommand = new ReplyCommand<>((level) -> {
        selectLevel(level);
    });

    private Activity activity;
    private ActivityChristmasBinding binding;
    /**
     * progressCount, totalCount, currentLevel and levelText are filled by
     * countdownHelper.loadExperience, both at construction and on every refresh.
     */
    public ObservableField<Integer> progressCount = new ObservableField<>();
    public ObservableField<Integer> totalCount = new ObservableField<>();
    public ObservableField<String> levelText = new ObservableField<>();
    public ObservableField<Integer> currentLevel = new ObservableField<>(1);
    public ObservableField<String> discountTimeText = new ObservableField<>();
    public ObservableField<Boolean> countdownActive = new ObservableField<>(false);
    /**
     * Handed to the reward list model at construction, so that model is the one that sets it.
     */
    public ObservableField<Boolean> unlockedState = new ObservableField<>();

    /**
     * rewardLevel is passed to both onRewardClick and loadCurrentReward, while selectedReward and
     * nextReward are written by loadCurrentReward.
     */
    public ObservableField<Integer> rewardLevel = new ObservableField<>(1);
    public ObservableField<ChristmasRewardInfo> selectedReward = new ObservableField<>();
    public ObservableField<ChristmasRewardInfo> nextReward = new ObservableField<>();

    public ChristmasDataListLayout rewardHelper;
    public ChristmasRewardListModel rewardList;
    public ChristmasProductListModel giftList;
    public IntegralListLayout integralDialog;
    private ChristmasModel countdownHelper;
    /**
     * Created only by the first countdown message; null means no timer, and each tick checks this
     * to stop after onDestroy.
     */
    private Timer countdownTimer;
    /**
     * Milliseconds left, lowered by 1000 per one-second tick and passed to the buy dialog so it
     * sees the current value.
     */
    private long remainingTime;

    /**
     * When true, the go-game message also sends "token.go.game" before the screen closes.
     */
    private boolean isFromGame;

    public ChristmasViewModel(ChristmasActivity activity, boolean isFromGame, ActivityChristmasBinding binding) {
        this.activity = activity;
        this.isFromGame = isFromGame;
        this.binding = binding;
        // Helpers must exist before the handlers are registered, because a message arriving right
        // away would use them.
        initHelpers();
        registerMessages();
    }

    private void initHelpers() {
        countdownHelper = new ChristmasModel();
        countdownHelper.loadExperience(activity, totalCount, progressCount, currentLevel, levelText);
        rewardList = new ChristmasRewardListModel(activity, R.string.no_data, unlockedState);
        rewardHelper = new ChristmasDataListLayout();
        giftList = new ChristmasProductListModel(activity, R.string.no_data);
        integralDialog = new IntegralListLayout();
    }

    private void registerMessages() {
        Messenger.getDefault().register(this, "token.refresh.christmas.buy.introduce", () -> {
            showRewards();
        });

        // Every time message resets the remaining time, and countdownActive is true only for a
        // positive value, so 0 hides the countdown.
        Messenger.getDefault().register(this, "christmas.time.down", Long.class, (time) -> {
            startCountdown(time);
            this.countdownActive.set(time > 0);
        });

        Messenger.getDefault().register(this, "token.christmas.refresh.product", () -> {
            refresh();
        });

        Messenger.getDefault().register(this, "token.christmas.buy.gif.success", () -> {
            // Shown after a successful purchase; pressing its button reloads the reward list so
            // the newly unlocked state appears.
            new ChristmasOneButtonDialog(activity, activity.getString(R.string.christmas_has_unlock), null)
                    .setOnViewClickListener(() -> {
                        rewardList.refresh();
                    })
                    .show();
        });

        Messenger.getDefault().register(this, "token.christmas.go.game", () -> {
            // The send happens before finish so the game side is told while this screen still
            // exists; the finish is skipped if the screen is already closing.
            if (isFromGame) Messenger.getDefault().send(1, "token.go.game");
            if (activity != null && !activity.isFinishing()) activity.finish();
        });

        Messenger.getDefault().register(this, "token.christmas.reward.scroll", Integer.class, (position) -> {
            // scroll to reward
            scrollToReward(position);
        });
    }

    /**
     * Scrolls the reward list horizontally to the given reward position
     * @param position position
     */
    void scrollToReward(Integer position){
        // The step per position is 44.5% of the list's measured height, applied horizontally and
        // relative to the current scroll. For example, height 400 and position 2 gives 400 × 0.445
        // × 2 = 356 pixels.
        DataRecyclerView recyclerView = binding.rvList;
        float offset = recyclerView.getMeasuredHeight() * 0.445f * position;
        recyclerView.scrollBy((int)offset, 0);
    }

    private void purchase(String rewardType) {
        // Reward clicks are ignored until the reward list has loaded; the helper gets the list and
        // rewardLevel to decide what to buy.
        if (rewardList.getData() == null) return;
        countdownHelper.onRewardClick(activity, rewardType, rewardList.getData(), rewardLevel);
    }


    private void selectLevel(int level) {
        // Returns for both a null and an empty list, so loadCurrentReward always gets at least one
        // reward.
        if (rewardList.getData() == null || rewardList.getData().size() == 0) return;
        countdownHelper.loadCurrentReward(activity, level, rewardList.getData(), rewardLevel, selectedReward, nextReward);
    }

    /**
     * Reload experience, refresh reward and product lists
     */
    final void refresh() {
        // Experience is reloaded directly, while the two lists reload only through a RefreshMsg
        // sent on each list's own refresh token.
        countdownHelper.loadExperience(activity, totalCount, progressCount, currentLevel, levelText);
        Messenger.getDefault().send(RefreshMsg.create(), rewardList.getRefreshToken());
        Messenger.getDefault().send(RefreshMsg.create(), giftList.getRefreshToken());
    }

    /**
     * show rules
     */
    final void showRule() {
        new ChristmasRuleDialog(activity, activity.getString(R.string.campaign_rule2), activity.getString(R.string.christmas_rule)).show();
        TCAgent.onEvent(activity, "click_guess");
    }

    final void showGiftLog() {
        new RewardHistoryDialog(activity).show();
        TCAgent.onEvent(activity, "click_gift_log");
    }

    /**
     * show FAQs
     */
    final void showFaq() {
        new ChristmasRuleDialog(activity, activity.getString(R.string.christmas_faqs_title), activity.getString(R.string.christmas_faqs)).show();
        TCAgent.onEvent(activity, "click_qa");
    }

    /**
     * close page
     */
    final void close() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    final void onFreeClick() {
        purchase("free");
    }

    /**
     * paid click
     */
    final void onPaidClick() {
        purchase("paid");
    }

    /**
     * upgrade level
     */
    final void nextLevel() {
        // Levels are counted against the number of rewards. With 3 rewards, levels 1 and 2 open
        // the upgrade dialog and level 3 shows the limit tip.
        if (currentLevel.get() < rewardList.getData().size()) {
            countdownHelper.showUpgradeDialog(activity, rewardList.getData());
        } else {
            TipToastUtils.showPositiveTip(activity, R.string.christmas_level_limit);
        }
    }

    private void startCountdown(Long time) {
        this.remainingTime = time;
        // Only one Timer is ever started; later time messages just replace remainingTime, which
        // the running ticks pick up.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Fires on the Timer thread every 1000 ms, starting after 1000 ms, and hands
                    // the tick to the main thread. Each tick takes 1000 off the remaining time.
                    // For example, 2500 becomes 1500, then 500, then -500. The product refresh is
                    // sent only on the tick that reaches zero or below. After that, ticks do
                    // nothing until a new time arrives.
                    ChristmasViewModel.this.activity.runOnUiThread(() -> {
                        // A tick already queued on the main thread can still run after onDestroy
                        // cancels the timer, so this check drops it.
                        if (countdownTimer == null) return;
                        if (ChristmasViewModel.this.remainingTime > 0) {
                            ChristmasViewModel.this.remainingTime -= 1000;
                            ChristmasViewModel.this.discountTimeText.set(ChristmasViewModel.this.activity.getString(R.string.christmas_discount_time, DateUtils.DayFormatDuring(ChristmasViewModel.this.remainingTime)));
                            if (ChristmasViewModel.this.remainingTime <= 0) {
                                Messenger.getDefault().send(RefreshMsg.create(), "token.christmas.refresh.product");
                            }
                        }
                    });
                }
            }, 1000, 1000);
        }
    }

    final void showRewards() {
        // The buy dialog opens only when products exist; remainingTime is passed as it stands at
        // that moment.
        if (giftList.getData().size() == 0) return;
        new ChristmasBuyDialog(activity, giftList.getData(), remainingTime).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops late messages, such as a time message, from starting a new
        // timer after it is cancelled.
        Messenger.getDefault().unregister(this);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
