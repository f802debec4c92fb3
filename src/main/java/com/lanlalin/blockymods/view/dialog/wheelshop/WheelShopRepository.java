/*
 * Fetches the gold and lucky shop data through the web API and performs exchanges. It writes
 * results into the lists and observable fields that the dialog passed to the constructor instead
 * of returning them. Each load callback sets that shop's block count and appends its rewards. When
 * any rewards arrived, it posts the Messenger token the dialog listens for, and it keeps the whole
 * response for findReward. A successful exchange updates the block counts, shows a tip and sends
 * further Messenger tokens, and failures show toast tips.
 */
package com.lanlalin.blockymods.view.dialog.wheelshop;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ExchangeShopReward;
import com.lanlalin.blockymods.entity.WheelShopInfo;
import com.lanlalin.blockymods.entity.WheelShopRewardInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.utils.WheelTimeFormatter;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class WheelShopRepository {

    private Context context;

    /**
     * Full responses kept by the load callbacks. findReward searches these, and null means that
     * shop has no stored response yet.
     */
    private WheelShopInfo goldInfo, luckyInfo;

    /**
     * These are the same list and field instances the dialog owns, so writes here show up directly
     * in the dialog and its bindings.
     */
    private List<WheelShopRewardInfo> goldRewards, luckyRewards;

    private ObservableField<Integer> goldBlock, luckyBlock;

    private ObservableField<String> blockText;

    private ObservableField<Long> remainingTime;

    public WheelShopRepository(Context context,
                               List<WheelShopRewardInfo> goldRewards,
                               List<WheelShopRewardInfo> luckyRewards,
                               ObservableField<Integer> goldBlock,
                               ObservableField<Integer> luckyBlock,
                               ObservableField<String> blockText,
                               ObservableField<Long> remainingTime) {
        this.context = context;
        this.goldRewards = goldRewards;
        this.luckyRewards = luckyRewards;
        this.goldBlock = goldBlock;
        this.luckyBlock = luckyBlock;
        this.blockText = blockText;
        this.remainingTime = remainingTime;
    }

    public void loadGoldShop() {
        ActivityWebApi.getWheelShopInfo(context, "gold", new OnResponseListener() {

            @Override
            public void onSuccess(Object o) {
                handleGoldInfo((WheelShopInfo) o);
            }

            // A null response is ignored entirely: no tip, no token, and goldInfo stays null, so a
            // later exchange lookup shows the connection tip.
            public void handleGoldInfo(WheelShopInfo wheelShopInfo) {
                if (wheelShopInfo != null) {

                    goldBlock.set(wheelShopInfo.getUserBlock());

                    // The token is sent only for a non-empty list, so an empty shop never triggers
                    // the dialog's gold callback.
                    if (wheelShopInfo.getBlockShopRewardInfoList().size() > 0) {
                        // Appends rather than replaces. The dialog loads each shop only once, from
                        // its constructor.
                        goldRewards.addAll(wheelShopInfo.getBlockShopRewardInfoList());
                        Messenger.getDefault().sendNoMsg("token.init.gold.shop.data");
                    }

                    goldInfo = wheelShopInfo;

                    // Only the gold response drives the countdown text. The lucky load writes
                    // remainingTime too but leaves blockText alone.
                    remainingTime.set(wheelShopInfo.getRemainingTime());
                    showRemainingTime(wheelShopInfo.getRemainingTime());
                }
            }

            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code,code));
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    public void loadLuckyShop() {
        ActivityWebApi.getWheelShopInfo(context, "lucky", new OnResponseListener() {

            @Override
            public void onSuccess(Object o) {
                handleLuckyInfo((WheelShopInfo) o);
            }

            public void handleLuckyInfo(WheelShopInfo wheelShopInfo) {
                if (wheelShopInfo != null) {

                    luckyBlock.set(wheelShopInfo.getUserBlock());

                    if (wheelShopInfo.getBlockShopRewardInfoList().size() > 0) {
                        luckyRewards.addAll(wheelShopInfo.getBlockShopRewardInfoList());
                        Messenger.getDefault().sendNoMsg("token.init.diamond.shop.data");
                    }

                    // Both loads write this field, so whichever response arrives last decides its
                    // value.
                    remainingTime.set(wheelShopInfo.getRemainingTime());

                    luckyInfo = wheelShopInfo;
                }
            }

            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code,code));
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * blockObservable is the dialog's displayed count. tabType is the dialog's gold or lucky
     * string, and any value other than gold updates luckyBlock.
     */
    public void exchange(ObservableField<Integer> blockObservable, int needBlock, int rewardId, String tabType) {
        ActivityWebApi.exchangeShopReward(context, needBlock, rewardId, tabType, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {

                handleExchangeReward((ExchangeShopReward) o);

            }

            public void handleExchangeReward(ExchangeShopReward exchangeShopReward) {
                if (tabType.equals("gold")) {
                    goldBlock.set(exchangeShopReward.getUserBlock());
                } else {
                    luckyBlock.set(exchangeShopReward.getUserBlock());
                }
                // Example: a server count of 40 is written to the tab's block field and to the
                // displayed count, so the header shows 40 without a reload.
                blockObservable.set(exchangeShopReward.getUserBlock());
                TipToastUtils.showPositiveLongTip(context, context.getString(R.string.wheel_exchange_successful));
                // Only gold or diamond rewards ask for a money refresh, but needBlock is broadcast
                // after every success.
                if (exchangeShopReward.getRewardType().equals("gold") || exchangeShopReward.getRewardType().equals("diamond")) {
                    Messenger.getDefault().sendNoMsg("token.refresh.money");
                }
                Messenger.getDefault().send(needBlock, "token.reduce.block");
                TCAgent.onEvent(context, "wheel_shop_exchange_suc");
            }

            @Override
            public void onError(int code, String message) {
                // Four known server codes each show their own tip resource. Any other code shows
                // the generic error with the code filled in.
                switch (code) {
                    case 8012:
                        TipToastUtils.showPositiveTip(context, R.string.wheel_tip_block_no_enough);
                        break;
                    case 8006:
                        TipToastUtils.showPositiveTip(context, R.string.wheel_tip_activity_end);
                        break;
                    case 8014:
                        TipToastUtils.showPositiveTip(context, R.string.wheel_tip_exchange_limit);
                        break;
                    case 4007:
                        TipToastUtils.showPositiveTip(context, R.string.wheel_tip_has_reward);
                        break;
                    default:
                        TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code,code));
                        break;
                }
            }

            @Override
            public void onServerError(int statusCode) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, statusCode));
            }
        });
    }

    /**
     * Searches the stored response's list, not the dialog's list, and returns the first reward
     * with a matching id. Any type other than gold searches the lucky shop.
     */
    public WheelShopRewardInfo findReward(int id, String type) {
        if (type.equals("gold")) {
            // Missing data shows a tip and returns null. An id that matches no reward returns null
            // with no tip.
            if (goldInfo == null) {
                TipToastUtils.showNegativeTip(context, R.string.network_connection_failed);
                return null;
            } else {
                for (WheelShopRewardInfo info : goldInfo.getBlockShopRewardInfoList()) {
                    if (info.getRewardId() == id) {
                        return info;
                    }
                }
            }
        } else {
            if (luckyInfo == null) {
                TipToastUtils.showNegativeTip(context, R.string.network_connection_failed);
                return null;
            } else {
                for (WheelShopRewardInfo info : luckyInfo.getBlockShopRewardInfoList()) {
                    if (info.getRewardId() == id) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    private void showRemainingTime(long remaining) {
        // Zero or negative time shows the activity-end text instead of a countdown.
        if(remaining <= 0) {
            blockText.set(context.getString(R.string.wheel_tip_activity_end));
        } else {
            // Integer division truncates, so 90500 becomes 90 before it is formatted.
            blockText.set(WheelTimeFormatter.formatRemaining((int) (remaining/1000), 2));
        }

    }
}
