/*
 * Loads one chest's rewards from ActivityWebApi and turns each into an IntegralItemViewModel bound
 * to dialog_item_integral. On success it pre-selects the first reward by sending its id on the
 * selector token, then hands the list to the listener given to onLoad; a null list becomes an
 * empty one. Errors are shown to the user and also forwarded to that listener.
 */
package com.lanlalin.blockymods.campaign.chest.dialog.integral;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.ChestIntegralRewardInfo;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.ActivityWebApi;
import com.lanlalin.blockymods.web.error.ErrorHandler;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

/**
 * 展示奖励的列表。
 */
public class IntegralListModel extends DataListModel {

    @Override
    public ListItemViewModel getItemViewModel(Object data) {
        return createItemViewModel((ChestIntegralRewardInfo) data);
    }

    /**
     * Passed to the reward-info request; the dialog supplies its integral value here.
     */
    private int chestId;

    // 当前选择的.
    private ObservableField<Integer> selectedId;

    /**
     * emptyMsg is a string resource id passed on to the base class; the dialog gives
     * R.string.no_data.
     */
    public IntegralListModel(Context context, int emptyMsg, ObservableField<Integer> selectedId, int chestId) {
        super(context, emptyMsg);
        this.selectedId = selectedId;
        this.chestId = chestId;
    }

    @Override
    public void onLoad(final OnResponseListener listener) {
        ActivityWebApi.getNewYearIntegralRewardInfo(this.context, this.chestId, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                handleRewards((List<ChestIntegralRewardInfo>) data);
            }


            public void handleRewards(List<ChestIntegralRewardInfo> lst) {
                if (lst != null) {
                    if (lst.size() > 0) {
                        // Sent before the listener gets the list, so a non-empty load starts with
                        // the first reward chosen; an empty list leaves the selection as it was.
                        Messenger.getDefault().send(lst.get(0).getRewardId(), "token.item.selector");
                    }
                    listener.onSuccess(lst);
                } else {
                    listener.onSuccess(new ArrayList());
                }
            }

            @Override
            public void onError(int code, String error) {
                ErrorHandler.handleError(context, code);
                listener.onError(code, error);
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
                listener.onServerError(code);
            }
        });

    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        // Every row uses the same binding variable and layout, matching the single view type
        // below.
        itemBinding.set(BR.IntegralDialogItemViewModel, R.layout.dialog_item_integral);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    public ListItemViewModel<ChestIntegralRewardInfo> createItemViewModel(ChestIntegralRewardInfo reward) {
        return new IntegralItemViewModel(context, reward, this.selectedId);
    }
}
