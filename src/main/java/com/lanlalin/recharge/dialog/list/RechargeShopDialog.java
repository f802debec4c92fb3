/*
 * Shows the recharge shop as a dialog bound to this object: listModel supplies the product rows
 * and closeCommand closes it. Each construction sends one broadcast with a fixed action string.
 */
package com.lanlalin.recharge.dialog.list;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.game.R;
import com.lanlalin.game.binding.DialogRechargeShopBinding;

/**
 * 充值商店窗口
 */
public class RechargeShopDialog extends HideNavigationBarDialog {

    public ReplyCommand closeCommand = new ReplyCommand<>(DismissAction.create(this));
    public ProductListModel listModel;

    public RechargeShopDialog(@NonNull Context context) {
        super(context);
        initView();
        // The second argument is the no_data string resource, handed to DataListModel as its
        // errId.
        listModel = new ProductListModel(context, R.string.no_data);
        context.sendBroadcast(new Intent("com.lanlalin.game.enter.recharge.page.game"));
    }

    public void initView() {
        DialogRechargeShopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_recharge_shop, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    final void dismissDialog() {
        // Cancels only while showing, so a late close command does nothing.
        if (isShowing()) {
            cancel();
        }
    }

}
