/*
 * Presents one ShopDecorationInfo as a list row and exposes a click command to the bound layout. A
 * click checks the shared account login flag. When no user is logged in, it opens the login dialog
 * with a prompt about changing dress.
 */
package com.lanlalin.blockymods.view.fragment.shop;

import android.app.Activity;
import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.ShopDecorationInfo;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.activity.good.GoodActivity;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;

import rx.functions.Action0;

public class ShopItemViewModel extends ListItemViewModel {

    public ReplyCommand clickCommand = new ReplyCommand(new Action0() {
        @Override
        public void call() {
            onItemClicked();
        }
    });

    @Override
    public Object getItem() {
        return getDecorationInfo();
    }

    public ShopItemViewModel(Context context, ShopDecorationInfo decorationInfo) {
        super(context, decorationInfo);
    }

    /**
     * The login dialog call casts the context to Activity, so rows must be built with an Activity
     * context or the cast throws.
     */
    void onItemClicked() {
        if (AccountCenter.newInstance().login.get()) {
            if(context instanceof GoodActivity) {
            }
        } else {
            ActivityNavigator.startLoginDialog((Activity) context, context.getString(R.string.dress_change_no_login));
        }
    }

    /**
     * Returns the object that was given to the base constructor, cast back to its real type.
     */
    public ShopDecorationInfo getDecorationInfo() {
        return (ShopDecorationInfo) super.getItem();
    }

}
