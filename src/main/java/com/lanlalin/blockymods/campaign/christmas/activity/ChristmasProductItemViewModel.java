/*
 * List-item view model for one Christmas gift product. It exposes two commands that the product
 * layout can bind. refreshCommand broadcasts the buy-introduce refresh token through
 * ProductRefreshAction. trackCommand goes through ProductTrackAction to start the purchase flow
 * and then logs an analytics event chosen by the position that ChristmasProductListModel stamps on
 * each product.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasProductInfo;
import com.lanlalin.blockymods.campaign.christmas.web.error.ChristmasErrorHandler;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.tendcloud.tenddata.TCAgent;

public class ChristmasProductItemViewModel extends ListItemViewModel {

    /**
     * Each command wraps a small Action0 holding this view model, so the bound view reaches the
     * package-private methods below.
     */
    public ReplyCommand refreshCommand = new ReplyCommand<>(ProductRefreshAction.create(this));
    public ReplyCommand trackCommand = new ReplyCommand<>(ProductTrackAction.create(this));

    /**
     * Returns the same item as the base class, cast to ChristmasProductInfo.
     */
    @Override
    public Object getItem() {
        return getProductInfo();
    }

    public ChristmasProductInfo getProductInfo() {
        return (ChristmasProductInfo) super.getItem();
    }

    public ChristmasProductItemViewModel(Context context, ChristmasProductInfo item) {
        super(context, item);
    }

    /**
     * The event is logged as soon as the purchase flow starts, before any server reply, so it is
     * recorded whatever the outcome. Positions 0 to 2 have event names, and other positions log
     * nothing.
     */
    final void onPurchaseClick() {
        purchaseProduct();

        switch (((ChristmasProductInfo) item).getPosition()) {
            case 0:
                TCAgent.onEvent(context, "gif_one");
                break;
            case 1:
                TCAgent.onEvent(context, "gift_two");
                break;
            case 2:
                TCAgent.onEvent(context, "gift_three");
                break;
            default:
                break;
        }
    }

    final void refreshBuyIntroduce() {
        Messenger.getDefault().sendNoMsg("token.refresh.christmas.buy.introduce");
    }

    /**
     * Status 0 checks with the server first and opens the Google payment dialog only on success.
     * Statuses 1 and 2 show the "already has product" and the general failure tips. Other values
     * do nothing.
     */
    private void purchaseProduct() {
        switch (((ChristmasProductInfo) item).getStatus()) {
            case 0:
                ActivityWebApi.getChristmasRewardsOfType(context, ((ChristmasProductInfo) item).getProductId(), new OnResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response object is not read. The payment dialog gets the product id,
                        // the "token.recharge.pay" token and the current user id as a string.
                        ActivityNavigator.showGoogleDialog(context, ((ChristmasProductInfo) item).getProductId(),
                                "token.recharge.pay",
                                String.valueOf(AccountCenter.newInstance().userId.get()));
                    }

                    @Override
                    public void onError(int code, String message) {
                        ChristmasErrorHandler.showError(context, code);
                    }

                    @Override
                    public void onServerError(int code) {
                        ChristmasErrorHandler.showHttpError(context, code);
                    }
                });
                break;
            case 1:
                TipToastUtils.showNegativeTip(context, R.string.christmas_buy_failure_has_product);
                break;
            case 2:
                TipToastUtils.showNegativeTip(context, R.string.christmas_buy_failure);
                break;
            default:
                break;
        }
    }
}
