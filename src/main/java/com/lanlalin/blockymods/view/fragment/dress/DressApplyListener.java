/*
 * Handles the reply to the wear request started by DressApplier.applyDress. On success it sends
 * the fetched item's resource id as a clothes change and records the clicked item in the three
 * shared maps, keyed by its type id. On any failure it shows a tip or a VIP dialog. Every path
 * ends by sending 2 on the loading token, closing the 1 that applyDress sent.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.vip.VipFragment;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.TemplateUtils;

/**
 * Keeps the arguments of the applyDress call so the callbacks update the same maps and show their
 * UI on the same context.
 */
class DressApplyListener extends OnResponseListener<DressItem> {
    final DressApplier applier;
    final ObservableMap resourceIds;
    final DressItem item;
    final ObservableMap iconUrlMap;
    final ObservableMap ids;
    final int listType;
    final Context context;

    DressApplyListener(DressApplier applier, ObservableMap resourceIds, DressItem item, ObservableMap iconUrlMap, ObservableMap ids, int listType, Context context) {
        this.applier = applier;
        this.resourceIds = resourceIds;
        this.item = item;
        this.iconUrlMap = iconUrlMap;
        this.ids = ids;
        this.listType = listType;
        this.context = context;
    }

    @Override
    public void onSuccess(DressItem data) {
        onDressLoaded(data);
    }

    /**
     * The clothes change uses the fetched dressItem, while the maps store values of the clicked
     * item. Keying by type id means wearing an item replaces whatever was recorded for that type.
     */
    @SuppressWarnings("unchecked")
    void onDressLoaded(DressItem dressItem) {
        applier.sendClothesChange(dressItem.getResourceId());
        resourceIds.put(item.getTypeId(), item.getResourceId());
        iconUrlMap.put(item.getTypeId(), item.getIconUrl());
        ids.put(item.getTypeId(), item.getId());
        // Items worn from other lists are added to the list of type 0.
        if (listType != 0) {
            Messenger.getDefault().send(dressItem, "token.add.decoration");
        }
        Messenger.getDefault().send(2, "token.decoration.loading.finish.type");
    }

    @Override
    public void onError(int code, String error) {
        // Codes other than these six show nothing, but still reach the loading-end message below.
        switch (code) {
            case 4003:
                TipToastUtils.showNegativeTip(context, R.string.tribe_no_dress_info);
                break;
            case 4005:
                TipToastUtils.showNegativeTip(context, R.string.user_no_dress_info);
                break;
            case 7:
                TipToastUtils.showNegativeTip(context, R.string.not_login);
                break;
            case 6001:
                // Code 6001 opens a confirm dialog instead of a tip, and confirming opens
                // VipFragment through openVipPage.
                new TwoButtonDialog(context)
                        .setDetails(context.getString(R.string.vip_level_not_enough))
                        .setSureText(R.string.vip_pay_title)
                        .setConfirmListener(() -> openVipPage(context))
                        .show();
                break;
            case 7006:
                TipToastUtils.showNegativeTip(context, R.string.tribe_not_wear_no_clan);
                break;
            case 7008:
                TipToastUtils.showNegativeTip(context, R.string.tribe_no_level);
                break;
        }
        Messenger.getDefault().send(2, "token.decoration.loading.finish.type");
    }

    static void openVipPage(Context context) {
        TemplateUtils.startTemplate(context, VipFragment.class, context.getString(R.string.vip_pay_title));
    }

    @Override
    public void onServerError(int code) {
        // Server errors get one generic tip whatever the code.
        TipToastUtils.showNegativeTip(context, R.string.dress_failed);
        Messenger.getDefault().send(2, "token.decoration.loading.finish.type");
    }
}
