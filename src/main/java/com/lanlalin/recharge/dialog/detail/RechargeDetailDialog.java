/*
 * Shows one product in a dialog bound to this object as its view model. closeCommand closes the
 * dialog if it is showing. purchaseCommand broadcasts an intent whose action is a fixed string and
 * whose ProductId extra holds the product's id.
 */
package com.lanlalin.recharge.dialog.detail;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.HideNavigationBarDialog;
import com.lanlalin.game.R;
import com.lanlalin.game.binding.DialogRechargeDetailBinding;
import com.lanlalin.blockymods.entity.ProductEntity;

public class RechargeDetailDialog extends HideNavigationBarDialog {

    public ProductEntity product;

    public ReplyCommand closeCommand = new ReplyCommand<>(DismissAction.create(this));
    public ReplyCommand purchaseCommand = new ReplyCommand<>(PurchaseAction.create(this));

    public RechargeDetailDialog(@NonNull Context context, ProductEntity product) {
        super(context);
        this.product = product;
        initView();
    }

    public void initView() {
        DialogRechargeDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_recharge_detail, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());

    }

    final void dismissDialog() {
        if (isShowing()) {
            cancel();
        }
    }

    /**
     * Any exception while building or sending the broadcast, such as one from a null product, is
     * printed and dropped, so a tap never crashes the dialog.
     */
    final void sendProductIntent() {
        try {
            Intent intent = new Intent();
            intent.putExtra("ProductId", product.getProductId());
            intent.setAction("com.lanlalin.blockymods.utils.IntentUtils");
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
