/*
 * Runs the server round trips behind wearing and taking off a dress item, and broadcasts their
 * outcome through Messenger. Both public methods first send 1 on the loading token and then call
 * DressItemService. The matching 2 is sent when the call ends: by DressApplyListener for
 * applyDress, and by the inline listener for loadAndApplyDress. Clothing changes go out as
 * resource id strings on "token.change.clothes" through sendClothesChange, which
 * DressApplyListener also calls.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import android.content.Context;
import android.databinding.ObservableMap;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.DressItem;
import com.lanlalin.blockymods.utils.DressUtils;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.DressItemService;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;

/**
 * Wears and takes off dress items through the server and broadcasts the results.
 */
public class DressApplier {

    /**
     * The three maps pass untouched to DressApplyListener, which updates them only after a
     * successful fetch. A failed request therefore leaves the recorded worn state as it was.
     */
    public void applyDress(Context context, int listType,
                           DressItem item,
                           ObservableMap<Long, String> resourceIds,
                           ObservableMap<Long, String> iconUrlMap,
                           ObservableMap<Long, Long> ids) {
        Messenger.getDefault().send(1, "token.decoration.loading.finish.type");

        DressItemService.fetchDressItem(context, item.getId(),
                new DressApplyListener(this, resourceIds, item, iconUrlMap, ids, listType, context));
    }

    /**
     * Takes off a worn item and sends the default part for its resource id.
     */
    public void loadAndApplyDress(Context context, String partKey, long itemId) {
        Messenger.getDefault().send(1, "token.decoration.loading.finish.type");
        DressItemService.fetchDressItemDetail(context, itemId, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                applyDefaultPart((DressItem) o);
            }

            private void applyDefaultPart(DressItem item) {
                // A part key with no default entry is rebuilt from its dot-separated segments:
                // "3.7" gives "3.0", and a key with no dot gives "0-0-0-0".
                String defaultPart = DressUtils.getDefaultPartForKey(partKey);
                if (defaultPart != null) {
                    sendClothesChange(defaultPart);
                } else {
                    String[] parts = partKey.split("\\.");
                    String tempPart = null;
                    if (parts.length == 2) {
                        tempPart = parts[0] + ".0";
                    } else if (parts.length == 1) {
                        tempPart = "0-0-0-0";
                    }
                    sendClothesChange(tempPart);
                }
                Messenger.getDefault().send(2, "token.decoration.loading.finish.type");
            }

            @Override
            public void onError(int code, String message) {
                TipToastUtils.showNegativeTip(context, R.string.dress_failed);
                Messenger.getDefault().send(2, "token.decoration.loading.finish.type");
            }

            @Override
            public void onServerError(int code) {
                TipToastUtils.showNegativeTip(context, R.string.dress_failed);
                Messenger.getDefault().send(2, "token.decoration.loading.finish.type");
            }
        });
    }

    /**
     * Package-private so DressApplyListener can send the fetched item's resource id through the
     * same message token.
     */
    final void sendClothesChange(String resourceId) {
        Messenger.getDefault().send(resourceId, "token.change.clothes");
    }
}
