/*
 * Serves as the screen model for recharge history. Its only work is creating the
 * RechargeHistoryListModel that the layout binds, passing it R.string.no_data.
 */
package com.lanlalin.blockymods.view.fragment.rechargehistory;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.common.base.viewmodel.ViewModel;

public class RechargeHistoryViewModel extends ViewModel {
    private Context context;
    public RechargeHistoryListModel listModel;

    public RechargeHistoryViewModel(Context context) {
        this.context = context;
        listModel = new RechargeHistoryListModel(context, R.string.no_data);
    }
}
