/*
 * Prices the cart and buys it. On creation it sets the discount rate from the account's VIP level,
 * then adds up the unpurchased items into full and discounted gold and diamond totals and records
 * which items were counted. The purchase command disables purchasing and sends the unpurchased IDs
 * through ShopCarPurchaser. On success it broadcasts the amount spent, asks other screens through
 * Messenger to refresh, and shows a dialog with a result for each item. On failure it maps the
 * server code to a dialog or a toast. Analytics events are logged through TCAgent along the way.
 */
package com.lanlalin.blockymods.view.fragment.shopcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.DiamondNotEnoughButtonDialog;
import com.lanlalin.blockymods.view.dialog.OneButtonDialog;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.recharge.RechargeFragment;
import com.lanlalin.blockymods.web.callback.BaseWebCallback;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.greendao.entity.BuyDressResponse;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action0;

public class ShopCarViewModel extends ViewModel {

    Context context;
    private long refreshIntervalMillis = 60 * 1000;
    private long lastRefreshTime = 0;

    public ShopCarListModel itemListModel;
    public ObservableField<Long> goldsNeed = new ObservableField<>(0L);
    public ObservableField<Long> diamondsNeed = new ObservableField<>(0L);
    /**
     * These are the totals after the VIP rate, with the fraction dropped by an int cast. When
     * hasDiscount is true, the success path reports these values as the amount spent.
     */
    public ObservableField<Integer> discountedGolds = new ObservableField<>();
    public ObservableField<Integer> discountedDiamonds = new ObservableField<>();
    public ObservableField<Boolean> hasDiscount = new ObservableField<>(false);
    /**
     * Set to false while a purchase request runs and when both totals are zero. The success,
     * failure and server-error callbacks set it back to true.
     */
    public ObservableField<Boolean> purchaseEnabled = new ObservableField<>(true);
    public ReplyCommand purchaseCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            confirmPurchase();
        }
    });
    /**
     * Keyed by the item ID as a string, which matches the keys of the server's per-item status map
     * read in buildResultText.
     */
    private Map<String, ShopDecorationInfo> selectedItemMap = new HashMap<>();
    public ReplyCommand rechargeCommand = new ReplyCommand<>(new Action0() {
        @Override
        public void call() {
            openRecharge();
        }
    });
    public ObservableField<String> discountLabel = new ObservableField<>();
    List<ShopDecorationInfo> items;
    private double discountRate = 1;

    public ShopCarViewModel(Context context, List<ShopDecorationInfo> items) {
        this.context = context;
        this.items = items;
        itemListModel = new ShopCarListModel(context, R.string.no_data, items);
        // The order matters. calculatePrices reads the discountRate set here, and it may turn
        // hasDiscount back off when nothing is payable; applying the discount afterwards would
        // undo that.
        applyVipDiscount();
        calculatePrices();
    }

    /**
     * Opens the recharge template screen with its title and icon, and logs the top-up under the
     * cart's event name.
     */
    void openRecharge() {
        TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
        TCAgent.onEvent(context, "shop_car_topup");
    }

    /**
     * VIP levels 0 and 1 pay full price. Level 2 pays 90% and level 3 pays 80%, each with a
     * matching label. Any other value keeps the defaults: a rate of 1 and no discount shown.
     */
    private void applyVipDiscount() {
        if (AccountCenter.newInstance().vip.get() == 0 || AccountCenter.newInstance().vip.get() == 1) {
            discountRate = 1;
            hasDiscount.set(false);
        } else if (AccountCenter.newInstance().vip.get() == 2) {
            discountRate = 0.9;
            discountLabel.set("VIP+ 10%OFF: ");
            hasDiscount.set(true);
        } else if (AccountCenter.newInstance().vip.get() == 3) {
            discountRate = 0.8;
            discountLabel.set("MVP 20%OFF: ");
            hasDiscount.set(true);
        }
    }

    /**
     * Counts only items whose quantity is not -1 and that are not yet purchased. Currency 1 adds
     * to diamonds, and any other currency adds to gold. Example: items priced at 100 gold, 55 gold
     * and 30 diamonds, at rate 0.9, give goldsNeed 155, discountedGolds 139 (139.5 truncated) and
     * discountedDiamonds 27.
     */
    private void calculatePrices() {
        long goldsTotal = 0L;
        long diamondsTotal = 0L;
        for (ShopDecorationInfo item : items) {
            if (item.getQuantity() != -1 && item.getHasPurchase() == 0) {
                // A counted item whose ID matches an earlier one replaces it in the map, but both
                // prices are still added to the totals.
                selectedItemMap.put(String.valueOf(item.getId()), item);
                if (item.getCurrency() == 1) {
                    diamondsTotal += item.getPrice();
                } else {
                    goldsTotal += item.getPrice();
                }
            }
        }

        goldsNeed.set(goldsTotal);
        diamondsNeed.set(diamondsTotal);
        discountedGolds.set((int) (goldsTotal * discountRate));
        discountedDiamonds.set((int) (diamondsTotal * discountRate));

        // When nothing is payable, purchasing stays disabled and no discount line is shown, even
        // for VIP accounts.
        if (goldsTotal == 0 && diamondsTotal == 0) {
            purchaseEnabled.set(false);
            hasDiscount.set(false);
        }
    }

    /**
     * Logs the confirm tap, then collects the ID of every item whose hasPurchase is 0 and sends
     * all of them in one request.
     */
    void confirmPurchase() {
        TCAgent.onEvent(context, "click_confirm_payment");
        List<Long> itemIds = new ArrayList<>();
        for (ShopDecorationInfo item : items) {
            if (item.getHasPurchase() == 0) {
                itemIds.add(item.getId());
            }
        }
        purchaseEnabled.set(false);
        new ShopCarPurchaser().purchaseDresses(itemIds, new BaseWebCallback<BuyDressResponse>() {
            // Reports the amount spent with the shop-list broadcast, using the discounted totals
            // when a discount applies. Example: at rate 0.8 with 200 gold in the cart, it reports
            // 160 gold. It then asks Messenger subscribers to refresh decoration types and money,
            // logs one success event per cart item, and shows the result dialog.
            public void onBuySuccess(BuyDressResponse response) {
                // refresh gold/diamonds
                BuyDressResponse changeResponse = new BuyDressResponse();
                if (hasDiscount.get()) {
                    changeResponse.setDiamondsNeed(discountedDiamonds.get());
                    changeResponse.setGoldsNeed(discountedGolds.get());
                } else {
                    changeResponse.setDiamondsNeed(diamondsNeed.get());
                    changeResponse.setGoldsNeed(goldsNeed.get());
                }
                Intent intent = new Intent("com.fkbl.sandbox.refresh.shop.list");
                intent.putExtra("changeGoldDiamonds", changeResponse);
                context.sendBroadcast(intent);
                Messenger.getDefault().sendNoMsg("token.refresh.decoration.type");
                Messenger.getDefault().sendNoMsg("token.refresh.money");

                for (ShopDecorationInfo item : items) {
                    TCAgent.onEvent(context, "buy_dress_suc", item.getResourceId());
                }
                // The back button finishes the host activity, so the context must be an Activity.
                // The confirm button asks the dress screen to open through Messenger.
                new TwoButtonDialog(context)
                        .setDetails(buildResultText(response))
                        .setCancelText(R.string.back)
                        .setCancelListener(new TwoButtonDialog.CancelClickListener() {
                            @Override
                            public void onCancel() {
                                finishHostActivity();
                            }
                        })
                        .setSureText(R.string.good_goto_dress)
                        .setConfirmListener(new TwoButtonDialog.OnTwoButtonDialogClickListener() {
                            @Override
                            public void onClick() {
                                openDressScreen();
                            }
                        })
                        .show();
                purchaseEnabled.set(true);
            }

            void finishHostActivity() {
                ((Activity) context).finish();
            }

            void openDressScreen() {
                Messenger.getDefault().sendNoMsg("token.open.dress.fragment");
            }

            // Re-enables purchasing first, then maps each known code to its message. Codes 5002,
            // 5004 and 5008 show a one-button dialog, 5006 offers a recharge, 5007 shows a toast,
            // and any other code shows a toast with the number. Each case logs the failure reason.
            @Override
            public void onBuyFailed(int responseCode, String msg, BuyDressResponse response) {
                purchaseEnabled.set(true);
                switch (responseCode) {
                    case 5002:
                        new OneButtonDialog(context)
                                .setDetailsText(R.string.good_invalid_good_id)
                                .show();
                        TCAgent.onEvent(context, "buy_dress_failed", context.getString(R.string.good_invalid_good_id));
                        break;
                    case 5004:
                        new OneButtonDialog(context)
                                .setDetailsText(R.string.good_is_sell_out)
                                .show();
                        TCAgent.onEvent(context, "buy_dress_failed", context.getString(R.string.good_is_sell_out));
                        break;
                    case 5006:
                        // The reward-video choice appears only when the response asks for ads and
                        // the ad controller allows it for the main view-count key with the
                        // argument 3. The other button opens the recharge screen.
                        DialogUtils.newsInstant().showDiamondNotEnoughButtonDialog(
                                context, R.string.good_goto_recharge,
                                R.string.good_diamonds_not_enough, response.isNeedShowAds() && AdsChannelController.newInstance().isShowIronAds(context,
                                        AdsChannelController.newInstance().MAIN_CAN_VIEW_ADS_COUNT, 3), () -> showRewardVideo2(), new DiamondNotEnoughButtonDialog.OnTwoButtonDialogClickListener() {
                                    @Override
                                    public void onClick() {
                                        openRechargeFromBalance();
                                    }
                                });
                        TCAgent.onEvent(context, "buy_dress_failed", context.getString(R.string.good_diamonds_not_enough));
                        break;
                    case 5007:
                        TipToastUtils.showNegativeTip(context, R.string.gold_not_enough);
                        TCAgent.onEvent(context, "buy_dress_failed", context.getString(R.string.gold_not_enough));
                        break;
                    case 5008:
                        new OneButtonDialog(context)
                                .setDetailsText(R.string.good_have_clothes)
                                .show();
                        TCAgent.onEvent(context, "buy_dress_failed", context.getString(R.string.good_have_clothes));
                        break;
                    // The toast shows the numeric code, while the analytics event records the
                    // server message instead.
                    default:
                        TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, responseCode));
                        TCAgent.onEvent(context, "buy_dress_failed", msg);
                }
            }

            void showRewardVideo2() {
                AdsChannelController.newInstance().showRewardVideo(0);
            }

            // Opens the same recharge screen as openRecharge, but logs the event as balance_topup
            // because this path is reached from the not-enough-diamonds dialog.
            void openRechargeFromBalance() {
                TemplateUtils.startTemplate(context, RechargeFragment.class, context.getString(R.string.me_recharge), R.mipmap.ic_recharge_history);
                TCAgent.onEvent(context, "balance_topup");
            }

            @Override
            public void onError(int responseCode, String msg) {
            }

            // The toast text for this error code comes from HttpUtils, and the code itself is
            // logged as the failure reason.
            @Override
            public void onServerError(int e) {
                purchaseEnabled.set(true);
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, e));
                TCAgent.onEvent(context, "buy_dress_failed", String.valueOf(e));
            }

            @Override
            public void onSuccess(BuyDressResponse response) {
                onBuySuccess(response);
            }
        });
    }


    /**
     * First marks each counted item as bought or not from the server's per-item status map,
     * treating a null status as a failure. IDs missing from the map keep their earlier buySuccess
     * value, and IDs that are not in the cart are ignored. Each counted item then adds its name, a
     * time-left tag when expire is positive, a limited tag when quantity is positive, and a
     * success or failure word. The items appear in HashMap order, not cart order.
     */
    String buildResultText(BuyDressResponse response) {
        StringBuilder builder = new StringBuilder();
        Map<String, Boolean> itemsResponseMap = response.getDecorationPurchaseStatus();
        if (itemsResponseMap != null) {
            for (String id : itemsResponseMap.keySet()) {
                ShopDecorationInfo item = selectedItemMap.get(id);
                if (item != null) {
                    item.setBuySuccess(itemsResponseMap.get(id) != null && itemsResponseMap.get(id));
                    selectedItemMap.put(id, item);
                }
            }
        }
        for (ShopDecorationInfo item : selectedItemMap.values()) {
            builder.append(item.getName());
            if (item.getExpire() > 0) {
                builder.append("【").append(context.getString(R.string.dress_shop_car_time_left, item.getExpire())).append("】");
            }
            if (item.getQuantity() > 0) {
                builder.append("【").append(context.getString(R.string.shop_item_limited)).append("】");
            }
            if (item.isBuySuccess()) {
                builder.append(context.getString(R.string.dress_shop_car_buy_success));
            } else {
                builder.append(context.getString(R.string.dress_shop_car_buy_failed));
            }
        }
        return builder.toString();
    }

    /**
     * Removes any Messenger registrations held under this view model when it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
    }

}
