/*
 * Fetches the group creation price and writes it into ObservableFields owned by the caller, so
 * bound views and later reads of those fields see the reply without any return value. Errors only
 * show a tip and leave the fields unchanged.
 */
package com.lanlalin.blockymods.view.fragment.groupmember;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.CreateGroupPrice;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.GroupRequests;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;

public class GroupPricePresenter {
    public void loadCreatePrice(Context context, ObservableField<Integer> priceCurrency, ObservableField<Integer> costType, ObservableField<Integer> defaultCurrency) {
        GroupRequests.loadCreateGroupPrice(context, new OnResponseListener() {

            @Override
            public void onSuccess(Object result) {
                updatePrice((CreateGroupPrice) result);
            }

            public void updatePrice(CreateGroupPrice createGroupPrice) {
                defaultCurrency.set(createGroupPrice.getCurrency());
                // A price of 0 stores cost 0 and currency 3 while defaultCurrency still takes the
                // reply's currency; e.g. price 0, currency 1 gives priceCurrency 3, costType 0,
                // defaultCurrency 1, and startGroup then sends currency 1.
                if (createGroupPrice.getPrice() == 0) {
                    priceCurrency.set(3);
                    costType.set(0);
                } else {
                    priceCurrency.set(createGroupPrice.getCurrency());
                    costType.set(createGroupPrice.getPrice());
                }

            }

            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeTip(context, context.getString(R.string.connect_error_code, code));
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }
}
