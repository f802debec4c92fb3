/*
 * Full-screen, data-bound dialog that explains how an opened chest item changes what the user
 * already owns. The constructor takes the before and now ChestBoxChange from the ChestOpenBox and
 * builds the message with bindText. It then inflates the layout with this dialog as its view
 * model. Confirm runs the optional listener and then closes the dialog, while cancel only closes
 * it. Both commands reach the dialog through their own Action0 adapters.
 */
package com.lanlalin.blockymods.campaign.chest.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ChestUpdateVipBinding;
import com.lanlalin.blockymods.entity.ChestBoxChange;
import com.lanlalin.blockymods.entity.ChestOpenBox;
import com.lanlalin.blockymods.interfaces.OnViewClickListener;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.dialog.FullScreenDialog;

public class ChestUpdateVipDialog extends FullScreenDialog {

    public ReplyCommand confirmCommand = new ReplyCommand(ChestUpdateVipConfirmAction.create(this));

    public ReplyCommand cancelCommand = new ReplyCommand(ChestUpdateVipCancelAction.create(this));

    public ObservableField<String> contentText = new ObservableField<>("");

    private OnViewClickListener clickListener;
    public ChestOpenBox chestBox;
    public ChestBoxChange before;
    public ChestBoxChange now;

    /**
     * bindText needs the context from super and the before and now fields, so it must run after
     * both are set.
     */
    public ChestUpdateVipDialog(@NonNull Context context, ChestOpenBox chestBox) {
        super(context);
        this.chestBox = chestBox;
        this.before = chestBox.getBefore();
        this.now = chestBox.getNow();
        bindText();
        initView();
    }

    public void initView() {
        ChestUpdateVipBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_chest_update_vip, null, false);
        binding.setViewModel(this);
        setContentView(binding.getRoot());
    }

    private void bindText(){
        // The constant goes first in the comparison, so a null type matches neither branch and
        // contentText stays empty.
        if ("vip".equals(before.getType())) {
            // When the current level is no higher, the before name fills both slots. For example,
            // before=3 and now=2 gives "MVP", name, "MVP", while before=2 and now=3 gives "VIP+",
            // name, "MVP".
            if (before.getVip() >= now.getVip()) {
                contentText.set(context.getString(R.string.chest_vip_transform, getVipName(before.getVip()), chestBox.getName(), getVipName(before.getVip())));
            } else {
                contentText.set(context.getString(R.string.chest_vip_transform, getVipName(before.getVip()), chestBox.getName(), getVipName(now.getVip())));
            }
        } else if ("decoration".equals(before.getType())){
            // For a decoration, the message names the old item and the integral amount from the
            // now change.
            contentText.set(context.getString(R.string.chest_goods_transform, before.getName(), now.getIntegral()));
        }
    }

    public ChestUpdateVipDialog setClickListener(OnViewClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Confirm determination
     */
    final void onConfirm() {
        if (clickListener != null) {
            clickListener.onClick();
        }
        if (isShowing()) {
            cancel();
        }
    }

    /**
     * Cancellation
     */
    final void onCancel() {
        if (isShowing()) {
            cancel();
        }
    }

    /**
     * Maps a level to its display label: 1 gives "VIP", 2 gives "VIP+" and 3 gives "MVP". Any
     * other value, including 0 or a negative number, gives an empty string.
     */
    public static String getVipName(int vipLevel){
        String vipName = "";
        switch (vipLevel){
            case 1:
                vipName = "VIP";
                break;
            case 2:
                vipName = "VIP+";
                break;
            case 3:
                vipName = "MVP";
                break;
            default:
                vipName = "";
                break;
        }
        return vipName;
    }
}
