/*
 * Paged list model for tribe search. search stores a non-empty keyword and sends a RefreshMsg on
 * the token that getRefreshToken returns. onLoad then uses the stored keyword for each page
 * request. Each loaded item is wrapped in a TribeSearchItemViewModel and bound to a single row
 * layout.
 */
package com.lanlalin.blockymods.view.activity.tribesearch;

import android.content.Context;
import android.text.TextUtils;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.TribeRecommendation;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.TribeRequests;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;

import me.tatarka.bindingcollectionadapter.ItemView;

public class TribeSearchPageListModel extends PageListModel {
    /**
     * Null until the first non-empty search; an empty search never overwrites it.
     */
    private String keyword;

    @Override
    public ListItemViewModel getItemViewModel(Object item) {
        // Items arrive as Object and are cast to TribeRecommendation.
        return createItemViewModel((TribeRecommendation) item);
    }

    public TribeSearchPageListModel(Context context, int emptyViewRes) {
        super(context, emptyViewRes);
    }

    @Override
    public void onBind(ItemView binding, int position, ListItemViewModel itemViewModel) {
        binding.set(BR.TribeSearchPageItemViewModel, R.layout.item_tribe_search);
    }

    @Override
    public int getViewTypeCount() {
        // Only one row type exists, matching the single layout set in onBind.
        return 1;
    }

    public ListItemViewModel<TribeRecommendation> createItemViewModel(TribeRecommendation item) {
        return new TribeSearchItemViewModel(context, item);
    }

    @Override
    public void onLoad(int page, int pageSize, final OnResponseListener listener) {
        // Before any search the keyword is null, so the listener gets an empty PageData at once
        // and no request is made.
        if (!TextUtils.isEmpty(keyword)) {
            TribeRequests.searchTribeRecommendations(context, keyword, page, pageSize, listener);
        } else {
            listener.onSuccess(new PageData<ListItemViewModel>());
        }
    }

    @Override
    public String getRefreshToken() {
        return "token.tribe.search";
    }

    public void search(String keyword) {
        // An empty or null keyword keeps the previous one and shows a tip instead of refreshing.
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
            Messenger.getDefault().send(RefreshMsg.create(), getRefreshToken());
        } else {
            TipToastUtils.showNegativeTip(context, R.string.tribe_name_empty);
        }
    }
}
