/*
 * Data source for tribe recommendations. onLoad sends the current item count with the request,
 * then puts a synthetic item flagged as first at the front of the result before passing it to the
 * caller's listener. createItemViewModel makes a create-card view model for the flagged item and a
 * recommend view model for every other item. onBind applies the same isFirst test to pick the
 * binding variable and layout, which keeps each view model paired with its matching layout.
 */
package com.lanlalin.blockymods.view.fragment.tribeno;

import android.content.Context;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeRecommendation;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.datarv.DataListModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class TribeNoListModel extends DataListModel {

    @Override
    public ListItemViewModel getItemViewModel(Object object) {
        TribeRecommendation data = (TribeRecommendation) object;
        return createItemViewModel(data);
    }

    /**
     * type is forwarded to the base model; TribeNoViewModel passes a string resource id here.
     */
    TribeNoListModel(Context context, int type) {
        super(context, type);
    }

    @Override
    public void onBind(ItemView itemView, int position, ListItemViewModel viewModel) {
        TribeRecommendation item = (TribeRecommendation) viewModel.getItem();

        if (item.isFirst()) {
            itemView.set(BR.TribeNoCreateItemViewModel, R.layout.item_tribe_create);
        } else {
            itemView.set(BR.TribeNoItemViewModel, R.layout.item_tribe_no_recommend);
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two layouts chosen in onBind.
        return 2;
    }

    public ListItemViewModel<TribeRecommendation> createItemViewModel(
            TribeRecommendation tribeRecommendation) {
        return tribeRecommendation.isFirst() ?
                new TribeNoCreateItemViewModel(context, tribeRecommendation) :
                new TribeNoRecommendViewModel(context, tribeRecommendation);
    }

    @Override
    public void onLoad(OnResponseListener listener) {
        // Sends the number of items currently held as the request argument, e.g. 11 when the data
        // list has 11 entries.
        TribeRequests.getRecommendations(context, getData().size(), new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                addFirstItem(((List<TribeRecommendation>) o));
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int httpCode) {
                TipToastUtils.showNegativeTip(context,
                        HttpUtils.getHttpErrorMsg(context, httpCode));
                // Shows the toast first, then forwards the code so the caller can also react.
                listener.onServerError(httpCode);
            }

            // Prepends a placeholder item that is shown as the create-clan card
            public void addFirstItem(List<TribeRecommendation> data) {
                // This runs on every successful load, so each list passed on begins with a flagged
                // item.
                TribeRecommendation item = new TribeRecommendation();
                item.setFirst(true);
                // Inserts at index 0 of the response list itself, which shifts the server items
                // down by one.
                data.add(0, item);

                listener.onSuccess(data);
            }
        });
    }

    @Override
    public String getRefreshToken() {
        return "token.tribe.recommend";
    }
}
