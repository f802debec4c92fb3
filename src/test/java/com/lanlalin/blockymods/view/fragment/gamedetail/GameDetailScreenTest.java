/*
 * Runs the game detail screen end to end. GameDetailModel.openGameDetail starts a
 * TemplateActivity, which the test builds from the started intent; it then waits for the title,
 * the introduction fragment and an enabled play button lying inside the window. Clicking play must
 * start EchoesActivity for result with request code 10001. A like after that play updates the
 * count and the check box, and a result carrying isNextGame makes the screen start the game again.
 */
package com.lanlalin.blockymods.view.fragment.gamedetail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanlalin.blockmango.EchoesActivity;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.databinding.GameDetailFragmentBinding;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.utils.SharedUtils;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameDetailScreenTest {

    /** The first button that is not a tab (tabs are buttons too). */
    private static <T extends View> T find(View view, Class<T> type) {
        // CompoundButton subclasses such as CheckBox also extend Button, so they are passed over;
        // the first plain Button found depth-first under the view is taken, which under llBottom
        // is the play button.
        if (type.isInstance(view) && !(view instanceof CompoundButton)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each getNextStartedActivityForResult call removes one entry, so the poll keeps consuming
     * entries until it reaches one aimed at EchoesActivity; entries for other activities are
     * dropped along the way.
     */
    private static ShadowActivity.IntentForResult awaitGameStart(TemplateActivity screen) {
        // A one-element array lets the lambda keep the entry it found, so that entry can be
        // checked and returned after the wait.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // (the list of started activities also holds this screen's own start)
        Answer.await(() -> (started[0] = shadowOf(screen).getNextStartedActivityForResult()) != null
                && EchoesActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        // The game must be started with request code 10001, the same code the test later passes to
        // receiveResult.
        assertEquals(10001, started[0].requestCode);
        return started[0];
    }

    @Test
    public void aGameOpensOnItsIntroductionPlayEntersItAndNextGameEntersAgain() throws IOException {
        Players.signIn(Backend.start());
        // Both storage permissions are granted before play is clicked, so the run does not stop at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag is stored in the home activity's shared preferences before the detail screen
        // opens, so the screen reads it as false.
        SharedUtils.putBoolean(home, "first_enter_game", false);

        new GameDetailModel(home).openGameDetail("Games", "g1001");
        // Under Robolectric the started intent is only recorded, so the test builds the
        // TemplateActivity from it by hand.
        TemplateActivity screen = Robolectric.buildActivity(TemplateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The detail fragment is the first one in the screen's fragment manager; its view's
        // binding gives access to the title and the bottom bar.
        Fragment detail = screen.getSupportFragmentManager().getFragments().get(0);
        GameDetailFragmentBinding binding = DataBindingUtil.getBinding(detail.getView());

        Answer.await(() -> "Sky Islands".equals(String.valueOf(binding.tvGameTitle.getText())));
        Answer.await(() -> detail.getFragmentManager().findFragmentByTag("introduceFragment") != null);
        Button play = find(binding.llBottom, Button.class);
        Answer.await(play::isEnabled);
        // the banner leaves room: the introduction and the play button lie within the window
        Answer.await(() -> AppStart.inWindow(play) && AppStart.inWindow(detail.getFragmentManager().findFragmentByTag("introduceFragment").getView()));

        play.performClick();
        ShadowActivity.IntentForResult game = awaitGameStart(screen);

        // played once: a like shows on the screen at once (the box checked, 60 becomes 61)
        TextView count = AppStart.text(detail.getView(), "60");
        // The view model's onBuyClick is executed after a play, and the shown count then goes from
        // 60 to 61 with the check box checked.
        AppStart.<GameDetailViewModel>viewModel(detail).onBuyClick.execute();
        Answer.await(() -> "61".contentEquals(count.getText()));
        assertTrue(Friends.find(detail.getView(), CheckBox.class).isChecked());

        // the game ends asking for the next game: the detail screen enters it again
        shadowOf(screen).receiveResult(game.intent, 10001, new Intent().putExtra("isNextGame", true));
        awaitGameStart(screen);
    }
}
