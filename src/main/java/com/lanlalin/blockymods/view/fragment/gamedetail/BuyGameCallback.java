/*
 * Handles the server's reply to a game purchase. On success it marks the game as no longer needing
 * payment and drops its pay info. It then has the model refresh the bound pay icon, text and flag,
 * and copies the returned diamond and gold balances into the account center. Error and
 * server-error replies show a tip or dialog instead. Every path ends by setting isShopMoney to
 * true.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.BuyGameResponse;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.OneButtonDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.greendao.entity.Game;
import com.tendcloud.tenddata.TCAgent;

class BuyGameCallback extends OnResponseListener<BuyGameResponse> {

    final ObservableField isShopMoney;
    final Context context;
    final ObservableField payIcon;
    final Game game;
    final ObservableField payText;
    final ObservableField isPay;
    final GameDetailModel model;


    BuyGameCallback(GameDetailModel model, Game game, ObservableField payIcon, ObservableField payText, ObservableField isPay, Context context, ObservableField isShopMoney) {
        super();
        this.model = model;
        this.game = game;
        this.payIcon = payIcon;
        this.payText = payText;
        this.isPay = isPay;
        this.context = context;
        this.isShopMoney = isShopMoney;
    }

    @Override
    public void onSuccess(BuyGameResponse response) {
        // The order matters: isPay 0 and null pay info are set before updatePayInfo. That method
        // then picks the quick-enter text and does not read the quantity of the now null pay info.
        game.setIsPay(0);
        game.setGamePayInfo(null);
        model.updatePayInfo(payIcon, payText, isPay, game);
        TipToastUtils.showPositiveTip(context, R.string.good_buy_success);
        isShopMoney.set(true);
        // Balances come from the response rather than being computed locally, so the account
        // center shows the server's figures.
        AccountCenter.newInstance().diamonds.set(response.getDiamonds());
        AccountCenter.newInstance().golds.set(response.getGolds());
        TCAgent.onEvent(context, "buy_game_success");
    }

    @Override
    public void onError(int code, String message) {
        // Codes 5002, 5004 and 5008 show a one-button dialog, 5006 offers a recharge button, and
        // 5007 shows a short negative tip. Any other code is shown as a number in the connection
        // error text.
        switch (code) {
            case 5002:
                new OneButtonDialog(context).setDetailsText(R.string.good_invalid_good_id).show();
                break;
            case 5004:
                new OneButtonDialog(context).setDetailsText(R.string.good_is_sell_out).show();
                break;
            case 5006:
                new TwoButtonDialog(context)
                        .setSureText(R.string.good_goto_recharge)
                        .setDetails(R.string.good_diamonds_not_enough)
                        .setConfirmListener(() -> {
                            BuyGameCallback.openRechargePage(context);
                        })
                        .show();
                break;
            case 5007:
                TipToastUtils.showNegativeTip(context, R.string.gold_not_enough);
                break;
            case 5008:
                new OneButtonDialog(context).setDetailsText(R.string.good_have_clothes).show();
                break;
            default:
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
                break;
        }
        isShopMoney.set(true);

    }

    /**
     * Static, so the dialog's confirm lambda needs only the context. It opens the same recharge
     * template, with the same title and icon, that GameDetailFragment uses.
     */
    static void openRechargePage(Context context) {
        TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
    }

    @Override
    public void onServerError(int responseCode) {
        TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, responseCode));
        isShopMoney.set(true);
    }
}
