/*
 * A full-screen dialog for buying several levels at once: it tracks how many extra levels are
 * chosen, shows the running cost, lists the rewards those levels unlock, and then submits the
 * claim to the server. Touch events from the increase and decrease commands pass through the
 * TouchFunc adapters into throttled PublishSubjects, whose subscribers call increaseLevel or
 * decreaseLevel. Those methods update level, levelText and totalCost together and keep the reward
 * list in step by sending insert and remove messages on the RewardListModel tokens. confirmUpgrade
 * sends the chosen level to ActivityWebApi while a loading dialog is shown.
 */
package com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChristmasFastUpgradeDialogBinding;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasOneButtonDialog;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasUpgradeInfo;
import com.lanlalin.blockymods.campaign.christmas.web.error.ChristmasErrorHandler;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.command.ResponseCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.InsertMsg;
import com.lanlalin.common.widget.rv.msg.RemoveMsg;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.subjects.PublishSubject;

public class FastUpgradeDialog extends FullScreenDialog {

    private OnViewClickListener clickListener;
    private PublishSubject increasePublisher;
    private PublishSubject decreasePublisher;
    /**
     * Cost of one extra level; initData replaces the 250 default with upgradeInfo.getQuantity().
     */
    private int quantityPerLevel = 250;

    /**
     * Number of extra levels chosen. decreaseLevel never takes it below 1, and increaseLevel stops
     * at rewardList.size() minus the current level; for example, size 10 with curLevel 3 caps it
     * at 7.
     */
    public ObservableField<Integer> level = new ObservableField<>(1);
    public ObservableField<String> levelText = new ObservableField<>("");

    /**
     * Each step keeps this equal to level times quantityPerLevel.
     */
    public ObservableField<Long> totalCost = new ObservableField<>(0L);

    public RewardListModel rewardModel;

    public ReplyCommand closeCommand = new ReplyCommand<>(CloseUpgradeAction.of(this));
    public ReplyCommand upgradeCommand = new ReplyCommand<>(UpgradeAction.of(this));

    /**
     * These commands are built during field initialization, before initData creates the subjects,
     * which is why the touch handlers null-check the publishers.
     */
    public ResponseCommand<MotionEvent, Boolean> increaseCommand = new ResponseCommand<>(IncreaseTouchFunc.of(this));
    public ResponseCommand<MotionEvent, Boolean> decreaseCommand = new ResponseCommand<>(DecreaseTouchFunc.of(this));

    public ChristmasUpgradeInfo upgradeInfo;
    private List<ChristmasAllRewardInfo> rewardList;

    /**
     * upgradeInfo and list must be non-null, because initData dereferences both of them.
     */
    public FastUpgradeDialog(@NonNull Context context, ChristmasUpgradeInfo upgradeInfo, List<ChristmasAllRewardInfo> list) {
        super(context);

        this.upgradeInfo = upgradeInfo;
        this.rewardList = list;

        initView();
        initData();
        // Records an analytics event each time the dialog is constructed.
        TCAgent.onEvent(context, "click_quick_lv");
    }

    public void initView() {
        ChristmasFastUpgradeDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_christmas_fast_upgrade, null, false);
        binding.setViewModel(this);

