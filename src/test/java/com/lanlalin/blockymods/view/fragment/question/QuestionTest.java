/*
 * A single Robolectric test: running the questions command of SettingViewModel on a host activity
 * starts a template screen, and the test checks that it holds a visible QuestionFragment under the
 * title "Questions".
 */
package com.lanlalin.blockymods.view.fragment.question;

import android.support.v4.app.Fragment;

import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.view.fragment.setting.SettingViewModel;
import com.lanlalin.blockymods.web.Players;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The settings' questions item opens the questions page under its title. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    @Test
    public void theSettingsOpenTheQuestionsPage() {
        new SettingViewModel(Players.host()).questionCommand.execute();
        // openTemplate builds the template screen the command started and returns its fragment.
        Fragment page = AppStart.openTemplate();
        assertTrue(page instanceof QuestionFragment);
        assertTrue(page.isVisible());
        assertTrue(Friends.shows(page.getActivity().findViewById(android.R.id.content), "Questions"));
    }
}
