/*
 * Backs one product row on the recharge list. A free product is paid for by watching a rewarded ad
 * and shows how many ads remain today. Any other product opens the payment screen. payCommand and
 * watchAdsCommand reach onClickPay and watchAd through their action classes.
 */
package com.lanlalin.blockymods.view.fragment.recharge;

import android.content.Context;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.lanlalin.adsoversea.AdjustUtil;
import com.lanlalin.adsoversea.config.AdjustConstant;
import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.fragment.pay.PayFragment;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;

public class RechargeItemViewModel extends ListItemViewModel {

    /**
     * Only set for free products; it stays 0 for paid ones.
     */
    public ObservableField<Integer> remainingAds = new ObservableField<>(0);

    public ReplyCommand payCommand = new ReplyCommand<>(ClickPayAction.of(this));
    public ReplyCommand watchAdsCommand = new ReplyCommand<>(WatchAdsAction.of(this));


    @Override
    public Object getItem() {
        return getProduct();
    }

    public RechargeItemViewModel(Context context, ProductEntity product) {
        super(context, product);
        initFreeAds();
    }

    private void initFreeAds() {
        if (((ProductEntity) item).isFree()) {
            int max = AdsChannelController.newInstance().MAIN_CAN_VIEW_ADS_COUNT, used = SharedUtils.getInt(context, "ShowAdsTimes");
            // For example, a limit of 5 with 2 recorded views in ShowAdsTimes shows 3 remaining.
            remainingAds.set(max - used);

            AdjustUtil.trackEvent(AdjustConstant.rev10_view1);
        }
    }

    final void watchAd() {
        // Both the free check and the controller's allowance check must pass; otherwise a toast
        // says no more ads can be watched today.
        if (((ProductEntity) item).isFree() && AdsChannelController.newInstance().isShowIronAds(context, AdsChannelController.newInstance().MAIN_CAN_VIEW_ADS_COUNT, 5)) {
            AdsChannelController.newInstance().showRewardVideo(5);
            // Counts down the bound display immediately instead of re-reading ShowAdsTimes.
            remainingAds.set(remainingAds.get() - 1);

            AdjustUtil.trackEvent(AdjustConstant.rev10_entry);
        } else {
            TipToastUtils.showNegativeTip(context, R.string.ads_cant_watch_today);
        }
    }


    final void onClickPay() {
        if (((ProductEntity) item).isFree()) {
            watchAd();
        } else {
            TCAgent.onEvent(context, "click_diamonds", ((ProductEntity) item).getProductId());
            Bundle bundle = new Bundle();
            // The product must be Serializable for this cast; PayFragment receives it under this
            // key together with the pay-mode title.
            bundle.putSerializable("diamond.product.info", (Serializable) item);
            TemplateUtils.startTemplate(context, PayFragment.class, context.getString(R.string.pay_choose_pay_mode), bundle);
        }
    }

    public ProductEntity getProduct() {
        return (ProductEntity) super.getItem();
    }
}
