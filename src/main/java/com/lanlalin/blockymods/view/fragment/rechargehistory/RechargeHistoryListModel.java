/*
 * Supplies pages to the recharge history list. The paging base calls onLoad with a page number and
 * page size, and onLoad forwards them with the listener to PaymentRepository.fetchPayRecords. Each
 * returned item is cast to PayRecordInfo and wrapped in a RechargeHistoryItemViewModel. onBind
 * maps every row to item_recharge_history.
 */
package com.lanlalin.blockymods.view.fragment.rechargehistory;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.PayRecordInfo;
import com.lanlalin.blockymods.web.PaymentRepository;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class RechargeHistoryListModel extends PageListModel {
    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        return createItemViewModel((PayRecordInfo) item);
    }

    /**
     * The int is passed unchanged to PageListModel; RechargeHistoryViewModel passes
     * R.string.no_data here.
     */
    RechargeHistoryListModel(Context context, int i) {
        super(context, i);
    }

    @Override
    public void onLoad(int page, int pageSize, OnResponseListener listener) {
        PaymentRepository.fetchPayRecords(context, page, pageSize, listener);
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // Every position gets the same variable and layout, which matches the single view type
        // reported below.
        itemBinding.set(BR.RechargeHistoryItemViewModel, R.layout.item_recharge_history);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<PayRecordInfo> createItemViewModel(PayRecordInfo item) {
        return new RechargeHistoryItemViewModel(context, item);
    }
}
