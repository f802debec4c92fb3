/*
 * Drives the Christmas campaign screen's level bar, upgrade dialog and reward claims by calling
 * ActivityWebApi and writing results into ObservableFields supplied by the caller, or into
 * dialogs. loadExperience fills the experience bar. showUpgradeDialog loads upgrade info, and
 * loads all rewards first when the caller's list is empty, before opening FastUpgradeDialog.
 * loadCurrentReward fetches the turntable index list once into rewardIndexes and then chooses the
 * current free and pay reward pair. onRewardClick sends a click, sometimes after a video dialog,
 * into a status-based flow that can claim the reward, mark it claimed and broadcast refresh tokens
 * through Messenger.
 */
package com.lanlalin.blockymods.campaign.christmas.activity;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasGetRewardDialog;
import com.lanlalin.blockymods.campaign.christmas.dialog.ChristmasTwoButtonDialog;
import com.lanlalin.blockymods.campaign.christmas.dialog.VideoDialog;
import com.lanlalin.blockymods.campaign.christmas.viewmodel.upgrade.FastUpgradeDialog;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasAllRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasGetReward;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasLevelInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasRewardInfo;
import com.lanlalin.blockymods.campaign.christmas.entity.ChristmasUpgradeInfo;
import com.lanlalin.blockymods.campaign.christmas.web.error.ChristmasErrorHandler;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.dialog.LoadingDialog;
import com.lanlalin.blockymods.view.fragment.more.MoreRequests;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;

import java.util.Collections;
import java.util.List;

public class ChristmasModel {

    /**
     * One-based positions into the reward list, fetched by loadCurrentReward and reused while
     * non-empty. findCurrentReward sorts this list in place.
     */
    private List<Integer> rewardIndexes;

    /**
     * Each ObservableField is owned by the caller and is only written when the request succeeds.
     * On failure the error is shown and the fields keep their old values.
     */
    public void loadExperience(final Context context, final ObservableField<Integer> experience, final ObservableField<Integer> maxExperience,
                               final ObservableField<Integer> level, final ObservableField<String> expText) {
        ActivityWebApi.getChristmasLevelInfo(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                applyLevelInfo((ChristmasLevelInfo) o);
            }

            public void applyLevelInfo(ChristmasLevelInfo info) {
                experience.set(info.getCurExperience());
                // The bar's maximum is current plus the experience still needed. For example,
                // current 40 and next 60 give maximum 100, and expText "40/100".
                maxExperience.set(info.getCurExperience() + info.getNextLevelExperience());
                level.set(info.getLevel());
                expText.set(info.getCurExperience() + "/" + (info.getNextLevelExperience() + info.getCurExperience()));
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
    }

    /**
     * The loading dialog is shown before the request. It is closed by showUpgradeResult or by
     * whichever error callback runs, so every exit path cancels it only if it is still showing.
     */
    public void showUpgradeDialog(final Context context, final List<ChristmasAllRewardInfo> list) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();

        ActivityWebApi.getChristmasUpgradeInfo(context, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                applyUpgradeInfo((ChristmasUpgradeInfo) o);
            }

            public void applyUpgradeInfo(final ChristmasUpgradeInfo info) {
                // A non-empty list from the caller is used as is. An empty one triggers
                // getChristmasAllRewards with argument 1 before the upgrade dialog can open,
                // because FastUpgradeDialog is given the reward list.
                if (list.size() != 0) {
                    showUpgradeResult(info, loadingDialog, context, list);
                } else {
                    ActivityWebApi.getChristmasAllRewards(context, 1, new OnResponseListener() {
                        @Override
                        public void onSuccess(Object o) {
                            applyRewards((List<ChristmasAllRewardInfo>) o);
                        }

                        public void applyRewards(List<ChristmasAllRewardInfo> rewards) {
                            // A null reward list opens no upgrade dialog.
                            if (rewards != null) {
                                showUpgradeResult(info, loadingDialog, context, rewards);
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.cancel();
                            }

                            ChristmasErrorHandler.showError(context, code);
                        }

                        @Override
                        public void onServerError(int code) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.cancel();
                            }

                            ChristmasErrorHandler.showHttpError(context, code);
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String message) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }

                ChristmasErrorHandler.showError(context, code);
            }

            @Override
            public void onServerError(int code) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.cancel();
                }

