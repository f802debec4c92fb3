/*
 * Backs one number row in the bet dialog. Rows share the dialog's selected-number and amount
 * fields. Selecting a row writes its number and the amount into them and broadcasts the number.
 * Every row registered on the same message token clears its own selected flag when it receives a
 * different number, so only one row stays selected.
 */
package com.lanlalin.blockymods.view.dialog.campaignbet;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.entity.CampaignGameRate;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;

public class CampaignBetItemViewModel extends ListItemViewModel
{

    private ObservableField<Integer> selectedCount;
    private ObservableField<String> amountField;
    private CampaignGameRate gameRate;

    public ObservableField<Boolean> selected = new ObservableField<>(false);

    public ReplyCommand selectCommand = new ReplyCommand<>(ToggleSelectAction.create(this));

    @Override
    public Object getItem() {
        return getNumber();
    }

    public CampaignBetItemViewModel(Context context, Integer item, ObservableField<Integer> selectedCount,
                                    ObservableField<String> amountField,
                                    CampaignGameRate gameRate) {
        super(context, item);
        this.selectedCount = selectedCount;
        this.amountField =amountField;
        this.gameRate = gameRate;
        registerMessages();
    }

    // Deselects this item when another number gets selected
    private void registerMessages()
    {
        Messenger.getDefault().register(this,"token.campaign.remove.bet.integral", Integer.class, DeselectOnOtherAction.create(this));
    }

    void onOtherSelected(Integer value)
    {
        // Compares with equals because both values are boxed Integers. A row that receives its own
        // number keeps its flag.
        if (!((Integer)item).equals(value))
        {
            selected.set(false);
        }
    }

    public void toggleSelect()
    {
        if (!selected.get())
        {
            selected.set(true);
            selectedCount.set((Integer) item);
            // The amount is the chosen number times the rate, truncated to a long. For example,
            // number 7 at rate 1.5 gives 10.
            amountField.set(calculateAmount(gameRate.getRate()));
            Messenger.getDefault().send(item,"token.campaign.remove.bet.integral");
        }
        else
        {
            // Deselecting resets the shared number to 0 first, so the recomputed amount becomes 0.
            selectedCount.set(0);
            amountField.set(calculateAmount(gameRate.getRate()));
            selected.set(false);
        }
    }

    public String calculateAmount(float rate)
    {
        return String.valueOf((long)(this.selectedCount.get()*rate));
    }

    public Integer getNumber()
    {
        return (Integer)super.getItem();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the messenger so a destroyed row no longer reacts to selections.
        Messenger.getDefault().unregister(this);
    }
}
