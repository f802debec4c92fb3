/*
 * Backs the tribe shop cart screen by totalling the price of unpurchased goods, sharing the goods
 * with the list model and wiring two commands. Donate opens the contribution screen. Buy sends
 * every cart item's id to the server. On success it broadcasts a shop list refresh, offers to
 * close the host or open dressing, and refreshes the tribe's gold. Known error codes show specific
 * tips.
 */
package com.lanlalin.blockymods.view.fragment.tribeshopcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeCenter;
import com.lanlalin.blockymods.entity.TribeShopPageList;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.friend.FriendListLayout;
import com.lanlalin.blockymods.view.fragment.tribecontribution.TribeContributionFragment;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;

import java.util.List;

public class TribeShopCarViewModel extends ViewModel {
    /**
     * Computed only in the constructor, so later changes to the goods list do not update it.
     */
    public ObservableField<Integer> totalPrice = new ObservableField<>();
    public FriendListLayout friendListModel = new FriendListLayout();
    public ReplyCommand donateCommand = new ReplyCommand<>(DonateAction.create(this));
    public ReplyCommand buyCommand = new ReplyCommand<>(() -> purchaseGoods());
    Context context;
    public TribeShopCarListModel goodsListModel;
    private List<TribeShopPageList> goods;

    public TribeShopCarViewModel(Context context, List<TribeShopPageList> goods) {
        this.context = context;
        this.goods = goods;
        // The list model holds this same goods list reference.
        this.goodsListModel = new TribeShopCarListModel(context, R.string.tribe_not_goods, goods);
        calculateTotalPrice();
    }

    private void calculateTotalPrice() {
        int price = 0;
        for (TribeShopPageList good : goods) {
            // Items whose hasPurchase is 1 are skipped. For example, prices 10, 20 and 30 with the
            // middle item purchased give 40. An empty list gives 0.
            if (good.getHasPurchase() != 1) price = price + good.getPrice();
        }
        totalPrice.set(price);
    }

    final void startDonate() {
        TemplateUtils.startTemplate(context, TribeContributionFragment.class, context.getString(R.string.tribe_donate));
    }

    final void purchaseGoods() {
        // Ids go as strings in list order, one for each cart item, whether purchased or not.
        String[] ids = new String[goods.size()];
        int count = goods.size();
        for (int index = 0; index < count; index++) {
            ids[index] = String.valueOf(goods.get(index).getId());
        }

        TribeRequests.searchTribesByIds(context, ids, new OnResponseListener() {
            @Override
            public void onSuccess(Object response) {
                // Tells receivers of this action to reload the shop list after the purchase.
                context.sendBroadcast(new Intent("com.fkbl.sandbox.refresh.tribe.shop.list"));

                // Back closes the hosting activity through finishHost. Confirm posts a no-payload
                // Messenger message under the dress-fragment token.
                new TwoButtonDialog(context)
                        .setDetails(context.getString(R.string.good_buy_success))
                        .setCancelText(R.string.back)
                        .setCancelListener(() -> finishHost())
                        .setSureText(R.string.good_goto_dress)
                        .setConfirmListener(() -> Messenger.getDefault().sendNoMsg("token.open.dress.fragment"))
                        .show();

                // Runs right after the dialog is shown, without waiting for a choice, so gold
                // refreshes either way.
                TribeCenter.newInstance().updateTribeGolds(context);
            }

            // Requires the context to be an Activity. Any other Context throws ClassCastException.
            final void finishHost() {
                ((Activity) context).finish();
            }

            @Override
            public void onError(int code, String message) {
                // Codes not listed produce no message, while onServerError always shows one.
                switch (code) {
                    case 7008:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_low_level);
                        break;
                    case 5002:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_not_goods);
                        break;
                    case 5004:
                        TipToastUtils.showNegativeTip(context, R.string.good_is_sell_out);
                        break;
                    case 5006:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_not_enough_golds);
                        break;
                    case 7:
                        TipToastUtils.showNegativeTip(context, R.string.not_login);
                        break;
                }
            }

            @Override
            public void onServerError(int errorId) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, errorId));
            }
        });
    }
}
