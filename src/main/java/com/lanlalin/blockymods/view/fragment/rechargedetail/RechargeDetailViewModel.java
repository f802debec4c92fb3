/*
 * Turns one pay record into three display strings: a signed amount with its currency name, a
 * transaction label and a status label. They are computed once in the constructor and are not
 * refreshed if the record changes later.
 */
package com.lanlalin.blockymods.view.fragment.rechargedetail;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.PayRecordInfo;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.common.base.viewmodel.ViewModel;

public class RechargeDetailViewModel extends ViewModel {
    private Context context;
    public PayRecordInfo info;
    public String amountText;
    public String transactionText;
    public String statusText;

    public RechargeDetailViewModel(Context context, PayRecordInfo info) {
        this.context = context;
        this.info = info;
        // For example, inout type 0, quantity 50 and currency 1 give "+50" followed by the diamond
        // string. Any other inout type gives "-", and any other currency gives gold.
        amountText = (info.getInoutType() == 0 ? "+" : "-")
                + info.getQty()
                + context.getString(info.getCurrency() == 1 ? R.string.diamond : R.string.gold);
        transactionText = DressUtils.getRechargeHistoryText(context, info.getTransactionType());
        // Status 0 maps to recharge_finish, 1 maps to success, and every other value maps to
        // failed.
        statusText = context.getString(info.getStatus() == 0 ? R.string.recharge_finish : (info.getStatus() == 1 ? R.string.success : R.string.failed));
    }
}
