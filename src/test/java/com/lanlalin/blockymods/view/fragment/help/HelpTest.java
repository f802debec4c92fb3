package com.lanlalin.blockymods.view.fragment.help;

import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Help: a topic opens the help detail screen with its questions.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void gameBugTopicOpensItsQuestions() {
        BaseRxAppCompatActivity host = Players.host();
        new HelpViewModel(host).gameBugCommand.execute();
        View screen = Friends.openStarted(host);
        Answer.await(() -> Friends.shows(screen, host.getString(R.string.help_game_bug_q1)));
    }
}
