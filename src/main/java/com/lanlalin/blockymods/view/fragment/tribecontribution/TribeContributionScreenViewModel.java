/*
 * Drives the tribe donation screen. Construction creates the history list and immediately requests
 * donation info. The info callback fills the observable level and experience fields and the four
 * current-over-max texts that the layout binds. The gold and cube commands open a
 * TribeContributionDialog seeded with the matching text, and confirming calls donate with currency
 * type 2 for gold or 1 for cube. A successful donation shows what was gained, broadcasts refreshes
 * for money, history and members, and reloads the info so every text updates.
 */
package com.lanlalin.blockymods.view.fragment.tribecontribution;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeDonationInfo;
import com.lanlalin.blockymods.entity.TribeDonationResponse;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.GetContributionDialog;
import com.lanlalin.blockymods.view.dialog.TribeContributionDialog;
import com.lanlalin.blockymods.view.fragment.tribetask.TribeTaskFragment;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.tendcloud.tenddata.TCAgent;

public class TribeContributionScreenViewModel extends ViewModel {

    /**
     * The three Integer fields stay null until the first info response arrives, while the four
     * texts start as empty strings.
     */
    public ObservableField<Integer> level = new ObservableField<>();
    public ObservableField<Integer> currentExperience = new ObservableField<>();
    public ObservableField<Integer> maxExperience = new ObservableField<>();
    public ObservableField<String> experienceText = new ObservableField<>("");
    public ObservableField<String> taskText = new ObservableField<>("");
    public ObservableField<String> goldText = new ObservableField<>("");
    public ObservableField<String> diamondText = new ObservableField<>("");

    public TribeContributionListLayout listLayout = new TribeContributionListLayout();
    /**
     * Built in the constructor rather than here because it needs the context and the empty-history
     * tip.
     */
    public TribeContributionHistoryList historyViewModel;

    /**
     * Each execution builds a new dialog or starts the task page; the targets are package-private
     * methods of this class.
     */
    public ReplyCommand goldDonateCommand = new ReplyCommand<>(this::showGoldDonateDialog);
    public ReplyCommand cubeDonateCommand = new ReplyCommand<>(this::showCubeDonateDialog);
    public ReplyCommand taskCommand = new ReplyCommand<>(this::openTaskPage);

    private Context context;

    public TribeContributionScreenViewModel(Context context) {
        this.context = context;
        historyViewModel = new TribeContributionHistoryList(context, R.string.tribe_contribution_no_history);
        // Info is requested during construction, so loading starts before the binding attaches
        // this view model.
        loadDonationInfo();
    }

    final void openTaskPage() {
        TemplateUtils.
                startTemplate(context, TribeTaskFragment.class, context.getString(R.string.tribe_task_title));
    }

    final void showGoldDonateDialog() {
        // Currency type 2 marks gold, and donate uses the same number to pick the gold analytics
        // event. The hint shows goldText as last set by onInfoLoaded, or an empty string before
        // the first response.
        new TribeContributionDialog(context)
                .setCurrencyType(2)
                .setHintText(goldText.get())
                .setListener(new TribeContributionDialog.ContributionListener() {
                    @Override
                    public void onConfirm(int value) {
                        // The click event is logged when the user confirms, before the server
                        // answers, so it counts failed donations too.
                        donate(2, value);
                        TCAgent.onEvent(context, "clan_gold_donate_click");
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    final void showCubeDonateDialog() {
        // The cube button uses type 1 and the diamond text, so cube donations are shown with the
        // diamond current and max.
        new TribeContributionDialog(context)
                .setCurrencyType(1)
                .setHintText(diamondText.get())
                .setListener(new TribeContributionDialog.ContributionListener() {
                    @Override
                    public void onConfirm(int value) {
                        donate(1, value);
                        TCAgent.onEvent(context, "clan_cube_donate_click");
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    private void loadDonationInfo() {
        TribeRequests.getDonationInfo(context, new OnResponseListener<TribeDonationInfo>() {
            @Override
            public void onSuccess(TribeDonationInfo result) {
                onInfoLoaded(result);
            }

            public void onInfoLoaded(TribeDonationInfo info) {
                level.set(info.getLevel());
                currentExperience.set(info.getCurrentExperience());
                maxExperience.set(info.getMaxExperience());
                // All four texts share the tribe_current_total format with a current and a max
                // argument. For example, current experience 30 and max 100 fill experienceText
                // from the pair (30, 100).
                experienceText.set(context.getString(R.string.tribe_current_total,
                        info.getCurrentExperience(),
                        info.getMaxExperience()));

                taskText.set(context.getString(R.string.tribe_current_total,
                        info.getCurrentTask(),
                        info.getMaxTask()));
                goldText.set(context.getString(R.string.tribe_current_total,
                        info.getCurrentGold(),
                        info.getMaxGold()));
                diamondText.set(context.getString(R.string.tribe_current_total,
                        info.getCurrentDiamond(),
                        info.getMaxDiamond()));
            }

            // Error responses are ignored here; only server errors show a toast with the HTTP
            // error message.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    /**
     * The request goes out for any type value, but only types 2 and 1 log a success event. The
     * value is the amount entered in the dialog, passed through unchanged.
     */
    private void donate(final int type, int value) {
        TribeRequests.getDonationResponse(context, type, value, new OnResponseListener<TribeDonationResponse>() {

            @Override
            public void onSuccess(TribeDonationResponse result) {
                onDonateSuccess(result);
            }

            public void onDonateSuccess(TribeDonationResponse response) {
                // The result dialog gets the experience and tribe currency from the server
                // response, not the amount the user entered.
                showDonationResult(response.getExperienceGot(), response.getTribeCurrencyGot());

                // The money refresh carries no payload. The history list reloads on a RefreshMsg
                // under token.tribe.contribution, and the member list reloads under
                // token.tribe.member. loadDonationInfo sends a new request, so the texts show the
                // old figures until it returns.
                Messenger.getDefault().sendNoMsg("token.refresh.money");
                Messenger.getDefault().send(RefreshMsg.create(), "token.tribe.contribution");
                Messenger.getDefault().send(RefreshMsg.create(), "token.tribe.member");
                loadDonationInfo();

                if (type == 2) {
                    TCAgent.onEvent(context, "clan_gold_donate_suc");
                }
                if (type == 1) {
                    TCAgent.onEvent(context, "clan_cube_donate_suc");
                }
            }

            @Override
            public void onError(int code, String message) {
                // Code 5006 shows the not-enough tip and 7011 the exceeded-maximum tip; any other
                // error code shows nothing.
                switch (code) {
                    case 5006:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_not_enough_diamond_or_gold);
                        break;
                    case 7011:
                        TipToastUtils.showNegativeTip(context, R.string.tribe_exceed_max_diamond_or_gold);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }

    private void showDonationResult(int experience, int currency) {
        // setIntValues takes experience first and currency second, the same order
        // showDonationResult receives them.
        new GetContributionDialog(context)
                .setIntValues(experience, currency).show();
    }
}
