/*
 * Asks the user to confirm exchanging blocks for a wheel-shop reward, binding itself as the view
 * model of dialog_exchange_confirm. The constructor stores the reward, tag and listener, inflates
 * the layout, then fills the title and the optional limit text. confirm passes the reward and tag
 * back through ExchangeListener and dismisses. The dismiss command closes without notifying
 * anyone.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.App;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.BaseCommonDialogBinding;
import com.lanlalin.blockymods.entity.WheelShopRewardInfo;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class ExchangeConfirmDialog extends FullScreenDialog{

    public ObservableField<String> title = new ObservableField<>("");

    public ObservableField<Boolean> limitShown = new ObservableField<>(false);
    public ObservableField<String> limitText = new ObservableField<>("");

    private WheelShopRewardInfo rewardInfo;
    private String tag;
    private ExchangeListener listener;

    public ReplyCommand dismissCommand = new ReplyCommand(ExchangeDismissAction.create(this));
    public ReplyCommand confirmCommand = new ReplyCommand(ExchangeConfirmAction.create(this));

    public ExchangeConfirmDialog(@NonNull Context context, WheelShopRewardInfo info, String tag, ExchangeListener listener) {
        super(context);

        this.rewardInfo = info;
        this.tag = tag;
        this.listener = listener;
        inflateLayout();
        populate();
    }

    /**
     * The title embeds the block cost and the reward name. For example, a cost of 50 for a reward
     * named Sword becomes the format arguments "50" and "Sword".
     */
    private void populate() {
        title.set(context.getString(R.string.wheel_exchange_content, String.valueOf(rewardInfo.getNeedBlock()), rewardInfo.getRewardName()));
        // An upper limit of 0 hides the limit row. Any other value, for example 3, shows it with
        // "3" formatted into wheel_exchange_time_tip.
        if(rewardInfo.getExchangeUpperLimit() != 0) {
            limitShown.set(true);
            limitText.set(App.getContext().getResources().getString(R.string.wheel_exchange_time_tip,String.valueOf(rewardInfo.getExchangeUpperLimit())));
        }
    }

    private void inflateLayout(){
        BaseCommonDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_exchange_confirm, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    public void confirm() {
        // listener is not null-checked, so a non-null ExchangeListener is required. It runs before
        // dismiss, while the dialog is still showing.
        listener.onExchange(rewardInfo, tag);
        dismiss();
    }

    public interface ExchangeListener{
        void onExchange(WheelShopRewardInfo info, String tag);
    }
}
