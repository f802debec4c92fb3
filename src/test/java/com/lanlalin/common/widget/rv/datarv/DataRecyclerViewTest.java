/*
 * Binds DataListModelTest.Model to a DataRecyclerView inside a Robolectric activity, answers its
 * first load by hand, and checks the adapter's row count. After the view is replaced as content, a
 * refresh message is expected to start no new load. Setting the list again with a layout inflated
 * through DataListViewBinding, for the same already-answered model, is expected to still show its
 * two rows.
 */
package com.lanlalin.common.widget.rv.datarv;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanlalin.common.binding.adapter.DataRecyclerViewBindingAdapters;
import com.lanlalin.common.databinding.DataListViewBinding;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataRecyclerViewTest {

    @Test
    public void aDataRecyclerViewLoadsItsModelAndShowsTheRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataRecyclerView view = new DataRecyclerView(activity);
        // Gives the view a fixed 100 by 100 size inside the activity's content.
        activity.setContentView(view, new FrameLayout.LayoutParams(100, 100));
        DataListModelTest.Model model = new DataListModelTest.Model();

        // Binding through the adapter with most arguments null or false is expected to start
        // exactly one load, load 0.
        DataRecyclerViewBindingAdapters.setDataRecyclerView(view, null, model, null, false, null, false, 0);
        model.answer(0, "a", "b");

        assertEquals(1, model.loads.size());
        assertEquals(2, view.getRecyclerView().getAdapter().getItemCount());
        // With the view taken out of the content, the later refresh message is expected to leave
        // the load count at 1.
        activity.setContentView(new FrameLayout(activity));
        Messenger.getDefault().send(RefreshMsg.create(), "test.refresh");
        assertEquals(1, model.loads.size());
    }

    @Test
    public void anotherLayoutForTheSameModelShowsItsRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataRecyclerView view = new DataRecyclerView(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(100, 100));
        DataListModelTest.Model model = new DataListModelTest.Model();
        // The first setList passes null as the layout argument.
        view.setList(null, model);
        model.answer(0, "a", "b");

        // No new answer is given after this second setList, so the two rows come from data the
        // model already holds.
        view.setList((context, parent, attach) -> DataListViewBinding.inflate(LayoutInflater.from(context), parent, attach), model);

        assertEquals(2, view.getRecyclerView().getAdapter().getItemCount());
    }
}