        setContentView(binding.getRoot());
    }

    public void initData() {
        // Seeds the list for level 1. At level L the list holds the rewards of indices curLevel
        // through curLevel + L - 1.
        List<ChristmasRewardInfo> data = getRewardsForLevel(upgradeInfo.getCurLevel());
        rewardModel = new RewardListModel(context, R.string.no_data, data);

        initSubjects();

        quantityPerLevel = upgradeInfo.getQuantity();
        // Level starts at 1, so the opening cost is one level's quantity.
        totalCost.set((long)upgradeInfo.getQuantity());
        levelText.set(context.getString(R.string.christmas_fast_upgrade_add_lv, level.get()));
    }

    private void initSubjects() {
        increasePublisher = PublishSubject.create();
        // throttleFirst passes the first emission and drops the rest for 400 ms, which limits
        // stepping to one level per window.
        increasePublisher.throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(IncreaseAction.of(this));
        decreasePublisher = PublishSubject.create();
        decreasePublisher.throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(DecreaseAction.of(this));
    }

    /**
     * The emitted value is ignored; only its arrival matters.
     */
    void onIncrease(Object o) {
        increaseLevel();
    }

    void onDecrease(Object o) {
        decreaseLevel();
    }

    // Down and move events feed the throttled subject, so holding the button keeps stepping
    boolean onIncreaseTouch(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (increasePublisher != null) increasePublisher.onNext(1);
                break;
        }
        // Returns false for every action; only ACTION_DOWN and ACTION_MOVE emit.
        return false;
    }

    private void increaseLevel() {
        int maxLevel = upgradeInfo.getCurLevel();
        // A step is allowed only while index level + curLevel exists in rewardList. For example,
        // with size 10 and curLevel 3, level 6 passes (6+3+1=10) and becomes 7, but level 7 stops.
        if(level.get() + maxLevel + 1 <= rewardList.size()) {
            int curNum = upgradeInfo.getCurLevel();
            // These are the rewards of the newly added level, at index curLevel plus the old
            // level, since the list already covers curLevel through curLevel + level - 1.
            List<ChristmasRewardInfo> data = getRewardsForLevel(level.get() + curNum);
            if(data.size() != 0) {
                level.set(level.get() + 1);

                levelText.set(context.getString(R.string.christmas_fast_upgrade_add_lv,  level.get()));

                // For example, quantityPerLevel 250 at level 3 gives 750.
                totalCost.set((long)(level.get() * quantityPerLevel));

                // The new level's rewards are added through a Messenger insert message on the
                // model's token instead of by changing the list directly.
                Messenger.getDefault().send(InsertMsg.createEnd(data), rewardModel.getInsertToken());
            }
        }
    }

    boolean onDecreaseTouch(MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (decreasePublisher != null) decreasePublisher.onNext(1);
                break;
        }
        return false;
    }

    private void decreaseLevel() {
        // This is the size before any removal; it is used to index the last entries.
        int dataNum = rewardModel.getData().size();

        // Level 1 is the floor, and an empty list leaves nothing to remove.
        if(level.get() > 1 && dataNum > 0) {
            // The last item belongs to the top level that is being dropped.
            Messenger.getDefault().send(RemoveMsg.createIndex(dataNum - 1), rewardModel.getRemoveToken());

            if(dataNum > 1) {
                // A level adds one or two items (the free reward, plus the pay reward when its
                // status is 0). The next-to-last item is therefore removed only if its getLevel()
                // equals level + curLevel; for example, level 3 with curLevel 5 removes it when
                // getLevel() is 8.
                ChristmasRewardInfo rewardInfo = (ChristmasRewardInfo) rewardModel.getData().get(dataNum - 2);
                int curNum = upgradeInfo.getCurLevel();
                if(level.get() + curNum == rewardInfo.getLevel()) {
                    Messenger.getDefault().send(RemoveMsg.createIndex(dataNum - 2), rewardModel.getRemoveToken());
                }
            }
            level.set(level.get() - 1);

            levelText.set(context.getString(R.string.christmas_fast_upgrade_add_lv, level.get()));
            totalCost.set((long) (level.get() * quantityPerLevel));
        }
    }

    /**
     * Returns the free reward at this index, plus the pay reward when its status is 0; an index at
     * or past the end of rewardList yields an empty list.
     */
    private List<ChristmasRewardInfo> getRewardsForLevel(int level) {
        List<ChristmasRewardInfo> result = new ArrayList<>();
        if(rewardList.size() > level) {
            ChristmasAllRewardInfo allReward = rewardList.get(level);
            result.add(allReward.getFreeReward());
            if(allReward.getPayReward().getStatus() == 0) {
                result.add(allReward.getPayReward());
            }
        }
        return result;
    }

    final void closeIfShowing(){
        if(this.isShowing())
            cancel();
    }

    final void confirmUpgrade(){
        if(clickListener != null){
            clickListener.onClick();
        }

        // The loading dialog is shown before the request and cancelled in each of the three
        // callbacks.
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        // Sends level, the count of extra levels chosen.
        ActivityWebApi.claimChristmasLevelReward(context, level.get(), new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                // On success this shows the result, sends refresh messages on the product and
                // money tokens, records the level, and closes this dialog; the error callbacks
                // leave the dialog open.
                if (loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }

                new ChristmasOneButtonDialog(context, context.getString(R.string.christmas_upgrade_success, level.get()), null).show();
                Messenger.getDefault().sendNoMsg("token.christmas.refresh.product");
                Messenger.getDefault().sendNoMsg("token.refresh.money");
                TCAgent.onEvent(context, "quick_lv_success", String.valueOf(level.get()));
                if(FastUpgradeDialog.this.isShowing())
                    cancel();
            }

            @Override
            public void onError(int code, String msg) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
                ChristmasErrorHandler.showError(context, code);
            }

            @Override
            public void onServerError(int code) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }
                ChristmasErrorHandler.showHttpError(context, code);
            }
        });
    }
}
