package com.lanlalin.common.widget.rv.pagerv;

import android.content.Context;

import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.datarv.DataListModel;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

import java.util.List;

/**
 * A list that loads page by page. Loading and refresh() ask for page 0 and show it in place of
 * what the list held; loadMore(), run when the rows are scrolled to the end, asks for the next
 * page and appends it, as long as the last page said another follows and no load is running. A
 * refresh wins over a running loadMore, whose answer is then dropped.
 */
public abstract class PageListModel<T> extends DataListModel<T> {
    private static final int PAGE_SIZE = 20;

    private int nextPage;
    private boolean hasMore;
    private boolean loading;
    /** Counts the first-page loads; a page asked for before the last one is dropped. */
    private int generation;

    public PageListModel(Context context, int emptyTextResId) {
        super(context, emptyTextResId);
    }

    /** Loads page page (from 0) of pageSize items and hands it to listener. */
    public abstract void onLoad(int page, int pageSize, OnResponseListener<PageData<T>> listener);

    /** Loads the first page; refresh() comes here. */
    @Override
    public final void onLoad(final OnResponseListener<List<T>> listener) {
        final int load = ++generation;
        loading = true;
        onLoad(0, PAGE_SIZE, new OnResponseListener<PageData<T>>() {
            @Override
            public void onSuccess(PageData<T> page) {
                if (load == generation) {
                    loading = false;
                    nextPage = 1;
                    hasMore = page != null && page.hasNextPage();
                }
                listener.onSuccess(page == null ? null : page.getData());
            }

            @Override
            public void onError(int code, String message) {
                if (load == generation) {
                    loading = false;
                }
                listener.onError(code, message);
            }

            @Override
            public void onServerError(int code) {
                if (load == generation) {
                    loading = false;
                }
                listener.onServerError(code);
            }
        });
    }

    /** Appends the next page, unless the last page was the end or a load is running. */
    public void loadMore() {
        if (loading || !hasMore) {
            return;
        }
        final int load = generation;
        final int page = nextPage;
        loading = true;
        onLoad(page, PAGE_SIZE, new OnResponseListener<PageData<T>>() {
            @Override
            public void onSuccess(PageData<T> result) {
                if (load != generation) {
                    return;
                }
                loading = false;
                nextPage = page + 1;
                hasMore = result != null && result.hasNextPage();
                if (result != null && result.getData() != null) {
                    insertItems(getData().size(), result.getData());
                }
            }

            @Override
            public void onError(int code, String message) {
                if (load == generation) {
                    loading = false;
                }
            }

            @Override
            public void onServerError(int code) {
                if (load == generation) {
                    loading = false;
                }
            }
        });
    }

    @Override
    protected DataListViewModel createListViewModel() {
        return new PageListViewModel(this);
    }
}
