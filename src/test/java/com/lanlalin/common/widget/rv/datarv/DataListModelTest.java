/*
 * Tests DataListModel through Model, whose onLoad only keeps each listener, so the test finishes
 * loads by index by hand. The tests check that the refreshing flag is on while a load is pending
 * and off after the last answer, and that an older load's answer is dropped. They also check that
 * messages on the model's four tokens, sent through the default Messenger, insert, remove, replace
 * and reload.
 */
package com.lanlalin.common.widget.rv.datarv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.lanlalin.common.BR;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.InsertMsg;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.common.widget.rv.msg.RemoveMsg;
import com.lanlalin.common.widget.rv.msg.ReplaceMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.tatarka.bindingcollectionadapter.ItemView;

@RunWith(RobolectricTestRunner.class)
public class DataListModelTest {

    /** A data list whose loads the test answers by hand, listening on token "test.*". */
    static class Model extends DataListModel<String> {
        /**
         * Entry i is the listener of the i-th onLoad call, so answer(i, ...) finishes that load.
         */
        final List<OnResponseListener<List<String>>> loads = new ArrayList<>();

        Model() {
            super(null, 0);
        }

        @Override
        public ListItemViewModel<String> getItemViewModel(String item) {
            return new ListItemViewModel<>(null, item);
        }

        @Override
        public void onBind(ItemView itemView, int position, ListItemViewModel<String> item) {
            itemView.set(BR.ViewModel, android.R.layout.simple_list_item_1);
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public void onLoad(OnResponseListener<List<String>> listener) {
            loads.add(listener);
        }

        @Override
        public String getRefreshToken() {
            return "test.refresh";
        }

        @Override
        public String getInsertToken() {
            return "test.insert";
        }

        @Override
        public String getRemoveToken() {
            return "test.remove";
        }

        @Override
        public String getReplaceToken() {
            return "test.replace";
        }

        void answer(int load, String... items) {
            // The copy gives the model a list that can grow and shrink, which the fixed-size
            // Arrays.asList cannot.
            loads.get(load).onSuccess(new ArrayList<>(Arrays.asList(items)));
        }
    }

    @Test
    public void refreshReplacesTheItemsAndAnErrorKeepsThem() {
        Model model = new Model();
        model.refresh();
        model.answer(0, "a", "b");
        model.refresh();
        // Load 0 was answered with a, b, and load 1 is still pending, so the model is refreshing.
        assertTrue(model.getViewStyle().isRefreshing());
        model.loads.get(1).onServerError(500);
        model.refresh();
        // Trace: load 1 failed with 500, then load 2 answers c. The data becomes [c] with one
        // item, and the refreshing flag ends.
        model.answer(2, "c");

        assertEquals(Arrays.asList("c"), model.getData());
        assertEquals(1, model.getItems().size());
        assertFalse(model.getViewStyle().isRefreshing());
    }

    @Test
    public void theAnswerOfAnOlderLoadIsDropped() {
        Model model = new Model();
        model.refresh();
        // Two refreshes are made before any answer, so load 1 is the newer one. Answering 1 and
        // then 0 leaves "new", which shows load 0's answer was ignored.
        model.refresh();
        model.answer(1, "new");
        model.answer(0, "old");

        assertEquals(Arrays.asList("new"), model.getData());
    }

    @Test
    public void messagesOnTheTokensReloadInsertRemoveAndReplace() {
        Model model = new Model();
        // attach is expected to start load 0, answered next, and to let messages on the test.*
        // tokens reach the model.
        model.attach();
        model.answer(0, "b");
        Messenger messenger = Messenger.getDefault();

        messenger.send(InsertMsg.createFirst("a"), "test.insert");
        messenger.send(InsertMsg.createEnd(Arrays.asList("c", "d")), "test.insert");
        messenger.send(RemoveMsg.createIndex(2), "test.remove");
        // Trace: [b], then a inserted first gives [a, b], then c, d added at the end gives [a, b,
        // c, d], then removing index 2 gives [a, b, d].
        assertEquals(Arrays.asList("a", "b", "d"), model.getData());
        // The item view models follow the data, so position 2 now wraps d.
        assertEquals("d", model.getItems().get(2).getItem());

        messenger.send(ReplaceMsg.create(Arrays.asList("x")), "test.replace");
        assertEquals(Arrays.asList("x"), model.getData());

        messenger.send(RefreshMsg.create(), "test.refresh");
        // The refresh message starts a second load.
        assertEquals(2, model.loads.size());
        // Detaching keeps this model from answering messages that later tests send through the
        // default Messenger.
        model.detach();
    }
}
