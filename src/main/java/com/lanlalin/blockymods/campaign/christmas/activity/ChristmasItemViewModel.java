/*
 * Backs one level row of the Christmas reward list, which holds a free and a paid reward for that
 * level. Each of the four click commands picks the free or paid reward and, when that reward's
 * needShow flag is 1, plays a video dialog first. It then either requests the reward from the
 * server or shows a tip that sends the user to the game. A successful claim sets the reward status
 * to 3, shows a reward dialog and posts Messenger tokens so other screens refresh money, VIP state
 * or the buy introduction. Analytics events carry the item's level.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasGetRewardDialog;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasTwoButtonDialog;
import com.lanlalin.blockymods.campaign.christmas.dialog.VideoDialog;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.web.error.ChristmasErrorHandler;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.view.fragment.more.MoreRequests;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.tendcloud.tenddata.TCAgent;

public class ChristmasItemViewModel extends ListItemViewModel<ChristmasAllRewardInfo> {

    /**
     * Commands bound from the row layout; each delegates to a final click method below, which also
     * logs an analytics event tagged with the item level.
     */
    public ReplyCommand freeRewardCommand = new ReplyCommand(() -> onFreeRewardClick());
    public ReplyCommand paidRewardCommand = new ReplyCommand(() -> onPaidRewardClick());
    public ReplyCommand freeBuyCommand = new ReplyCommand(() -> onFreeBuyClick());
    public ReplyCommand paidBuyCommand = new ReplyCommand(() -> onPaidBuyClick());
    /**
     * Set once here from whether the matching reward status is 2; nothing else in this class
     * changes them, including applyReward when it moves the status to 3.
     */
    public ObservableField<Boolean> freeRewardGot = new ObservableField<>(false);
    public ObservableField<Boolean> payRewardGot = new ObservableField<>(false);

    public ChristmasItemViewModel(Context context, ChristmasAllRewardInfo item) {
        super(context, item);
        freeRewardGot.set(item.getFreeReward().getStatus() == 2);
        payRewardGot.set(item.getPayReward().getStatus() == 2);
    }

    /**
     * The analytics event is logged as soon as receiveReward returns, which is before any video
     * dialog is confirmed or any server reply arrives.
     */
    final void onFreeRewardClick() {
        receiveReward("free");
        TCAgent.onEvent(ChristmasItemViewModel.this.context, "click_free_gift", String.valueOf(this.item.getLevel()));
    }

    final void onPaidRewardClick() {
        receiveReward("paid");
        TCAgent.onEvent(ChristmasItemViewModel.this.context, "click_pay_give", String.valueOf(this.item.getLevel()));
    }

    /**
     * The buy path never calls the server; it only plays the video when needed and then shows the
     * low-level tip.
     */
    final void onFreeBuyClick() {
        buyReward("free");
        TCAgent.onEvent(ChristmasItemViewModel.this.context, "click_free_gift", String.valueOf(this.item.getLevel()));
    }

    final void onPaidBuyClick() {
        buyReward("paid");
        TCAgent.onEvent(ChristmasItemViewModel.this.context, "click_pay_give", String.valueOf(this.item.getLevel()));
    }

    /**
     * When needShow is 1, the request waits for the video dialog's click listener; otherwise it
     * goes straight to requestReward. The video file name is built from the level and the
     * account's sex value, so level 5 with sex 1 gives christmas5_1.mp4.
     */
    private void receiveReward(String type) {
        ChristmasRewardInfo rewardInfo = getRewardInfoByType(type);
        if (rewardInfo.getNeedShow() == 1) {
            String uri = "http://static.media.example/assets/activity/christmas/christmas" + rewardInfo.getLevel() + "_"+ String.valueOf(AccountCenter.newInstance().sex.get())+".mp4";
            new VideoDialog(context, context.getString(R.string.sign_in_get), uri).setClickListener(()->confirmReward(type, rewardInfo)).show();
        } else {
            requestReward(type, rewardInfo);
        }
    }

    /**
     * Callback target for the video dialog; it forwards the captured type and reward to
     * requestReward.
     */
    final void confirmReward(String type, ChristmasRewardInfo rewardInfo) {
        requestReward(type, rewardInfo);
    }

    /**
     * Any type other than "free", null included, selects the paid reward.
     */
    private ChristmasRewardInfo getRewardInfoByType(String type) {
        return "free".equals(type) ? this.item.getFreeReward() : this.item.getPayReward();
    }

    /**
     * Branches on the reward status. Status 1 shows a two-button dialog whose click posts the
     * buy-introduction refresh token, and status 2 shows a loading dialog and calls the server.
     * Every other status does nothing. The loading dialog is dismissed in all three response
     * outcomes before any follow-up UI is shown.
     */
    private void requestReward(final String type, final ChristmasRewardInfo rewardInfo) {
        switch (rewardInfo.getStatus()) {
            case 1:
                new ChristmasTwoButtonDialog(context, context.getString(R.string.christmas_buy_pay_gift), context.getString(R.string.christmas_buy_now))
                        .setOnViewClickListener(()->refreshBuyIntroduce())
                        .show();
                break;
            case 2:
                LoadingDialog loadingDialog = new LoadingDialog(context);
                loadingDialog.show();
                ActivityWebApi.getChristmasReward(context, type, rewardInfo.getLevel(), new OnResponseListener<ChristmasGetReward>() {

                    @Override
                    public void onSuccess(ChristmasGetReward getReward) {
                        loadingDialog.dismiss();
                        // applyReward changes the shared rewardInfo, so a later click on the same
                        // reward reaches the switch's default branch and does nothing.
                        applyReward(rewardInfo, getReward);
                        if ("free".equals(type)) {
                            TCAgent.onEvent(context, "free_gift_success", String.valueOf(rewardInfo.getLevel()));
                        } else {
                            TCAgent.onEvent(context, "pay_gift_success", String.valueOf(rewardInfo.getLevel()));
                        }
                    }

                    @Override
                    public void onError(int httpErr, String message) {
                        loadingDialog.dismiss();
                        ChristmasErrorHandler.showError(context, httpErr);
                    }

                    @Override
                    public void onServerError(int errorCode) {
                        loadingDialog.dismiss();
                        ChristmasErrorHandler.showHttpError(context, errorCode);
                    }
                });
                break;
            default:
        }
    }

    /**
     * Static because it only posts a Messenger token with no payload; whoever receives that token
     * decides what to refresh.
     */
    static void refreshBuyIntroduce() {
        Messenger.getDefault().sendNoMsg("token.refresh.christmas.buy.introduce");
    }

    private  void applyReward(ChristmasRewardInfo rewardInfo, ChristmasGetReward getReward) {
        // Status 3 matches neither case in requestReward, so any later click on this reward
        // becomes a no-op.
        rewardInfo.setStatus(3);
        // The generic reward dialog appears only when the response has no decoration picture list;
        // its click may then open the transform dialog.
        if(getReward.getDecorationPicList()==null) {
            new CampaignIntegralRewardDialog(context)
                    .addReward(rewardInfo.getPicUrl(), rewardInfo.getText())
                    .setOnViewClickListener(()-> showTransformDialog(getReward))
                    .show();
        }
        // Unknown types still get status 3 and, if the response has no picture list, the dialog
        // above, but they post no token.
        switch (rewardInfo.getType()) {
            case "golds":
            case "diamonds":
                Messenger.getDefault().sendNoMsg("token.refresh.money");
                break;
            case "vip":
                Messenger.getDefault().sendNoMsg("token.buy.vip.success");
                // Fetches user info again alongside the VIP token so the account data reloads.
                new MoreRequests().fetchUserInfo(context);
                break;
            case "decoration":
                // Checks both null and empty. An empty but non-null list shows no dialog here and
                // has already skipped the generic dialog above.
                if (getReward.getDecorationPicList() != null && getReward.getDecorationPicList().size() != 0) {
                    new CampaignIntegralRewardDialog(context).addRewards(getReward.getDecorationPicList().size(), getReward.getDecorationPicList(), null).show();
                }
                break;
            default:
        }
    }

    private void showTransformDialog(ChristmasGetReward data) {
        // Only a needTransform value of 1 opens the extra dialog; any other value makes the reward
        // dialog's click do nothing.
        if (data.getNeedTransform() == 1) {
            new ChristmasGetRewardDialog(context, data).show();
        }
    }

    /**
     * Mirrors receiveReward's video handling, but the final step is always the low-level tip
     * rather than a server request.
     */
    private void buyReward(String type) {
        ChristmasRewardInfo rewardInfo = getRewardInfoByType(type);
        if (rewardInfo.getNeedShow() == 1) {
            String uri = "http://static.media.example/assets/activity/christmas/christmas" + rewardInfo.getLevel() + "_"+ String.valueOf(AccountCenter.newInstance().sex.get())+".mp4";
            new VideoDialog(context, context.getString(R.string.sign_in_get), uri).setClickListener(()-> showLowLevelTip()).show();
        } else {
            showLowLevelTip();
        }
    }

    /**
     * Built with a null second button text; the dialog's click posts the go-to-game token.
     */
    final void showLowLevelTip() {
        new ChristmasTwoButtonDialog(context, context.getString(R.string.christmas_low_level), null)
                .setOnViewClickListener(()-> goToGame())
                .show();
    }

    static void goToGame() {
        Messenger.getDefault().sendNoMsg("token.christmas.go.game");
    }

    /**
     * Exposes the row's item to the layout through the base class getter.
     */
    public ChristmasAllRewardInfo getAllRewardInfo() {
        return super.getItem();
    }

}
