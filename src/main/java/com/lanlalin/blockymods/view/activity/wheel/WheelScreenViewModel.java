/*
 * Drives the wheel screen: it loads gold and diamond turntable info, shows the gold one on the
 * WheelView, and keeps a block counter, a countdown tip and a first-visit shop hint in observable
 * fields. The WheelView calls back through onSelected and onCancelled to start single or multi
 * plays, whose listeners update lucky values, and through onRefresh to reload the gold info. Tab
 * and button commands and two messenger tokens route into methods here. The context must be an
 * Activity holding R.id.wheel_view, and release stops the countdown and clears the wheel's
 * resources.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.CountDownTimer;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.TurntableInfo;
import com.lanlalin.blockymods.interfaces.StringEventListener;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.WheelTimeFormatter;
import com.lanlalin.blockymods.view.dialog.WheelDescriptionDialog;
import com.lanlalin.blockymods.view.dialog.wheelshop.WheelShopDialog;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.view.widget.WheelView;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.greendao.entity.BannerEntity;
import com.tendcloud.tenddata.TCAgent;

public class WheelScreenViewModel extends ViewModel implements StringEventListener, WheelView.RefreshListener {

    /**
     * Cast to Activity by close and findWheelView, so it must be an Activity.
     */
    Context context;
    private WheelViewModel wheelModel;
    /**
     * Assigned in the constructor after the loads are requested; the load callbacks, tab methods
     * and play listeners all use it.
     */
    WheelView wheelView;
    private CountDownTimer countDownTimer;
    /**
     * Both listener fields hold this; the load callbacks pass them to setData, while the tab
     * methods pass this directly.
     */
    private WheelView.RefreshListener wheelListener = this;
    private StringEventListener gameListener = this;
    /**
     * Set only when checkFirstClick shows the hint; showShop stores the false flag only while it
     * is set.
     */
    private boolean firstClickPending = false;
    /**
     * Null until the matching fetch succeeds; the tab methods and play listeners read them.
     */
    TurntableInfo goldInfo;
    TurntableInfo diamondInfo;

    public ObservableList<BannerEntity> banners = new ObservableArrayList<>();
    public ObservableList<String> notices = new ObservableArrayList<>();
    /**
     * Handed to wheelModel.addBanners in bindBlockList.
     */
    public ObservableList<Integer> numberList = new ObservableArrayList<>();
    /**
     * The tab methods keep goldSelected and diamondSelected opposite; gold starts selected to
     * match the initial gold load.
     */
    public ObservableField<Boolean> goldSelected = new ObservableField<>(true);
    public ObservableField<Boolean> diamondSelected = new ObservableField<>(false);
    public ObservableField<String> activityDesc = new ObservableField<>();
    public ObservableField<String> tipText = new ObservableField<>("");
    /**
     * blockProgress holds blockCountText as a number, or 100 while the text reads "99+".
     */
    public ObservableField<Integer> blockProgress = new ObservableField<>(0);
    public ObservableField<String> blockCountText = new ObservableField<>("0");
    public ObservableField<Boolean> showFirstClickTip = new ObservableField<>(false);
    public ObservableField<String> emptyText = new ObservableField<>(" ");

    /**
     * Each command wraps an action object that forwards to one method of this view model.
     */
    public ReplyCommand shopCommand = new ReplyCommand<>(ShopClickAction.create(this));
    public ReplyCommand ruleCommand = new ReplyCommand<>(RuleClickAction.create(this));
    public ReplyCommand closeCommand = new ReplyCommand<>(CloseAction.create(this));
    public ReplyCommand rechargeCommand = new ReplyCommand<>(RechargeClickAction.create(this));
    public ReplyCommand goldTabCommand = new ReplyCommand<>(GoldTabClickAction.create(this));
    public ReplyCommand diamondTabCommand = new ReplyCommand<>(DiamondTabClickAction.create(this));

    /**
     * wheelModel must exist before bindBlockList and loadTurntableInfo use it, so it is created
     * first.
     */
    public WheelScreenViewModel(Context context) {
        this.context = context;
        this.wheelModel = new WheelViewModel(context);
        bindBlockList();
        loadTurntableInfo();
        findWheelView();
        checkFirstClick();
        registerMessengers();
    }

    private void registerMessengers() {
        // The add token carries no payload; the reduce token carries an Integer amount.
        Messenger.getDefault().register(this, "token.add.one.block", AddBlockAction.create(this));
        Messenger.getDefault().register(this, "token.reduce.block", Integer.class, ReduceBlockAction.create(this));
    }

    // The displayed block count is capped at "99+"
    final void addOneBlock() {
        // Once the text reads "99+", further additions are ignored.
        if (!blockCountText.get().equals("99+")) {
            // Reaching 99 switches to "99+" with progress 100: "98" becomes "99+", while "97"
            // becomes "98" with progress 98.
            if (Integer.valueOf(blockCountText.get()).intValue() + 1 == 99) {
                blockCountText.set("99+");
                blockProgress.set(100);
            } else {
                blockCountText.set(String.valueOf(Integer.valueOf(blockCountText.get()).intValue() + 1));
                blockProgress.set(Integer.valueOf(blockCountText.get()));
            }
        }
    }

    void reduceBlock(Integer v) {
        // The capped text holds no exact count, so blockCountText is handed to
        // wheelModel.loadGoldCount and progress stays at 100.
        if (blockCountText.get().equals("99+")) {
            wheelModel.loadGoldCount(blockCountText);
            blockProgress.set(100);
        } else {
            // Otherwise subtracts v: "10" with v = 3 gives "7" and progress 7; the text must parse
            // as an integer here.
            blockCountText.set(String.valueOf(Integer.valueOf(blockCountText.get()).intValue() - v.intValue()));
            blockProgress.set(Integer.valueOf(blockCountText.get()));
        }
    }

    public void close() {
        ((Activity) context).finish();
    }

    public void openRecharge() {
        TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge));
    }

    public void selectGoldTab() {
        // Ignored while a play runs or the wheel is locked; setData runs even when gold was
        // already selected, so the wheel is rebuilt from goldInfo.
        if (!wheelView.isGameRunning() && !wheelView.isClock()) {
            if (!goldSelected.get()) {
                goldSelected.set(true);
                diamondSelected.set(false);
            }
            wheelView.setData(goldInfo, "gold", this, this);
        }
    }

    public void selectDiamondTab() {
        if (!wheelView.isGameRunning() && !wheelView.isClock()) {
            if (!diamondSelected.get()) {
                diamondSelected.set(true);
                goldSelected.set(false);
            }
            // Uses diamondInfo as loaded at construction, with this as both wheel listeners.
            wheelView.setData(diamondInfo, "diamond", this, this);
            TCAgent.onEvent(context, "wheel_click_bcubetab");
        }
    }

    public void showRuleDialog() {
        new WheelDescriptionDialog(context, activityDesc).show();
    }

    final void showShop() {
        // Only the first shop open after the hint appears does any work here.
        if (showFirstClickTip.get()) {
            showFirstClickTip.set(false);
            if (firstClickPending) {
                // Storing false under "<userId>_first_click" stops checkFirstClick from showing
                // the hint again for this user.
                SharedUtils.putBoolean(context, AccountCenter.newInstance().userId.get() + "_first_click", false);
            }
        }
        // The shop dialog opens for whichever type the wheel currently shows.
        new WheelShopDialog(context, wheelView.getNowType()).show();
        TCAgent.onEvent(context, "wheel_click_shop");
    }

    private void bindBlockList() {
        if (this.wheelModel != null) {
            this.wheelModel.addBanners(this.numberList);
        }
    }

    private void loadTurntableInfo() {
        // The gold reply drives the first display: countdown or chest tip, description, wheel data
        // and block counter.
        wheelModel.fetchTurntableInfo(context, "gold", new OnResponseListener<TurntableInfo>() {
            @Override
            public void onSuccess(TurntableInfo info) {
                onGoldInfoLoaded(info);
            }

            public void onGoldInfoLoaded(TurntableInfo info) {
                if (info != null) {
                    // With broadcast content, a countdown runs over the remaining time; without
                    // it, wheelModel.showChestDialog receives tipText instead.
                    if (info.getBroadcastContent() != null) {
                        startCountDown(info.getRemainingTime());
                    } else {
                        wheelModel.showChestDialog(tipText);
                    }
                    activityDesc.set(info.getActivityDesc());
                    // Non-zero seconds are raised by 3, so 10 becomes 13; zero stays zero.
                    if (info.getSeconds() != 0) {
                        info.setSeconds(info.getSeconds() + 3);
                    }
                    wheelView.setData(info, "gold", wheelListener, gameListener);
                    goldInfo = info;
                    // Totals of 99 or more show "99+" with progress 100; a total of 42 shows "42"
                    // with progress 42.
                    if (info.getTotalBlock() >= 99) {
                        blockCountText.set("99+");
                        blockProgress.set(100);
                    } else {
                        blockCountText.set(String.valueOf(info.getTotalBlock()));
                        blockProgress.set(info.getTotalBlock());
                    }
                    TCAgent.onEvent(context, "enter_wheelandro_suc");
                }
            }
            @Override
            public void onError(int code, String err) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, Integer.valueOf(code)));
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
        // The diamond reply is only stored until the diamond tab is picked; a failed load leaves
        // diamondInfo null.
        wheelModel.fetchTurntableInfo(context, "diamond", new OnResponseListener<TurntableInfo>() {
            @Override
            public void onSuccess(TurntableInfo info) {
                onDiamondInfoLoaded(info);
            }

            public void onDiamondInfoLoaded(TurntableInfo info) {
                if (info != null) {
                    diamondInfo = info;
                }
            }
            @Override
            public void onError(int code, String err) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, Integer.valueOf(code)));
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    private void findWheelView() {
        this.wheelView = (WheelView) ((Activity) this.context).findViewById(R.id.wheel_view);
    }

    // Shows the shop hint until the user has opened the shop once
    private void checkFirstClick() {
        // The stored flag defaults to true, so a user with no saved value sees the hint.
        if (SharedUtils.getBoolean(context, AccountCenter.newInstance().userId.get() + "_first_click", true)) {
            showFirstClickTip.set(true);
            firstClickPending = true;
            SharedUtils.putBoolean(context, AccountCenter.newInstance().userId.get() + "_first_click", true);
        } else {
            showFirstClickTip.set(false);
        }
    }

    private void startCountDown(long delayRun) {
        // A non-positive remaining time shows the end text at once and starts no timer.
        if (delayRun <= 0) {
            tipText.set(context.getString(R.string.wheel_tip_activity_end));
            return;
        }
        // Ticks every 60000 ms; each tick formats the whole seconds left, so 125000 ms left passes
        // 125.
        countDownTimer = new CountDownTimer(delayRun, 60000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tipText.set(WheelTimeFormatter.formatRemaining((int) (millisUntilFinished / 1000), 1));
            }

            @Override
            public void onFinish() {
                tipText.set(context.getString(R.string.wheel_tip_activity_end));
                cancel();
            }
        };
        countDownTimer.start();
    }

    public void release() {
        // A timer exists only if startCountDown ran with a positive time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        wheelView.clearAllSrc();
    }

    @Override
    public void onRefresh(int playSuccess) {
        // playSuccess becomes the mode that decides whether the reloaded info is pushed to the
        // wheel.
        reloadGoldInfo(playSuccess);
    }

    @Override
    public void onSelected(String string) {
        // WheelView reports a single play here with its type, and the listener keeps that type to
        // pick gold or diamond updates.
        wheelModel.fetchSinglePlayRewards(context, string, new SinglePlayListener(this, string));
    }

    @Override
    public void onCancelled(String string) {
        // Multi plays arrive through onCancelled and get a MutilPlayListener with the same type.
        wheelModel.fetchMutilPlayRewards(context, string, new MutilPlayListener(this, string));
    }

    private void reloadGoldInfo(int mode) {
        wheelModel.fetchTurntableInfo(context, "gold", new OnResponseListener<TurntableInfo>() {
            @Override
            public void onSuccess(TurntableInfo info) {
                onGoldInfoReloaded(info);
            }

            public void onGoldInfoReloaded(TurntableInfo info) {
                if (info != null) {
                    // Same seconds adjustment as the first load, so 0 stays 0 and 20 becomes 23.
                    if (info.getSeconds() != 0) {
                        info.setSeconds(info.getSeconds() + 3);
                    }
                    // Only mode 0 pushes the new info into the wheel; other values just replace
                    // goldInfo for later tab switches and play listeners.
                    if (mode == 0) {
                        wheelView.setData(info, "gold", wheelListener, gameListener);
                    }
                    goldInfo = info;
                }
            }
            @Override
            public void onError(int code, String err) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, Integer.valueOf(code)));
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }
}
