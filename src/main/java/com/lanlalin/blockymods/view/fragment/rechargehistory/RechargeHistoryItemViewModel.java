/*
 * Represents one row of the recharge history list. The constructor builds the amount, status and
 * transaction strings with the same rules as the detail model. Tapping the row runs clickCommand,
 * which calls openDetail through RechargeHistoryItemClickAction. openDetail puts the record into a
 * bundle and opens RechargeDetailFragment in a template screen titled recharge_detail.
 */
package com.lanlalin.blockymods.view.fragment.rechargehistory;

import android.content.Context;
import android.os.Bundle;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.PayRecordInfo;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.blockymods.view.fragment.rechargedetail.RechargeDetailFragment;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

import java.io.Serializable;

public class RechargeHistoryItemViewModel extends ListItemViewModel {
    public String amountText;
    public String statusText;
    public String transactionText;

    public RechargeHistoryItemViewModel(Context context, PayRecordInfo info) {
        super(context, info);
        amountText = (info.getInoutType() == 0 ? "+" : "-")
                + info.getQty()
                + context.getString(info.getCurrency() == 1 ? R.string.diamond : R.string.gold);
        statusText = context.getString(info.getStatus() == 0 ? R.string.recharge_finish : (info.getStatus() == 1 ? R.string.success : R.string.failed));
        transactionText = DressUtils.getRechargeHistoryText(context, info.getTransactionType());

    }

    /**
     * This initializer runs after super returns and before the constructor body. The action only
     * stores this, so a later click sees fully set fields.
     */
    public ReplyCommand clickCommand = new ReplyCommand(RechargeHistoryItemClickAction.create(this));

    @Override
    public Object getItem() {
        return getPayRecord();
    }

    final void openDetail() {
        Bundle bundle = new Bundle();
        // The item must be Serializable for this cast to succeed. The key must match the one
        // RechargeDetailFragment reads back and casts to PayRecordInfo.
        bundle.putSerializable("recharge_detail_info", (Serializable) item);
        TemplateUtils.startTemplate(context, RechargeDetailFragment.class, context.getString(R.string.recharge_detail), bundle);
    }

    public PayRecordInfo getPayRecord() {
        return (PayRecordInfo) super.getItem();
    }
}
