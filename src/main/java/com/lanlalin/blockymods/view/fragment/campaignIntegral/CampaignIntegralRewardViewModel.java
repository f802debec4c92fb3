/*
 * Drives the three-tier campaign points-reward screen: primary, intermediate and advanced.
 * Construction builds one list model per tier, all sharing a single selection map keyed by tier
 * name, and fires one reward request per tier. Each response fills that tier's observable gold,
 * points-needed and status fields and refreshes its list. A tier's claim button checks login, then
 * whether an item is selected in that tier. After confirmation it requests the claim and shows a
 * dialog with the gold and the chosen item. Tier statuses are read again on back press to decide
 * whether to subtract the campaign's points reward.
 */
package com.lanlalin.blockymods.view.fragment.campaignIntegral;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableArrayMap;
import android.databinding.ObservableField;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.CampaignCenter;
import com.lanlalin.blockymods.entity.CampaignReward;
import com.lanlalin.blockymods.entity.CampaignRewardList;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.CampaignIntegralRewardDialog;
import com.lanlalin.blockymods.view.dialog.OneButtonLoginDialog;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.WebErrorHandler;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;

public class CampaignIntegralRewardViewModel extends ViewModel {

    public CampaignIntegralRewardListModel primaryListModel;
    public CampaignIntegralRewardListModel intermediateListModel;
    public CampaignIntegralRewardListModel advancedListModel;
    private CampaignReward primaryReward;
    private CampaignReward intermediateReward;
    private CampaignReward advancedReward;

    /**
     * Gold, points-needed and status fields start at 0, so bindings have a value before the tier's
     * response arrives.
     */
    public ObservableField<Integer> primaryGold = new ObservableField<>(0);
    public ObservableField<Integer> primaryIntegralNeed = new ObservableField<>(0);

    public ObservableField<Integer> intermediateGold = new ObservableField<>(0);
    public ObservableField<Integer> intermediateIntegralNeed = new ObservableField<>(0);

    public ObservableField<Integer> advancedGold = new ObservableField<>(0);
    public ObservableField<Integer> advancedIntegralNeed = new ObservableField<>(0);

    /**
     * Holds the selected item id for each tier name. The same instance goes into every list model
     * and from there into every item, so item clicks write here and selectReward reads here.
     */
    private ObservableMap<String, Long> selectedRewards = new ObservableArrayMap<>();

    public ObservableField<Integer> primaryStatus = new ObservableField<>(0);
    public ObservableField<Integer> intermediateStatus = new ObservableField<>(0);
    public ObservableField<Integer> advancedStatus = new ObservableField<>(0);

    public CampaignIntegralRewardListLayout listLayout = new CampaignIntegralRewardListLayout();

    /**
     * Used for requests, dialogs and navigation; openLogin casts it to Activity, so it must be
     * one.
     */
    private Context viewContext;

    /**
     * Requests start as soon as the view model is built, before any binding exists. Results land
     * in observable fields and list refreshes, so the order in which they arrive doesn't matter.
     */
    public CampaignIntegralRewardViewModel(Context context) {
        this.viewContext = context;
        loadRewards();
    }

        /**
         * Each tier's claim button funnels into selectReward with its tier name, which must match
         * the keys the list models and items use.
         */
        public ReplyCommand primaryClickCommand = new ReplyCommand<>(() -> selectPrimary());

        final void selectPrimary() {
        selectReward("primary");
    }

        public ReplyCommand intermediateClickCommand = new ReplyCommand<>(() -> selectIntermediate());

        final void selectIntermediate() {
        selectReward("intermediate");
    }

        public ReplyCommand advancedClickCommand = new ReplyCommand<>(() -> selectAdvanced());

        final void selectAdvanced() {
        selectReward("advanced");
    }

