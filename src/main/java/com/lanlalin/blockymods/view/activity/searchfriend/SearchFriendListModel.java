/*
 * Pages keyword search results from FriendWebApi.searchFriends into the search list, turning each
 * Friend into a SearchFriendItemViewModel. search stores a new keyword and sends a refresh
 * message; onLoad then queries, drops the signed-in user from the results, and for an all-digit
 * keyword on page 0 also looks the number up as a user id and puts that hit first. Every finishing
 * path sets loadFinished to true, which the owning view model uses to allow the next search.
 */
package com.lanlalin.blockymods.view.activity.searchfriend;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.entity.AccountCenter;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.blockymods.web.FriendWebApi;
import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.common.widget.rv.pagerv.PageListModel;
import com.lanlalin.greendao.entity.Friend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

public class SearchFriendListModel extends PageListModel<Friend> {

    private String keyword;

    /**
     * Holds the first-page keyword results while the ID lookup runs, and is what searchById
     * finally delivers.
     */
    private PageData<Friend> pageData = new PageData<>();
    private ObservableField<Boolean> loadFinished;

    public SearchFriendListModel(Context context, int emptyTextId,
                                 String initKeyword,
                                 ObservableField<Boolean> loadFinished) {

        super(context, emptyTextId);

        this.keyword = initKeyword;
        this.loadFinished = loadFinished;
    }

    @Override
    public void onBind(ItemView itemBinding, int position, ListItemViewModel item) {
        itemBinding.set(BR.SearchFriendItemViewModel, R.layout.item_search_friend);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public ListItemViewModel<Friend> getItemViewModel(Friend t) {
        return new SearchFriendItemViewModel(context, t);
    }

    @Override
    public void onLoad(int page, int pageSize, final OnResponseListener<PageData<Friend>> listener) {

        if (!TextUtils.isEmpty(keyword)) {

            // A fresh object per load keeps data from an earlier query out of this one.
            pageData = new PageData<>();

            FriendWebApi.searchFriends(context, page, pageSize, keyword, "true", new OnResponseListener<PageData<Friend>>() {
                @Override
                public void onSuccess(PageData<Friend> result) {

                    // Removes the signed-in user through the iterator so the list is not changed
                    // mid-loop; e.g. with userId 7 and a page of ids 3, 7, 9, only 3 and 9 remain.
                    Iterator<Friend> iterator = result.getData().iterator();

                    // 过滤一下
                    while (iterator.hasNext()) {
                        long userId = AccountCenter.newInstance().userId.get();

                        if (userId == iterator.next().getUserId()) {
                            iterator.remove();
                        }
                    }

                    // The ID lookup runs only for an all-digit keyword on the first page; for
                    // "12ab", or for page 1 of "123", the filtered page goes straight to the
                    // listener.
                    if (keyword.matches("[0-9]+") && result.getPageNo() == 0) {
                        // 先保存搜索结果
                        copyPageData(result);
                        // 如果是数字，则进行单独搜索
                        searchById(listener);

                    } else {
                        listener.onSuccess(result);

                        loadFinished.set(true);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    listener.onError(code, message);
                    loadFinished.set(true);
                }

                @Override
                public void onServerError(int code) {
                    TipToastUtils.showNegativeTip(context, HttpUtils.getHttpErrorMsg(context, code));

                    listener.onServerError(code);

                    loadFinished.set(true);
                }
            });
        }
        else {
            // An empty keyword skips the request, returns an empty page and sends a no-payload
            // message on the click-search token.
            listener.onSuccess(new PageData<Friend>());

            loadFinished.set(true);

            Messenger.getDefault().sendNoMsg("token.is.click.search");
        }

    }

    /**
     * Copies the paging fields one by one into pageData so searchById can later replace its data
     * list while keeping the paging numbers.
     */
    private void copyPageData(PageData<Friend> result) {
        pageData.setPageSize(result.getPageSize());
        pageData.setTotalSize(result.getTotalSize());
        pageData.setTotalPage(result.getTotalPage());
        pageData.setPageNo(result.getPageNo());
        pageData.setData(result.getData());
    }

    @Override
    public String getRefreshToken() {
        return "token.refresh.search.friend";
    }

    public void search(String keyword) {

        // The keyword is stored before the refresh message goes out, so any load that follows
        // reads the new value.
        this.keyword = keyword;

        Messenger.getDefault().send(RefreshMsg.create(), getRefreshToken());
    }

    private void searchById(final OnResponseListener<PageData<Friend>> listener) {
        long userId;
        try {
            // Long.valueOf can still fail for an all-digit keyword too large for a long, such as
            // 9223372036854775808; the saved keyword page is then delivered alone.
            userId = Long.valueOf(keyword);
        } catch (NumberFormatException e) {
            listener.onSuccess(pageData);
            loadFinished.set(true);
            return;
        }

        FriendWebApi.getFriend(context, userId, new OnResponseListener<Friend>() {
            @Override
            public void onSuccess(Friend result) {
                // Builds a new list with the ID hit first and the keyword results after it; e.g.
                // hit C with saved results A, B gives C, A, B.
                List<Friend> data = new ArrayList<>();

                if (result != null) {

                    // 通过ID搜索的结果
                    result.setIsSearchById(true);
                    data.add(result);
                }

                if (pageData.getData().size() > 0)
                    data.addAll(pageData.getData());

                pageData.setData(data);

                listener.onSuccess(pageData);

                loadFinished.set(true);
            }

            @Override
            public void onError(int code, String message) {
                // A failed ID lookup is not reported as an error: the keyword results still arrive
                // through onSuccess.
                listener.onSuccess(pageData);
                loadFinished.set(true);
            }

            @Override
            public void onServerError(int code) {
                listener.onSuccess(pageData);
                loadFinished.set(true);
            }
        });
    }
}
