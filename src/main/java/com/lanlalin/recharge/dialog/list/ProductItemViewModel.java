/*
 * Wraps one product as a list row view model. The row's clickCommand opens a RechargeDetailDialog
 * for that product and then broadcasts the product id with a fixed action string.
 */
package com.lanlalin.recharge.dialog.list;

import android.content.Context;
import android.content.Intent;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.recharge.dialog.detail.RechargeDetailDialog;
import com.lanlalin.blockymods.entity.ProductEntity;

public class ProductItemViewModel extends ListItemViewModel<ProductEntity> {

    public ReplyCommand clickCommand = new ReplyCommand<>(ShowDetailAction.create(this));

    public ProductItemViewModel(Context context, ProductEntity item) {
        super(context, item);
    }

    final void showDetail() {
        RechargeDetailDialog dialog = new RechargeDetailDialog(context, item);
        dialog.show();
        // Sent after the dialog is shown, carrying the id under the same ProductId extra key that
        // the detail dialog's purchase broadcast uses.
        Intent intent = new Intent("com.lanlalin.game.top.up.diamonds.game");
        intent.putExtra("ProductId", item.getProductId());
        context.sendBroadcast(intent);
    }

}