                ChristmasErrorHandler.showHttpError(context, code);
            }
        });
    }

    /**
     * Cancelling only while showing lets this run after the loading dialog has already been
     * closed. The upgrade dialog then gets both the upgrade info and the reward list.
     */
    private void showUpgradeResult(ChristmasUpgradeInfo info, LoadingDialog dialog, Context context, List<ChristmasAllRewardInfo> list) {
        if (dialog.isShowing()) {
            dialog.cancel();
        }

        new FastUpgradeDialog(context, info, list).show();
    }

    /**
     * The index list is fetched only when rewardIndexes is null or empty, so an empty server
     * answer leads to a new fetch on every call. If that request fails, no error is shown and none
     * of the fields change.
     */
    public void loadCurrentReward(final Context context, final int currentLevel, final List<ChristmasAllRewardInfo> list,
                                  final ObservableField<Integer> currentIndex, final ObservableField<ChristmasRewardInfo> mRewardField,
                                  final ObservableField<ChristmasRewardInfo> mPayRewardField) {
        if (rewardIndexes == null || rewardIndexes.size() == 0) {
            ActivityWebApi.getLuckyTurntableIds(context, new OnResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    applyIndexes((List<Integer>) o);
                }

                public void applyIndexes(List<Integer> indexes) {
                    rewardIndexes = indexes;
                    findCurrentReward(currentLevel, list, currentIndex, mRewardField, mPayRewardField);
                }

                // Failures of the index request are not passed to ChristmasErrorHandler, unlike
                // the other requests in this class.
                @Override
                public void onError(int code, String message) {
                }

                @Override
                public void onServerError(int code) {

                }
            });
        } else {
            findCurrentReward(currentLevel, list, currentIndex, mRewardField, mPayRewardField);
        }
    }

    // Picks the first index above the current level whose rewards are not both claimed, or else the last index.
    private void findCurrentReward(int currentLevel, List<ChristmasAllRewardInfo> list,
                                   ObservableField<Integer> currentIndex,
                                   ObservableField<ChristmasRewardInfo> mRewardField,
                                   ObservableField<ChristmasRewardInfo> mPayRewardField) {
        // Sorting ascending makes the loop pick the lowest qualifying index.
        Collections.sort(rewardIndexes);
        for (int i = 0; i < rewardIndexes.size(); i++) {
            int index = rewardIndexes.get(i);
            // Indexes are one-based, so each one must be between 1 and list.size(), or List.get
            // throws.
            ChristmasRewardInfo rewardInfo = list.get(index - 1).getFreeReward();
            ChristmasRewardInfo payReward = list.get(index - 1).getPayReward();

            // The last index is taken whatever its status. For example, with indexes [5, 10, 15]
            // and level 7, index 5 is skipped because 7 is not below 5. Index 10 is chosen if
            // either of its rewards has a status other than 3. If both are 3, index 15 is chosen
            // as the last one.
            if (i == rewardIndexes.size() - 1 || (i != rewardIndexes.size() - 1 && currentLevel < index
                    && (rewardInfo.getStatus() != 3 || payReward.getStatus() != 3))) {
                // The fields are written only when the chosen index differs from the current one.
                // Observers are not notified again for the same index, and the reward fields are
                // not replaced then.
                if (!((Integer) index).equals(currentIndex.get())) {
                    currentIndex.set(index);
                    mRewardField.set(rewardInfo);
                    mPayRewardField.set(payReward);
                }
                return;
            }
        }
    }

    /**
     * A type of "free" selects the free reward, and any other string selects the pay reward.
     */
    public void onRewardClick(final Context context, final String type, final List<ChristmasAllRewardInfo> list, ObservableField<Integer> currentIndex) {
        // Clicks act only while currentIndex is from 1 to list.size(). Any other value does
        // nothing.
        if (currentIndex.get() > 0 && currentIndex.get() <= list.size()) {
            ChristmasAllRewardInfo rewardInfo = list.get(currentIndex.get() - 1);
            final ChristmasRewardInfo rewardData;
            if ("free".equals(type)) {
                rewardData = rewardInfo.getFreeReward();
            } else {
                rewardData = rewardInfo.getPayReward();
            }

            // When needShow is 1, a video dialog plays first. The video path is built from the
            // reward's level and the account's sex field, and the claim flow runs only from the
            // dialog's click listener.
            if (rewardData.getNeedShow() == 1) {
                VideoDialog dialog = new VideoDialog(context, context.getString(R.string.sign_in_get),
                        "http://static.example/activity/christmas/christmas" + rewardData.getLevel() + "_"
                        + String.valueOf(AccountCenter.newInstance().sex.get()) + ".mp4");
                dialog.setClickListener(() -> {
                    dispatchReward(context, type, rewardData);
                });
                dialog.show();
            } else {
                dispatchReward(context, type, rewardData);
            }
        }
    }

    /**
     * Package-visible entry into the status handling, which both the direct path and the
     * video-dialog callback use.
     */
    final void dispatchReward(Context context, String type, ChristmasRewardInfo rewardInfo) {
        handleRewardStatus(context, type, rewardInfo);
    }

    /**
     * Status 0 offers a dialog whose button sends "token.christmas.go.game". Status 1 offers a buy
     * dialog whose button sends the buy-introduce refresh token. Status 2 claims the reward from
     * the server. Any other status, such as 3 after a claim, does nothing.
     */
    private void handleRewardStatus(final Context context, String type, final ChristmasRewardInfo rewardInfo) {
        switch (rewardInfo.getStatus()) {
            case 0:
                ChristmasTwoButtonDialog dialog = new ChristmasTwoButtonDialog(context, context.getString(R.string.christmas_low_level), null);
                dialog.setOnViewClickListener(() -> {
                    Messenger.getDefault().sendNoMsg("token.christmas.go.game");
                });
                dialog.show();
                break;
            case 1:
                ChristmasTwoButtonDialog buyDialog = new ChristmasTwoButtonDialog(context, context.getString(R.string.christmas_buy_pay_gift), context.getString(R.string.christmas_buy_now));
                buyDialog.setOnViewClickListener(() -> {
                    Messenger.getDefault().sendNoMsg("token.refresh.christmas.buy.introduce");
                });
                buyDialog.show();
                break;
            case 2:
                final LoadingDialog loadingDialog = new LoadingDialog(context);
                loadingDialog.show();

                // The claim sends the reward type ("free" or otherwise) and the reward's level.
                // The loading dialog is dismissed on every callback before anything else is shown.
                ActivityWebApi.getChristmasReward(context, type, rewardInfo.getLevel(), new OnResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        applyReward((ChristmasGetReward) o);
                    }

                    public void applyReward(ChristmasGetReward reward) {
                        loadingDialog.dismiss();
                        showRewardResult(context, rewardInfo, reward);
                    }

                    @Override
                    public void onError(int code, String message) {
                        loadingDialog.dismiss();
                        ChristmasErrorHandler.showError(context, code);
                    }

                    @Override
                    public void onServerError(int code) {
                        loadingDialog.dismiss();
                        ChristmasErrorHandler.showHttpError(context, code);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The local reward object is set to status 3 first. A later click on the same object then
     * falls into the default branch of handleRewardStatus and is not sent again.
     */
    private void showRewardResult(final Context context, ChristmasRewardInfo rewardInfo, ChristmasGetReward reward) {
        rewardInfo.setStatus(3);
        // The single-reward dialog appears only when the response has no decoration picture list.
        // Its button leads to the transform check in showTransformDialog.
        if (reward.getDecorationPicList() == null) {
            new CampaignIntegralRewardDialog(context).addReward(rewardInfo.getPicUrl(), rewardInfo.getText()).setOnViewClickListener(() -> {
                showTransformDialog(reward, context);
            }).show();
        }

        // After the dialog, the reward type decides which refresh is broadcast. Golds and diamonds
        // refresh money, vip also reloads user info, and decoration shows every returned picture.
        switch (rewardInfo.getType()) {
            case "golds":
            case "diamonds":
                Messenger.getDefault().sendNoMsg("token.refresh.money");
                break;
            case "vip":
                Messenger.getDefault().sendNoMsg("token.buy.vip.success");
                new MoreRequests().fetchUserInfo(context);
                break;
            case "decoration":
                // A null or empty decoration list returns early with no second dialog.
                if (reward.getDecorationPicList() == null || reward.getDecorationPicList().size() == 0) {
                    return;
                }
                new CampaignIntegralRewardDialog(context).addRewards(reward.getDecorationPicList().size(), reward.getDecorationPicList(), null).show();
                break;
            default:
                break;
        }
    }

    /**
     * Only needTransform equal to 1 opens the follow-up ChristmasGetRewardDialog. Any other value
     * shows nothing.
     */
    static void showTransformDialog(ChristmasGetReward reward, Context context) {
        if (reward.getNeedTransform() == 1) {
            new ChristmasGetRewardDialog(context, reward).show();
        }
    }
}
