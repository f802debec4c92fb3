/*
 * Backs one row of a dress list and the click that wears or takes off its item. The three maps
 * come from DressListModel, are shared by every row of a list, and are keyed by item type id. The
 * constructor seeds them with rows whose status is 1, and handleClick reads and edits them.
 * Clicking a row whose resource id is already in the maps takes it off through
 * DressApplier.loadAndApplyDress. Any other click goes through the login and VIP checks for its
 * list type before DressApplier.applyDress.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.view.dialog.TwoButtonDialog;
import com.lanlalin.blockymods.view.fragment.vip.VipFragment;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;

public class DressItemViewModel extends ListItemViewModel<DressItem> {

    public ReplyCommand clickCommand = new ReplyCommand<>(this::handleClick);

    private ObservableMap<Long, String> iconUrlMap;
    private ObservableMap<Long, Long> ids;
    public ObservableMap<Long, String> resourceIds;
    private int type;

    public DressItemViewModel(Context context,
                              DressItem dressItem,
                              ObservableMap<Long, String> resourceIds,
                              int type,
                              ObservableMap<Long, String> iconUrlMap,
                              ObservableMap<Long, Long> ids) {
        super(context, dressItem);

        if (dressItem.getStatus() == 1) {
            resourceIds.put(dressItem.getTypeId(), dressItem.getResourceId());
            iconUrlMap.put(dressItem.getTypeId(), dressItem.getIconUrl());
            ids.put(dressItem.getTypeId(), dressItem.getId());
        }

        this.resourceIds = resourceIds;
        this.type = type;
        this.iconUrlMap = iconUrlMap;
        this.ids = ids;
    }

    final void handleClick() {
        if (AccountCenter.newInstance().login.get()) {
            // The test is on map values, so a row counts as worn when any type currently maps to
            // its resource id, not only its own type.
            if (resourceIds.values().contains(item.getResourceId())) {
                resourceIds.remove(item.getTypeId());
                ids.remove(item.getTypeId());
                // The icon entry is set to the "Empty" marker rather than removed, unlike the
                // entries in the other two maps.
                iconUrlMap.put(item.getTypeId(), "Empty");
                applyDressById(item.getId());
            } else {
                switch (type) {
                    case 3:
                        // Id -1 marks the placeholder that DressListModel adds when the type 3
                        // list comes back empty, so this row offers VIP instead of making a
                        // request.
                        if (item.getId() == -1) {
                            new TwoButtonDialog(context)
                                    .setDetails(context.getString(R.string.vip_level_not_enough))
                                    .setSureText(R.string.vip_pay_open_vip)
                                    .setConfirmListener(this::openVipPage)
                                    .show();
                        } else {
                            applyDress();
                        }
                        break;

                    case 5:
                        // Wearing needs an account VIP level at least the item's. At level 2, an
                        // item needing 3 shows the dialog; at level 3 it is applied.
                        if (AccountCenter.newInstance().vip.get() >= item.getVip()){
                            applyDress();
                        }else {
                            new TwoButtonDialog(context)
                                    .setDetails(context.getString(R.string.vip_level_not_enough))
                                    .setSureText(R.string.vip_pay_open_vip)
                                    .setConfirmListener(this::openVipPageSecond)
                                    .show();
                        }
                        break;

                    default:
                        applyDress();
                        break;
                }
            }
        } else {
            // Not logged in: ask the user to log in.
            ActivityNavigator.startLoginDialog((Activity) context,
                    context.getString(R.string.dress_change_no_login));
        }
    }

     /**
      * Both VIP helpers open the same page; one serves the type 3 dialog and the other the type 5
      * dialog.
      */
     final void openVipPage() {
         TemplateUtils.startTemplate(context, VipFragment.class, context.getString(R.string.vip_pay_title));    }

     final void openVipPageSecond() {
         TemplateUtils.startTemplate(context, VipFragment.class, context.getString(R.string.vip_pay_title));    }

    private void applyDress() {
        new DressApplier().applyDress(context, type, item, resourceIds, iconUrlMap, ids);
    }

    private void applyDressById(long itemId) {
        new DressApplier().loadAndApplyDress(context, item.getResourceId(), itemId);
    }

    public String getExpireText() {
        // A negative expire shows the time-limit text. Otherwise the count passed to left_days is
        // expire plus one, so expire 0 passes 1.
        if (item.getExpire() < 0) {
            return context.getString(R.string.time_limit);
        } else {
            return context.getString(R.string.left_days, item.getExpire() + 1);
        }
    }
}
