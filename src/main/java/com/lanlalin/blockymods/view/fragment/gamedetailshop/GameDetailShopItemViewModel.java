/*
 * Backs one buyable item in a game's shop list: it formats the item's expiry timestamp for
 * display, opens a detail dialog through detailCommand and runs a purchase through buyCommand. A
 * successful purchase closes the loading dialog by broadcast and shows a reward dialog. It then
 * sends messages on the list model's refresh token and on a money token, so the shop list and
 * balances reload. Known error codes become toast messages.
 */
package com.lanlalin.blockymods.view.fragment.gamedetailshop;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.GameDetailShop;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.dialog.GameDetailShopDialog;
import com.lanlalin.blockymods.web.ShopRepository;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.DateUtils;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;

public class GameDetailShopItemViewModel extends ListItemViewModel {
    public ObservableField<String> expireDate = new ObservableField<>();
    private String gameId;

    /**
     * The detail command goes through a separate Action0 class, while the buy command uses a
     * lambda; both end in methods of this item.
     */
    public ReplyCommand detailCommand = new ReplyCommand(GameDetailShopDetailAction.create(this));
    public ReplyCommand buyCommand = new ReplyCommand(() -> buy());

    public GameDetailShopItemViewModel(Context context, GameDetailShop gameDetailShop, String gameId) {
        super(context, gameDetailShop);
        this.gameId = gameId;
        // The expiry is a numeric timestamp held as a string. A non-numeric value makes
        // Long.parseLong throw, and then building the item fails.
        if (gameDetailShop.getExpireDate() != null) {
            expireDate.set(DateUtils.timeStamp2Date(Long.parseLong(gameDetailShop.getExpireDate()), "yyyy.MM.dd"));
        }
    }

    @Override
    public Object getItem() {
        return getShop();
    }

    final void showDetail() {
        new GameDetailShopDialog(context)
                .bindShop((GameDetailShop) item)
                .show();

        TCAgent.onEvent(context, "click_goods_detail");
    }

    final void buy() {
        // Buying needs a logged-in account. Without one, only the not-logged-in toast appears and
        // no request is sent.
        if (AccountCenter.newInstance().login.get()) {
            TCAgent.onEvent(context, "click_buy_goods");
            // The request pairs the game id given by the list model with the item's id, widened to
            // long.
            ShopRepository.fetchShopItemByKey(context, gameId, (long) ((GameDetailShop) item).getId(), new OnResponseListener() {

                @Override
                public void onSuccess(Object response) {
                    context.sendBroadcast(new Intent("com.fkbl.sandbox.close.loading.dialog"));
                    new CampaignIntegralRewardDialog(context).addReward(((GameDetailShop) item).getIconUrl(), ((GameDetailShop) item).getName()).show();
                    // Messaging GameDetailShopListModel's refresh token asks the shop list to
                    // reload, so the bought item's state is shown fresh.
                    Messenger.getDefault().send(RefreshMsg.create(), GameDetailShopListModel.REFRESH_GAME_DETAIL_SHOP);
                    Messenger.getDefault().sendNoMsg("token.refresh.money");
                    TCAgent.onEvent(context, "buy_success");
                }

                @Override
                public void onError(int code, String message) {
                    // Only codes 5006 (not enough diamonds), 5007 (not enough gold) and 2014
                    // (already bought) produce a message. Any other code gives no feedback.
                    switch (code) {
                        case 5006:
                            TipToastUtils.showNegativeTip(context, R.string.tribe_not_enough_diamond);
                            break;
                        case 5007:
                            TipToastUtils.showNegativeTip(context, R.string.gold_not_enough);
                            break;
                        case 2014:
                            TipToastUtils.showNegativeTip(context, R.string.game_detail_goods_already_buy);
                            break;
                    }
                }

                @Override
                public void onServerError(int errorCode) {
                    // Transport-level failures are turned into text by HttpUtils from the numeric
                    // error code.
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, errorCode));
                }
            });
        } else {
            TipToastUtils.showNegativeTip(context, R.string.not_login);
        }

    }

    public GameDetailShop getShop() {
        return (GameDetailShop) super.getItem();
    }
}
