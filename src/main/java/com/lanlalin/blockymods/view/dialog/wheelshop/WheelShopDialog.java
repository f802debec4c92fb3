/*
 * Full-screen dialog that shows wheel shop rewards on two tabs, gold and lucky, and lets the user
 * exchange blocks for a selected reward. It binds itself as the layout's view model and owns the
 * reward lists and fields that the repository fills. After a shop loads, the repository posts a
 * Messenger token, and the matching callback copies that tab's rewards into the list model and
 * sends a refresh. The tab commands swap the list and the displayed count, and the exchange
 * command looks up the selection, asks for confirmation, and exchanges through the repository.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.RewardsDialogBaseBinding;
import com.lanlalin.blockymods.entity.WheelShopRewardInfo;
import com.lanlalin.blockymods.view.dialog.ExchangeConfirmDialog;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class WheelShopDialog extends FullScreenDialog {

    public WheelShopListLayout listLayout = new WheelShopListLayout();
    public WheelShopListModel rewardListModel;

    private WheelShopRepository repository;

    /**
     * These lists are owned here but filled by the repository's load callbacks, and the list model
     * copies from them on each load or tab switch.
     */
    private List<WheelShopRewardInfo> goldRewards = new ArrayList<>();
    private List<WheelShopRewardInfo> luckyRewards = new ArrayList<>();

    public ReplyCommand closeCommand = new ReplyCommand(DismissAction.a(this));
    public ReplyCommand goldTabCommand = new ReplyCommand(SelectGoldTabAction.a(this));
    public ReplyCommand luckyTabCommand = new ReplyCommand(SelectLuckyTabAction.a(this));
    public ReplyCommand exchangeCommand = new ReplyCommand(ExchangeAction.a(this));

    /**
     * Every path sets the two tab flags together, to opposite values. exchange reads isGoldTab to
     * choose between gold and lucky.
     */
    public ObservableField<Boolean> isGoldTab = new ObservableField<>(true);
    public ObservableField<Boolean> isLuckyTab = new ObservableField<>(false);
    /**
     * Header count. It copies goldBlock or luckyBlock when a tab is shown, and a successful
     * exchange overwrites it with the server's new count.
     */
    public ObservableField<Integer> displayedBlock = new ObservableField<>();
    public ObservableField<Integer> goldBlock = new ObservableField<>();
    public ObservableField<Integer> luckyBlock = new ObservableField<>();
    /**
     * Shared with the list model and with every item view model. It starts at -1 and is reset to
     * -1 on each tab switch.
     */
    public ObservableField<Integer> selectedRewardId = new ObservableField<>(-1);
    public ObservableField<String> blockText = new ObservableField<>();

    private ObservableField<Long> remainingTime = new ObservableField<>();

    /**
     * Tab to open on. Only the two loaded callbacks read it: 0 selects gold and 1 selects lucky,
     * unlike the list model's 1 and 2.
     */
    private int tabType;

    private Context context;

    public WheelShopDialog(@NonNull Context context, int tabType) {
        super(context);

        this.context = context;
        this.tabType = tabType;

        // The repository must exist before loadData, which calls it. The repository writes
        // straight into these shared lists and fields.
        this.repository = new WheelShopRepository(context,
                goldRewards,
                luckyRewards,
                goldBlock, luckyBlock,
                blockText, remainingTime);

        loadData();
        initView();
        registerMessengers();
        rewardListModel = new WheelShopListModel(context, R.string.wheel_shop_loading_data, selectedRewardId);
    }

    private void initView() {
        RewardsDialogBaseBinding baseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_block_shop, null, false);
        baseBinding.setViewModel(this);
        setContentView(baseBinding.getRoot());
    }


    /**
     * Starts both shop requests. displayedBlock takes whatever goldBlock holds right now, and the
     * loaded callbacks or a tab switch can set it again later.
     */
    private void loadData() {
        displayedBlock.set(goldBlock.get());
        repository.loadGoldShop();
        repository.loadLuckyShop();
    }

    /**
     * Links the repository's data tokens to the two loaded callbacks. dismiss removes both
     * registrations by unregistering this dialog.
     */
    private void registerMessengers() {
        Messenger.getDefault().register(this, "token.init.gold.shop.data", GoldDataLoadedAction.a(this));
        Messenger.getDefault().register(this, "token.init.diamond.shop.data", LuckyDataLoadedAction.a(this));
    }

    // Fills the list once the gold data arrives, if the dialog was opened on the gold tab
    final void onGoldDataLoaded() {
        if (tabType == 0) {
            rewardListModel.setTabType(1);
            rewardListModel.setRewards(goldRewards);
            displayedBlock.set(goldBlock.get());
            isGoldTab.set(true);
            isLuckyTab.set(false);
            Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.wheel.shop.item");
        }
    }

    // Fills the list once the lucky data arrives, if the dialog was opened on the lucky tab or that tab is now shown
    final void onLuckyDataLoaded() {
        // Example: the dialog opens with tabType 0 and the user switches to lucky before its data
        // arrives; the second condition still fills the lucky list.
        if (tabType == 1 || isLuckyTab.get()) {
            rewardListModel.setTabType(2);
            rewardListModel.setRewards(luckyRewards);
            displayedBlock.set(luckyBlock.get());
            isGoldTab.set(false);
            isLuckyTab.set(true);
            Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.wheel.shop.item");
        }
    }

    public void selectGoldTab() {
        // Does nothing when gold is already shown, so a repeated tap keeps the current selection.
        if (!isGoldTab.get()) {
            isGoldTab.set(true);
            isLuckyTab.set(false);
            rewardListModel.setTabType(1);
            rewardListModel.setRewards(goldRewards);
            displayedBlock.set(goldBlock.get());
            // Resets the selection, because an id picked on the other tab would otherwise be
            // looked up among this tab's rewards.
            selectedRewardId.set(-1);
            Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.wheel.shop.item");
        }
    }

    public void selectLuckyTab() {
        if (!isLuckyTab.get()) {
            isLuckyTab.set(true);
            isGoldTab.set(false);
            rewardListModel.setTabType(2);
            rewardListModel.setRewards(luckyRewards);
            displayedBlock.set(luckyBlock.get());
            selectedRewardId.set(-1);
            Messenger.getDefault().send(RefreshMsg.create(), "token.refresh.wheel.shop.item");
        }
    }

    public void exchange() {
        // Any state other than the gold tab counts as lucky. findReward returns null for an
        // unmatched id, and shows a tip itself when that tab's data never loaded.
        String rewardType = isGoldTab.get() ? "gold" : "lucky";
        WheelShopRewardInfo reward = repository.findReward(selectedRewardId.get(), rewardType);
        if (reward != null) {
            new ExchangeConfirmDialog(context, reward, rewardType, ExchangeRewardListener.a(this)).show();
            TCAgent.onEvent(context, "wheel_shop_exchange");
        }
    }

    final void exchangeReward(WheelShopRewardInfo reward, String rewardType) {
        // Passing displayedBlock lets a successful exchange update the header count as well as the
        // tab's own block field.
        repository.exchange(displayedBlock, reward.getNeedBlock(), reward.getRewardId(), rewardType);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering stops later load tokens from updating a dialog that has been closed.
        Messenger.getDefault().unregister(this);
    }
}
