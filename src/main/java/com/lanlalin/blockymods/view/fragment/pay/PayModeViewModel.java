package com.lanlalin.blockymods.view.fragment.pay;

import android.content.Context;

import com.lanlalin.blockymods.entity.PmInfo;
import com.lanlalin.blockymods.view.fragment.recharge.RechargePayLauncher;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;

/**
 * One way to pay (a payment channel): tapping it fetches the pay signature and opens the web
 * recharge page.
 */
public class PayModeViewModel extends ListItemViewModel<PmInfo> {

    public ReplyCommand clickCommand = new ReplyCommand<>(this::pay);

    public PayModeViewModel(Context context, PmInfo pmInfo) {
        super(context, pmInfo);
    }

    public PmInfo getPmInfo() {
        return item;
    }

    final void pay() {
        new RechargePayLauncher().requestRecharge(context);
    }
}