    private void loadRewards() {
        // List models start with null lists, which onLoad turns into empty results until
        // setRewardList supplies the response's decorations.
        primaryListModel = new CampaignIntegralRewardListModel(viewContext
                , R.string.no_data, selectedRewards, null, "primary");
        intermediateListModel = new CampaignIntegralRewardListModel(viewContext
                , R.string.no_data, selectedRewards, null, "intermediate");
        advancedListModel = new CampaignIntegralRewardListModel(viewContext
                , R.string.no_data, selectedRewards, null, "advanced");
        // The three requests are independent and may complete in any order. A failing tier shows
        // an error and keeps its zeros and empty list, while the other tiers still fill in.
        ActivityWebApi.getCampaignReward(viewContext, "primary", new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                setReward((CampaignReward) o);
            }

            public void setReward(CampaignReward reward) {
                primaryReward = reward;
                primaryStatus.set(reward.getStatus());
                primaryGold.set(reward.getGoldReward());
                primaryIntegralNeed.set(reward.getIntegralNeed());
                // Handing over the list does not redraw it by itself; the refresh message on the
                // tier's token that follows makes the list load it.
                primaryListModel.setRewardList(reward.getDecorationList());
                Messenger.getDefault().send(RefreshMsg.create(),
                        primaryListModel.getRefreshToken());
            }

            @Override
            public void onError(int code, String message) {
                WebErrorHandler.showError(viewContext, code);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(viewContext,
                        HttpUtils.getHttpErrorMsg(viewContext, code));
            }
        });
        ActivityWebApi.getCampaignReward(viewContext, "intermediate", new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                setReward((CampaignReward) o);
            }

            public void setReward(CampaignReward reward) {
                intermediateReward = reward;
                intermediateStatus.set(reward.getStatus());
                intermediateGold.set(reward.getGoldReward());
                intermediateIntegralNeed.set(reward.getIntegralNeed());
                intermediateListModel.setRewardList(reward.getDecorationList());
                Messenger.getDefault().send(RefreshMsg.create(),
                        intermediateListModel.getRefreshToken());
            }

            @Override
            public void onError(int code, String message) {
                WebErrorHandler.showError(viewContext, code);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(viewContext,
                        HttpUtils.getHttpErrorMsg(viewContext, code));
            }
        });
        ActivityWebApi.getCampaignReward(viewContext, "advanced", new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                setReward((CampaignReward) o);
            }

            public void setReward(CampaignReward reward) {
                advancedReward = reward;
                advancedStatus.set(reward.getStatus());
                advancedGold.set(reward.getGoldReward());
                advancedIntegralNeed.set(reward.getIntegralNeed());
                advancedListModel.setRewardList(reward.getDecorationList());
                Messenger.getDefault().send(RefreshMsg.create(),
                        advancedListModel.getRefreshToken());
            }

            @Override
            public void onError(int code, String message) {
                WebErrorHandler.showError(viewContext, code);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(viewContext,
                        HttpUtils.getHttpErrorMsg(viewContext, code));
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void selectReward(final String type) {
        // When not logged in, the user gets a login prompt instead. When logged in, an absent or
        // zero id means nothing is chosen in this tier, so the user is asked to pick one.
        // Otherwise a confirmation dialog calls confirmReward with the id captured here.
        if (AccountCenter.newInstance().login.get()) {
            final Long itemId = selectedRewards.get(type);
            if (itemId == null || itemId == 0L) {
                DialogUtils.newsInstant().showCampaignOneButtonDialog(viewContext, R.string.campaign_select_reward);
            } else {
                DialogUtils.newsInstant().showCampaignTwoButtonDialog(viewContext, R.string.campaign_is_select_reward, () -> confirmReward(type, itemId));
            }
        } else {
            new OneButtonLoginDialog(viewContext)
                    .setTitle(viewContext.getString(R.string.tip))
                    .setDetailsText(R.string.not_login)
                    .setSureButtonText(R.string.account_login)
                    .setListener(() -> openLogin())
                    .show();
        }
    }

    
    final void confirmReward(String type, Long itemId) {
        requestReward(type, itemId);
    }

    final void openLogin() {
        ActivityNavigator.startAccountActivity((Activity) viewContext);
    }

    private void requestReward(String type, Long itemId) {
        // On success the dialog always shows the tier's gold, and it adds the item's icon and name
        // only when findSelectedItem locates the item. The money refresh message is sent in both
        // cases.
        ActivityWebApi.getCampaignRewardByCode(viewContext, type, itemId, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                CampaignRewardList item = findSelectedItem(type);
                if (item != null) {
                    new CampaignIntegralRewardDialog(viewContext)
                            .addReward(R.mipmap.ic_reward_gold, getRewardValue(type))
                            .addReward(item.getIconUrl(), item.getName())
                            .show();
                } else {
                    new CampaignIntegralRewardDialog(viewContext)
                            .addReward(R.mipmap.ic_reward_gold, getRewardValue(type))
                            .show();
                }
                Messenger.getDefault().sendNoMsg("token.refresh.money");
            }

            @Override
            public void onError(int code, String message) {
                WebErrorHandler.showError(viewContext, code);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(viewContext,
                        HttpUtils.getHttpErrorMsg(viewContext, code));
            }
        });
    }

    /**
     * Reads the tier's gold field at claim time. For example, intermediate with intermediateGold
     * 50 gives "50"; an unknown type leaves the initial value.
     */
    private String getRewardValue(String type) {
        String value = "";
        switch (type) {
            case "primary":
                value = String.valueOf(primaryGold.get());
                break;
            case "intermediate":
                value = String.valueOf(intermediateGold.get());
                break;
            case "advanced":
                value = String.valueOf(advancedGold.get());
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Marks the claimed tier's status as 2 and searches that tier's decorations for the selected
     * id. The cases fall through, so when the id isn't found, later tiers are also marked 2 and
     * searched. For example, primary with no match sets all three statuses and may return an
     * intermediate or advanced item. Any exception, such as a tier whose response never arrived
     * and left its reward null, is printed and null is returned, so the dialog shows gold only.
     */
    private CampaignRewardList findSelectedItem(String type) {
        try {
            switch (type) {
                case "primary":
                    primaryStatus.set(2);
                    for (CampaignRewardList item : primaryReward.getDecorationList()) {
                        // The comparison unboxes the map value, so an absent entry throws and ends
                        // the search through the catch below.
                        if (item.getId() == selectedRewards.get("primary")) {
                            return item;
                        }
                    }
                    // falls through
                case "intermediate":
                    intermediateStatus.set(2);
                    for (CampaignRewardList item : intermediateReward.getDecorationList()) {
                        if (item.getId() == selectedRewards.get("intermediate")) {
                            return item;
                        }
                    }
                    // falls through
                case "advanced":
                    advancedStatus.set(2);
                    for (CampaignRewardList item : advancedReward.getDecorationList()) {
                        if (item.getId() == selectedRewards.get("advanced")) {
                            return item;
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Subtracts only when no tier has status 1. For example, statuses 2, 0, 2 lead to a
     * subtraction, while 1, 2, 2 do not. The fragment calls this on back press.
     */
    public void subtractIntegralReward2() {
        if (primaryStatus.get() != 1
                && intermediateStatus.get() != 1
                && advancedStatus.get() != 1) {
            CampaignCenter.newInstance().subtractIntegralReward();
        }
    }
}
