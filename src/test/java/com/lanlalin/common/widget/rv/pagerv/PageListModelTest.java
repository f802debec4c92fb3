/*
 * Tests the paged list model by having a subclass record each page it is asked to load and the
 * listener for that load, so a test can answer loads by hand and in any order. The three tests
 * trace when loadMore asks for the next page, when it does nothing because a load is still running
 * or the last page is reached, and how a refresh drops a loadMore that is still pending.
 */
package com.lanlalin.common.widget.rv.pagerv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

@RunWith(RobolectricTestRunner.class)
public class PageListModelTest {

    /** A page list whose loads the test answers by hand. */
    static class Model extends PageListModel<String> {
        /**
         * Requested page numbers and their listeners, kept at the same index, so index n is the
         * n-th load started.
         */
        final List<Integer> pages = new ArrayList<>();
        final List<OnResponseListener<PageData<String>>> answers = new ArrayList<>();

        Model() {
            super(null, 0);
        }

        @Override
        public ListItemViewModel<String> getItemViewModel(String item) {
            return new ListItemViewModel<>(null, item);
        }

        @Override
        public void onBind(ItemView itemView, int position, ListItemViewModel<String> item) {
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public void onLoad(int page, int pageSize, OnResponseListener<PageData<String>> listener) {
            pages.add(page);
            answers.add(listener);
        }

        /**
         * Answers the load at index load, echoing the page number that load asked for, with
         * totalPage as the page count and items as the page's data.
         */
        void answer(int load, int totalPage, String... items) {
            PageData<String> page = new PageData<>();
            page.setPageNo(pages.get(load));
            page.setTotalPage(totalPage);
            page.setData(new ArrayList<>(Arrays.asList(items)));
            answers.get(load).onSuccess(page);
        }
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLastOne() {
        // Trace: refresh asks for page 0, and page 0 of 2 is answered. loadMore then asks for page
        // 1, which is answered. With page 1 the last of 2 pages, the third call asks for nothing.
        Model model = new Model();
        model.refresh();
        model.answer(0, 2, "a", "b");
        model.loadMore();
        model.answer(1, 2, "c");
        model.loadMore();

        assertEquals(Arrays.asList(0, 1), model.pages);
        assertEquals(Arrays.asList("a", "b", "c"), model.getData());
    }

    @Test
    public void loadMoreWaitsWhileALoadRuns() {
        Model model = new Model();
        model.refresh();
        // Ignored, because the refresh from the line above has not been answered yet.
        model.loadMore();
        model.answer(0, 3, "a");
        model.loadMore();
        // The loadMore just above is still pending, so this one starts no load; only pages 0 and 1
        // are ever asked for.
        model.loadMore();

        assertEquals(Arrays.asList(0, 1), model.pages);
    }

    @Test
    public void refreshStartsAgainAtPageZeroAndDropsTheRunningLoadMore() {
        Model model = new Model();
        model.refresh();
        model.answer(0, 3, "a");
        model.loadMore();
        // A refresh while loadMore waits: loads are now page 0, page 1, page 0, so index 2 is the
        // refresh.
        model.refresh();
        model.answer(2, 3, "x", "y");
        // The older page-1 answer comes after the refresh's answer; the list must keep only "x"
        // and "y".
        model.answer(1, 3, "stale");
        // After the reset this asks for page 1 again, making the fourth recorded load.
        model.loadMore();

        assertEquals(Arrays.asList(0, 1, 0, 1), model.pages);
        assertEquals(Arrays.asList("x", "y"), model.getData());
        // The refresh has been answered, so the list's refreshing flag must be off.
        assertFalse(model.createListViewModel().viewStyle.isRefreshing());
    }
}
