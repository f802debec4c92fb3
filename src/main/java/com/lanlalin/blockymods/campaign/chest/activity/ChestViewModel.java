/*
 * Drives the chest screen. It holds the bound fields for the two boxes (gold and diamond), the key
 * progress bar, the reward list, the banners and the fake winners text, and sends all loading
 * through ChestRepository. Construction starts a one-second countdown, loads banners, box state
 * and the reward list, and subscribes to Messenger tokens for refreshes and scrolling. Loading the
 * reward list also chains the key-count request, so progress is worked out after the target is
 * known. Opening a box either sends the request directly or asks first, depending on cost and
 * timers. A successful open reloads box state and the reward list. onDestroy stops the timer and
 * unregisters from Messenger.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import android.app.Activity;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.chest.dialog.ChestTwoButtonDialog;
import com.lanlalin.blockymods.databinding.ActivityChestBinding;
import com.lanlalin.blockymods.entity.ChestBoxInfo;
import com.lanlalin.blockymods.entity.ChestIntegralReward;
import com.lanlalin.blockymods.entity.ChestOpenBox;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.LocalDataCache;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.fragment.more.MoreRequests;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChestViewModel extends ViewModel{
    private ChestRepository repository;
    private Activity activity;

    /**
     * Built in initData from the locally cached reward list, then replaced in place by
     * showIntegralRewards.
     */
    public ChestIntegralRewardListModel boxAdapter;
    public ChestIntegralRewardListLayout chestItemModel = new ChestIntegralRewardListLayout();
    public ObservableArrayList<String> bannerImages = new ObservableArrayList<>();

    // Integral
    public ObservableField<Integer> integralStatus = new ObservableField<>(0);
    /**
     * integralNeed is the last reward's requirement and integral is the current key count;
     * integralProgress joins them as "count/need".
     */
    public ObservableField<Integer> integralNeed = new ObservableField<>();
    public ObservableField<Integer> integral = new ObservableField<>();
    public ObservableField<String> integralProgress = new ObservableField<>();

    //random name
    public ObservableField<String> randomName = new ObservableField<>("");

    //box
    public ObservableField<String> diamondBoxPrice = new ObservableField<>();
    public ObservableField<String> goldBoxPrice = new ObservableField<>();
    public ObservableField<String> diamondResidueCount = new ObservableField<>();
    public ObservableField<String> goldResidueCount = new ObservableField<>();

    public ObservableField<String> goldFreeTimeText = new ObservableField<>();
    public ObservableField<String> diamondFreeTimeText = new ObservableField<>();

    /**
     * Milliseconds left until each box is free; the timer thread lowers them and bindGoldBox and
     * bindDiamondBox reset them, so both sides lock on this object.
     */
    public ObservableField<Long> diamondNextFreeTime = new ObservableField<>(0L);
    public ObservableField<Long> goldNextFreeTime = new ObservableField<>(0L);

    private Timer countdownTimer = new Timer();

    /**
     * Last box state from the server; the open methods do nothing while these are still null.
     */
    private ChestBoxInfo goldBoxInfo, diamondBoxInfo;
    private int goldRemainTimes;

    public ReplyCommand closeCommand = new ReplyCommand<>(FinishActivityAction.create(this));

    public ReplyCommand ruleCommand = new ReplyCommand<>(ShowRulesAction.create(this));

    public ReplyCommand openGoldCommand = new ReplyCommand<>(OpenGoldBoxAction.create(this));

    public ReplyCommand openDiamondCommand = new ReplyCommand<>(ChestActivityActionOne.create(this));

    public ReplyCommand<Integer> scrollCommand;

    public ReplyCommand refreshCommand = new ReplyCommand<>(ChestActivityActionFour.create(this));

    public ReplyCommand openBoxCommand = new ReplyCommand<>(ChestActivityActionTwo.create(this));

    /**
     * scrollCommand needs the binding, so it is created here rather than as a field. initData must
     * run before bindRandomName because it is what creates the repository.
     */
    public ChestViewModel(Activity activity, ActivityChestBinding binding) {
        this.activity = activity;
        scrollCommand = new ReplyCommand<>(ScrollIntegralAction.create(this, binding));
        registerMessages(binding);
        initData();
        bindRandomName();
    }

    /**
     * Type 1 means diamond and 2 means gold, matching requestOpenBox's mapping of 1 to "diamond".
     */
    final void openDiamondBox() {
        if(diamondBoxInfo != null) {
            openBox(diamondBoxInfo, 1);
            TCAgent.onEvent(activity, "open_bcube_box");
        }
    }

    final void openGoldBox() {
        if(goldBoxInfo != null) {
            openBox(goldBoxInfo, 2);
            TCAgent.onEvent(activity, "open_gold_box");
        }
    }

    /**
     * Scrolls the reward list sideways by 50dp per position; for example, position 3 scrolls by
     * the pixel value of 150dp, and a negative position scrolls back.
     */
    void scrollIntegralReward(ActivityChestBinding binding, Integer position) {
        DataRecyclerView recyclerView = binding.recyclerView;
        if(recyclerView != null){
            recyclerView.scrollBy(position*CommonHelper.dip2px(activity, 50), 0);
        }
    }

    /**
     * A diamond or gold reward triggers a money refresh message, and a vip reward refetches user
     * info. Both box states and the reward list are then reloaded, because the open changed
     * prices, counts and keys.
     */
    void showOpenResult(ChestOpenBox box) {
        if("diamond".equals(box.getType())
                || "gold".equals(box.getType())) {
            Messenger.getDefault().sendNoMsg("token.refresh.money");
        } else if("vip".equals(box.getType())) {
            MoreRequests requests = new MoreRequests();
            requests.fetchUserInfo(activity);
        }
        loadBoxList();
        subscribeBoxStatus();
        CampaignIntegralRewardDialog dialog = new CampaignIntegralRewardDialog(activity);
        dialog.addReward(box.getImgUrl(), box.getName());
        dialog.setOnViewClickListener(() -> handleTransform(box));
        dialog.show();
    }

    /**
     * Rewards flagged 1 are marked as opened and passed to the transform dialog. The money refresh
     * is sent in every case.
     */
    private void handleTransform(ChestOpenBox box) {
        if(box.getNeedTransform() == 1) {
            box.setOpenBox(true);
            DialogUtils.newsInstant().showChestTransformDialog(activity, box);
        }
        Messenger.getDefault().sendNoMsg("token.refresh.money");
    }

    final void closeActivity() {
        if(activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    final void showGoldRewardDialog() {
        if(repository != null) {
            repository.showRewardDialog(activity, "gold");
        }
    }

    final void showDiamondRewardDialog() {
        if(repository != null) {
            repository.showRewardDialog(activity, "diamond");
        }
    }

    /**
     * The IntegralRewardsListener answer goes on to trigger the key-count request, see
     * showIntegralRewards.
     */
    final void loadBoxList() {
        repository.loadIntegralRewards(activity, IntegralRewardsListener.create(this));
    }

    final void showRules() {
        DialogUtils.newsInstant().showChestRuleDialog(activity);
    }

    /**
     * The login-success handler and the refresh command share action classes with other commands;
     * the scroll token reuses the same action as scrollCommand.
     */
    private void registerMessages(ActivityChestBinding binding) {
        Messenger.getDefault().register(this, "token.refresh.integral.status", ChestActivityActionFour.create(this));
        Messenger.getDefault().register(this, "token.login.register.success", Integer.class, ChestActivityIntegerActionTwo.create(this));
        Messenger.getDefault().register(this, "token.chest.integral.reward.scroll", Integer.class, ScrollIntegralAction.create(this, binding));
    }

    private void initData() {
        startCountdown();
        // Starts from the cached list so rows appear before the network answers.
        boxAdapter = new ChestIntegralRewardListModel(activity, R.string.chest_no_box_data, LocalDataCache.getInstance().getChestStatus());
        repository = new ChestRepository();
        repository.loadBannerImages(activity, bannerImages);
        subscribeBoxStatus();
        loadBoxList();
    }

    private void bindRandomName() {
        repository.loadRandomName(activity, randomName);
    }

    /**
     * Only results 1 and 2 reload; any other value is ignored.
     */
    void refreshBoxes(Integer openResult) {
        if(openResult == 2 || openResult == 1) {
            loadBoxList();
            subscribeBoxStatus();
        }
    }

    /**
     * After the adapter is updated, a RefreshMsg on "token.refresh.box.status" tells listeners the
     * list changed.
     */
    void showIntegralRewards(List<ChestIntegralReward> rewards) {
        boxAdapter.setRewards(rewards);
        Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.box.status");
        // The target is read from the last reward, so an empty list leaves integralNeed as it was
        // (null before the first load).
        if(!rewards.isEmpty()) {
            integralNeed.set(rewards.get(rewards.size() - 1).getIntegralNeed());
        }
        // Requested only after integralNeed is set, so updateIntegral can build the text; for
        // example, a need of 100 and a count of 35 give "35/100".
        repository.loadIntegral(activity, IntegralListener.create(this));
    }

    void updateIntegral(Integer integer) {
        integral.set(integer);
        integralProgress.set(String.valueOf(integral.get()) + "/" + String.valueOf(integralNeed.get()));
    }

    void setIntegralStatus(Integer integer) {
        integralStatus.set(integer);
    }

    private void subscribeBoxStatus() {
        repository.loadChestBoxInfo(activity, "gold", GoldBoxInfoListener.create(this));
        repository.loadChestBoxInfo(activity, "diamond", DiamondBoxInfoListener.create(this));
    }

    synchronized void bindGoldBox(ChestBoxInfo info) {
        goldBoxInfo = info;
        goldBoxPrice.set(info.getIsFree() == 1 ? activity.getString(R.string.friend_info_dress_item_price_free) : String.valueOf(info.getQuantity()));
        // The server gives seconds and the timer works in milliseconds; for example, 90 becomes
        // 90000, and any negative value becomes 0, meaning no wait.
        goldNextFreeTime.set((long)(info.getNextFreeTime() >= 0 ? info.getNextFreeTime() * 1000 : 0));
        goldRemainTimes = info.getRemainTimes();
        // A negative remaining count shows the "max" text instead of a number.
        goldResidueCount.set(goldRemainTimes >= 0 ? activity.getString(R.string.chest_residue_count, goldRemainTimes) : activity.getString(R.string.chest_residue_count_max));
    }

    synchronized void bindDiamondBox(ChestBoxInfo info) {
        diamondBoxInfo = info;
        diamondBoxPrice.set(info.getIsFree() == 1 ? activity.getString(R.string.friend_info_dress_item_price_free) : String.valueOf(info.getQuantity()));
        diamondNextFreeTime.set((long)(info.getNextFreeTime()>= 0 ? info.getNextFreeTime() * 1000 : 0));
        // The diamond box always shows the "max" text; its remaining count is read in openBox
        // instead.
        diamondResidueCount.set(activity.getString(R.string.chest_residue_count_max));
    }

    // Counts both free-open timers down once per second and refreshes their texts
    private void startCountdown() {
        // The first tick comes after one second. Ticks run on the Timer's own thread and lock this
        // object so they never interleave with the bind methods.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The server value is multiplied by 1000 and clamped at 0, so each step of 1000
                // reaches exactly 0, where the value stops and the text keeps showing zero.
                synchronized (ChestViewModel.this) {
                if(diamondNextFreeTime.get() > 0) {
                    diamondNextFreeTime.set(diamondNextFreeTime.get() - 1000);
                }
                if(diamondNextFreeTime.get() >= 0)
                    diamondFreeTimeText.set(activity.getString(R.string.chest_time_free, DateUtils.HoursFormatDuring(diamondNextFreeTime.get())));

                if(goldNextFreeTime.get() > 0) {
                    goldNextFreeTime.set(goldNextFreeTime.get() - 1000);
                }
                if(goldNextFreeTime.get() >= 0)
                    goldFreeTimeText.set(activity.getString(R.string.chest_time_free, DateUtils.HoursFormatDuring(goldNextFreeTime.get())));
                }
            }
        }, 1000, 1000);
    }

    /**
     * isFree 1 opens straight away. isFree 0 is refused if no opens remain, opens directly if that
     * currency's timer has reached 0, and otherwise asks for confirmation with the price. Any
     * other isFree value does nothing. In the middle test && binds tighter than ||, so each
     * currency is paired with its own timer.
     */
    private void openBox(ChestBoxInfo info, int type) {
        if(info.getIsFree() == 1) {
            requestOpenBox(type);
        } else if(info.getIsFree() == 0) {
            if(info.getRemainTimes() == 0) {
                TipToastUtils.showNegativeTip(activity, R.string.chest_remain_open_box);
            } else if(info.getCurrency() == 2 && goldNextFreeTime.get() == 0
                || info.getCurrency() == 1 && diamondNextFreeTime.get() == 0) {
                // The paid branches pass the box's currency (1 diamond, 2 gold) rather than the
                // type the caller gave.
                requestOpenBox(info.getCurrency());
            }else {
                ChestTwoButtonDialog dialog = new ChestTwoButtonDialog(activity, info.getCurrency() == 1 ? activity.getString(R.string.chest_diamond_open_box, info.getQuantity()) : activity.getString(R.string.chest_gold_open_box, info.getQuantity()));
                dialog.setClickListener(() -> openBoxByInfo(info)).show();
            }
        }
    }

    void openBoxByInfo(ChestBoxInfo info){
        requestOpenBox(info.getCurrency());
    }

    private void requestOpenBox(int type) {
        // Any type other than 1 is sent as "gold".
        String currencyType = type == 1 ? "diamond" : "gold";
        repository.openChestBox(activity, currencyType, OpenBoxResultListener.create(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from setting fields after the screen is destroyed;
        // unregistering stops Messenger from calling into this model.
        if(countdownTimer != null) {
            countdownTimer.cancel();
        }
        Messenger.getDefault().unregister(this);
    }
}
