/*
 * Drives the recharge screen. It owns the product list and shows the result of a returning
 * third-party payment. When thirdPayCommand fires, it opens the browser recharge page through
 * RechargePayLauncher. It also listens on Messenger for an ad reward, claims the reward, and drops
 * the free row once the daily ad count is used up. onDestroy removes that registration.
 */
package com.lanlalin.blockymods.view.fragment.recharge;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.adsoversea.FireBaseUtil;
import com.lanlalin.blockymods.AdsChannelController;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ProductEntity;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.view.dialog.OneButtonDialog;
import com.lanlalin.blockymods.view.dialog.adsreward.AdsRewardHelper;
import com.lanlalin.blockymods.view.fragment.more.MoreRequests;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.common.widget.rv.msg.RemoveMsg;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class RechargeViewModel extends ViewModel {

    public RechargeListModel listModel;
    public ObservableField<Boolean> firstTopUpFlag = new ObservableField<>(false);
    /**
     * Starts null and is filled by MoreRequests.checkThirdPartyPay only when the user is logged
     * in.
     */
    public ObservableField<Boolean> thirdPayEnabled = new ObservableField<>();

    public ReplyCommand thirdPayCommand = new ReplyCommand<>(ThirdPayAction.of(this));

    private Context context;

    private RechargePayLauncher payLauncher;


    public RechargeViewModel(final Context context,
                             boolean signatureError, String status,
                             String productId, String pmId, Boolean isFirstTopUp) {
        this.context = context;
        this.listModel = new RechargeListModel(context, R.string.no_data);
        this.firstTopUpFlag.set(isFirstTopUp);

        registerRewardListener();
        // Must run before the signature-error retry below, because thirdPay skips the request
        // while payLauncher is null.
        initPayLauncher();

        if (signatureError) {
            // Retries the browser payment immediately when the caller reported a signature error.
            thirdPay();
        }

        if (status != null) {
            // A non-null status means the caller passed a payment result; its localized text is
            // shown in a one-button dialog.
            String message = CommonUtils.getRechargeStatusText(context, status, false);
            OneButtonDialog dialog = new OneButtonDialog(context);
            dialog.setDetails(message);
            dialog.show();

            if (productId != null) {
                // Only the failed and completed statuses log events; any other status shows the
                // dialog alone. Product and payment-method events are independent, so both can
                // fire.
                if (status.equals("failed")) {
                    TCAgent.onEvent(context, "topup_dia_fail_third", productId);
                } else if (status.equals("completed")) {
                    TCAgent.onEvent(context, "topup_dia_suc_third", productId);
                }
            }
            if (pmId != null) {
                if (status.equals("failed")) {
                    TCAgent.onEvent(context, "topup_dia_fail_third_pm", pmId);
                } else if (status.equals("completed")) {
                    TCAgent.onEvent(context, "topup_dia_suc_third_pm", pmId);
                }
            }
        }

        if (AccountCenter.newInstance().login.get()) {
            // Asks any listener to refresh the balance, then checks whether third-party pay is
            // offered.
            Messenger.getDefault().sendNoMsg("token.refresh.money");
            checkThirdPartyPay();
        }
        FireBaseUtil.logEvent(context, "enter_payment");
    }


    private void registerRewardListener() {
        // Registered against this instance so that onDestroy can unregister it.
        Messenger.getDefault().register(this, "ads.recharge.get.reward", RewardAction.of(this));
    }

    final void claimAdsReward() {
        new AdsRewardHelper().claimAdsReward(context, 3);

        List<ProductEntity> currentList = listModel.getData();
        // For example, with a limit of 5 and ShowAdsTimes at 5, the free row at index 0 is
        // removed; at 4 it stays. The free check keeps a paid first row from being removed.
        if (!currentList.isEmpty() && currentList.get(0).isFree() &&
                AdsChannelController.newInstance().MAIN_CAN_VIEW_ADS_COUNT
                        == SharedUtils.getInt(context, "ShowAdsTimes")) {
            // every available ad has been watched: remove the free item
            Messenger.getDefault().send(RemoveMsg.createIndex(0), "token.remove.product.list");
        }
    }

    private void initPayLauncher() {
        payLauncher = new RechargePayLauncher();
    }

    final void thirdPay() {
        TCAgent.onEvent(context, "click_thirdpay");
        if (payLauncher != null) {
            payLauncher.requestRecharge(context);
        }
    }

    private void checkThirdPartyPay() {
        MoreRequests requests = new MoreRequests();
        // The result is written into thirdPayEnabled asynchronously, so its value stays null until
        // the check answers.
        requests.checkThirdPartyPay(context, thirdPayEnabled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the reward registration made in the constructor.
        Messenger.getDefault().unregister(this);
    }
}
