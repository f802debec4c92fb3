/*
 * Checks that TemplateUtils.startTemplate records an intent which, when given to TemplateActivity,
 * shows the passed title and the named fragment with its arguments. It also checks that the
 * activity forwards its right-button click and its back press to that fragment. RecordingFragment
 * writes each callback into the static calls list, and the test compares that list in order.
 */
package com.lanlalin.common.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.common.R;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.TemplateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {
    /**
     * Static because the test passes only the fragment class and never holds the instance. The
     * list is shared by every test in the class, so any further test would see these entries.
     */
    static final List<String> calls = new ArrayList<>();

    public static class RecordingFragment extends TemplateFragment<ViewDataBinding, ViewModel> {
        @Override
        protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
            // Recording the argument proves that the Bundle given to startTemplate reached the
            // fragment.
            calls.add("bound " + getArguments().getString("game.id"));
        }

        @Override
        protected ViewModel getViewModel() {
            return new ViewModel(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.activity_template_empty;
        }

        @Override
        public void onRightButtonClick(View view) {
            calls.add("right");
        }

        @Override
        public void onBackPressed() {
            calls.add("back");
            // super still runs after the record, and the test then expects the activity to be
            // finishing.
            super.onBackPressed();
        }
    }

    @Test
    public void startTemplateShowsTheFragmentUnderItsTitleAndHandsItTheBar() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("game.id", "g1");
        TemplateUtils.startTemplate(caller, RecordingFragment.class, "Game detail", args);
        // Robolectric only records this intent and does not launch it, so the test builds
        // TemplateActivity from it by hand.
        Intent started = shadowOf(caller).getNextStartedActivity();

        ActivityController<TemplateActivity> controller = Robolectric.buildActivity(TemplateActivity.class, started).setup();
        TemplateActivity activity = controller.get();
        assertEquals("Game detail", ((TextView) activity.findViewById(R.id.tvTemplateTitle)).getText().toString());
        // Binding is expected exactly once during setup, with the game.id argument g1.
        assertEquals("[bound g1]", calls.toString());

        activity.findViewById(R.id.tvTemplateRight).performClick();
        activity.onBackPressed();
        // The order shows the click was forwarded before the back press, each exactly once.
        assertEquals("[bound g1, right, back]", calls.toString());
        assertTrue(activity.isFinishing());
    }
}
