/*
 * Turns a friend search into an rx Action0. All six values are captured in final fields at create,
 * so every call() reissues FriendWebApi.retrySearchFriends with the identical page, query text,
 * search type and listener.
 */
package com.lanlalin.blockymods.web;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;


import rx.functions.Action0;

/**
 * Holds a full search request for FriendWebApi.retrySearchFriends: page number, page size, search
 * text and search type, plus context and listener.
 */
final class SearchFriendsRetryAction implements Action0 {
    private final Context context;
    private final int pageNo;
    private final int pageSize;
    /**
     * searchText and searchType are both Strings, so swapping them at create still compiles. The
     * argument order is pageNo, pageSize, searchText, searchType.
     */
    private final String searchText;
    private final String searchType;
    private final OnResponseListener listener;

    private SearchFriendsRetryAction(Context context, int pageNo, int pageSize, String searchText, String searchType, OnResponseListener onResponseListener) {
        this.context = context;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.searchText = searchText;
        this.searchType = searchType;
        this.listener = onResponseListener;
    }

    /**
     * There are no null or range checks here; the values reach retrySearchFriends exactly as
     * given.
     */
    public static Action0 create(Context context, int pageNo, int pageSize, String searchText, String searchType, OnResponseListener onResponseListener) {
        return new SearchFriendsRetryAction(context, pageNo, pageSize, searchText, searchType, onResponseListener);
    }

    @Override
    public void call() {
        FriendWebApi.retrySearchFriends(this.context, this.pageNo, this.pageSize, this.searchText, this.searchType, this.listener);
    }
}
