/*
 * Inflates the tribe tag label layout through data binding under Robolectric, gives it a tag view
 * model and checks that the root text view shows the tag's text.
 */
package com.lanlalin.blockymods.databinding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.makefriend.TribeTagItemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingInflateTest {
    @Test
    public void inflatedBindingShowsItsViewModel() {
        Context context = RuntimeEnvironment.getApplication();
        MakeFriendTribeDetailLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_make_friend_tribe_detail_label, null, false);

        binding.setViewModel(new TribeTagItemViewModel(context, "Builders"));
        // Bindings wait for the next frame, so without this flush the root text view would still
        // hold the layout's initial text when the assertion reads it.
        binding.executePendingBindings();

        assertEquals("Builders", ((TextView) binding.getRoot()).getText().toString());
    }
}
