/*
 * Holds one privilege and its picture URL for the detail page; payCommand opens VipPayFragment so
 * the user can buy VIP from there.
 */
package com.lanlalin.blockymods.view.fragment.vipdetail;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.Privilege;
import com.lanlalin.blockymods.view.fragment.vippay.VipPayFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

/**
 * One VIP privilege in detail, with its picture and a button to buy VIP.
 */
public class VipDetailViewModel extends ViewModel {

    public Privilege privilege;
    /**
     * Set once in the constructor and kept observable so the bound image view picks it up.
     */
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ReplyCommand payCommand = new ReplyCommand<>(this::startVipPay);

    public VipDetailViewModel(Context context, Privilege privilege, String imageUrl) {
        super(context);
        this.privilege = privilege;
        this.imageUrl.set(imageUrl);
    }

    /**
     * Opens the pay page with a title only and no bundle, so it starts from its own defaults, with
     * the VIP level selected first.
     */
    final void startVipPay() {
        TemplateUtils.startTemplate(context, VipPayFragment.class, context.getString(R.string.vip_pay_title));
    }
}
