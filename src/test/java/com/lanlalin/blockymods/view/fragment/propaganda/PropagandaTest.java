package com.lanlalin.blockymods.view.fragment.propaganda;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.view.activity.start.StartActivity;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static org.junit.Assert.assertTrue;

/**
 * The launcher shows the propaganda page first; after its time the start screen moves on to the
 * update check.
 */
@RunWith(RobolectricTestRunner.class)
public class PropagandaTest {

    @Test
    public void thePropagandaShowsFirstThenTheUpdateCheck() throws IOException {
        AppStart.device();
        Backend.start();
        FragmentManager fragments = Robolectric.buildActivity(StartActivity.class).setup().get().getSupportFragmentManager();
        Fragment propaganda = fragments.findFragmentByTag("PropagandaFragment");
        assertTrue(propaganda instanceof PropagandaFragment); // the first page (it may be over on a slow machine)

        AppStart.await(() -> fragments.findFragmentByTag("CheckUpdateFragment") != null
                && fragments.findFragmentByTag("CheckUpdateFragment").isVisible(), 10000);
        assertTrue(propaganda.isHidden());
    }
}
