/*
 * Shows a full-screen detail card for one game-shop item. bindShop copies the item into observable
 * fields that the layout, bound to the dialog itself, displays. The title suffix and expiry text
 * depend on the item's status. The confirm and cancel commands reach onConfirm and onCancel
 * through small Action0 wrappers.
 */
package com.lanlalin.blockymods.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.DialogGameDetailShopBinding;
import com.lanlalin.blockymods.entity.GameDetailShop;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.utils.DateUtils;

public class GameDetailShopDialog extends FullScreenDialog {

    public ObservableField<String> iconUrl = new ObservableField<>();

    public ObservableField<String> titleText = new ObservableField<>();

    public ObservableField<String> expireText = new ObservableField<>();

    public ObservableField<String> detailsText = new ObservableField<>();

    public ObservableField<String> priceText = new ObservableField<>();

    /**
     * Holds the raw currency value from the item; the layout decides how to show it.
     */
    public ObservableField<Integer> currencyType = new ObservableField<>();

    public ReplyCommand confirmCommand = new ReplyCommand(GameDetailShopConfirmCommand.create(this));
    public ReplyCommand cancelCommand = new ReplyCommand(GameDetailShopCancelCommand.create(this));

    private View.OnClickListener confirmListener;

    public GameDetailShopDialog(@NonNull Context context) {
        super(context);
        this.initView(context);
    }

    private void initView(Context context) {
        DialogGameDetailShopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_game_detail_shop, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    /**
     * A null shop leaves every field unchanged and still returns this for chaining.
     */
    public GameDetailShopDialog bindShop(GameDetailShop shop) {
        if (shop != null) {
            iconUrl.set(shop.getIconUrl());
            detailsText.set(shop.getDetails());
            priceText.set(String.valueOf(shop.getPrice()));
            currencyType.set(shop.getCurrency());

            // For status 1 or 2, expiry comes from expireDate: null means never expires; otherwise
            // the value is parsed with Long.parseLong, so it must be a numeric string, and is
            // formatted as yyyy-MM-dd.
            if (shop.getStatus() == 1 || shop.getStatus() == 2) {
                titleText.set(shop.getName() + (shop.getExpireDate() == null ? context.getString(R.string.game_detail_goods_never_expire) : context.getString(R.string.game_detail_goods_time_limit)));
                expireText.set(shop.getExpireDate() == null ? context.getString(R.string.game_detail_goods_never_expire) : DateUtils.timeStamp2Date(Long.parseLong(shop.getExpireDate()), "yyyy-MM-dd"));
            } else {
                // For any other status, validate decides: above zero adds the time-limit suffix
                // and fills the expire-date string with that value (for example 7), while zero or
                // less reads never expires.
                titleText.set(shop.getName() + (shop.getValidate() > 0 ? context.getString(R.string.game_detail_goods_time_limit) : context.getString(R.string.game_detail_goods_never_expire)));
                expireText.set(shop.getValidate() > 0 ? context.getString(R.string.game_detail_goods_expire_date, shop.getValidate()) : context.getString(R.string.game_detail_goods_never_expire));
            }
        }
        return this;
    }


    /**
     * The listener receives a null view; the dialog is then cancelled only if it is still showing.
     */
    final void onConfirm() {
        if (confirmListener != null) {
            confirmListener.onClick(null);
        }
        if (this.isShowing()) {
            this.cancel();
        }
    }

    final void onCancel() {
        if (this.isShowing()) {
            this.cancel();
        }
    }
}
