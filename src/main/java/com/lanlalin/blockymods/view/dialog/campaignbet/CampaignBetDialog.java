/*
 * Shows a full-screen dialog where the user picks one number and submits a campaign bet. The
 * dialog serves as its own binding view model, and listModel stays null until setData runs.
 * setData hands the shared selectedNumber and betAmount fields to the list, so item rows write the
 * choice and the computed amount into them. Confirming sends the campaign id, rate id and chosen
 * number to the web API. On success it shows a one-button dialog, broadcasts two refresh messages
 * and dismisses.
 */
package com.lanlalin.blockymods.view.dialog.campaignbet;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CampaignBetDialogBinding;
import com.lanlalin.blockymods.entity.CampaignBetRequest;
import com.lanlalin.blockymods.entity.CampaignGameRate;
import com.lanlalin.blockymods.utils.DialogUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.WebErrorHandler;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class CampaignBetDialog extends FullScreenDialog
{

    private Context context;

    /**
     * Holds the chosen number, with 0 meaning none. Item rows write it directly.
     */
    private ObservableField<Integer> selectedNumber = new ObservableField<>(0);
    /**
     * Text of the computed bet amount, written by item rows and read by the layout.
     */
    public ObservableField<String> betAmount = new ObservableField<>("0");

    public CampaignBetListModel listModel;
    public ReplyCommand confirmCommand = new ReplyCommand<>(BetAction.create(this));
    public ReplyCommand cancelCommand = new ReplyCommand<>(CancelAction.create(this));

    private int campaignId;
    private CampaignGameRate campaignRate;

    public CampaignBetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    protected void initView()
    {
        CampaignBetDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_campaign_bet, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }


    public CampaignBetDialog setData(List<Integer> numbers, CampaignGameRate rate, int campaignId)
    {
        this.listModel= new CampaignBetListModel(context,
            R.string.no_data,numbers,
            selectedNumber,betAmount,rate);
        this.campaignRate = rate;
        this.campaignId = campaignId;
        return this;
    }

    final void placeBet()
    {
        // 0 is the no-selection value, so the bet is refused locally with a tip and nothing is
        // sent.
        if (selectedNumber.get()==0)
        {
            TipToastUtils.showNegativeTip(context,R.string.campaign_bet_not_empty);
            return;
        }
        // campaignRate is set only by setData, so that call must come before a bet is placed.
        ActivityWebApi.placeCampaignBet(context, new CampaignBetRequest(campaignId, campaignRate.getId(), selectedNumber.get()),
        new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                DialogUtils.newsInstant().showCampaignOneButtonDialog(context, R.string.campaign_bet_success);
                Messenger.getDefault().sendNoMsg("token.refresh.campaign.rank");
                Messenger.getDefault().sendNoMsg("token.refresh.campaign.integral");
                TCAgent.onEvent(context, "worldcup_bet_numbers");
                dismiss();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Error codes go to the shared handler, while server-level failures show a tip
                // with the HTTP error text.
                WebErrorHandler.handleError(context,errorCode);
            }

            @Override
            public void onServerError(int media_error_or_server_tasks) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, media_error_or_server_tasks));
            }
        });
    }

    final void cancelIfShowing()
    {
        if (isShowing())
            cancel();
    }
}
