/*
 * Feeds the bet dialog's number list. onLoad returns the numbers passed in, and each number
 * becomes a CampaignBetItemViewModel. All of those share the same selectedNumber field, amount
 * field and rate, which is how a choice on any row reaches the dialog.
 */
package com.lanlalin.blockymods.view.dialog.campaignbet;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CampaignGameRate;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class CampaignBetListModel extends DataListModel
{
    private List<Integer> numbers;
    private ObservableField<Integer> selectedNumber;
    private ObservableField<String> amountField;
    private CampaignGameRate gameRate;

    @Override
    public ListItemViewModel getItemViewModel(Object o) {
        return createItemViewModel((Integer) o);
    }
    public CampaignBetListModel(Context context, int emptyResId,
                                List<Integer> numbers,
                                ObservableField<Integer> selectedNumber,
                                ObservableField<String> amountField,
                                CampaignGameRate gameRate) {
        super(context, emptyResId);
        this.numbers = numbers;
        this.selectedNumber = selectedNumber;
        this.amountField = amountField;
        this.gameRate = gameRate;
    }

    @Override
    public void onBind(ItemView itemView, int position, ListItemViewModel listItemViewModel) {
        // There is one row type, so every row uses item_campaign_dialog_bet whatever its position
        // or view model.
        itemView.set(BR.CampaignBetDialogItemViewModel, R.layout.item_campaign_dialog_bet);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<Integer> createItemViewModel(Integer item)
    {
        // Every row gets the same field instances. Separate fields would break the single shared
        // selection.
        return new CampaignBetItemViewModel(context,item, selectedNumber,amountField,gameRate);
    }

    @Override
    public void onLoad(OnResponseListener onResponseListener) {
        // Returns synchronously. A null or empty list goes straight to the listener.
        onResponseListener.onSuccess(numbers);
    }
}
