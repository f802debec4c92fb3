package com.lanlalin.blockymods.view.activity.searchfriend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivitySearchFriendBinding;
import com.lanlalin.blockymods.view.fragment.friend.Friends;
import com.lanlalin.blockymods.utils.ActivityNavigator;
import com.lanlalin.blockymods.web.Answer;
import com.lanlalin.blockymods.web.Players;
import com.lanlalin.common.base.rx.BaseRxAppCompatActivity;
import com.lanlalin.common.widget.rv.pagerv.PageRecyclerView;
import com.lanlalin.standin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The add friend screen as the main screen's add-friend button opens it: recommended players
 * show, and a search by name lists the match; "No results" shows only after a search that finds no one.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFriendScreenTest {

    /** The rows shown by the lists under view. */
    private static int rows(View view) {
        if (view instanceof RecyclerView) return ((RecyclerView) view).getChildCount();
        int n = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += rows(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    /** What a user sees at the middle of VIEW: the shown view drawn last there. */
    private static View seenAt(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return topmost(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    private static View topmost(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = topmost(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) return found;
        }
        return view;
    }

    @Test
    public void recommendedPlayersShowAndASearchFindsOne() throws Exception {
        Backend backend = Backend.start();
        Friends.account(backend, "Quinn");
        Friends.signIn(Friends.account(backend, "Searcher"));
        BaseRxAppCompatActivity main = Players.host();
        ActivityNavigator.startSearchFriend(main);
        SearchFriendActivity activity = Robolectric.buildActivity(SearchFriendActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // before any search only the recommended players are listed
        Answer.await(() -> rows(root) > 0);
        // nothing searched yet: no "No results" over the recommended players
        TextView noResults = AppStart.text(root, activity.getString(R.string.searchNoFound));
        assertNotSame(noResults, seenAt(root, noResults));

        ActivitySearchFriendBinding binding = android.databinding.DataBindingUtil.getBinding(((ViewGroup) root).getChildAt(0));
        binding.searchEditText.setText("quin");
        binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PageRecyclerView results = Friends.find(root, PageRecyclerView.class);
        Answer.await(() -> Friends.shows(results, "Quinn"));
        assertFalse(noResults.isShown());
        // a search that finds no one says so
        binding.searchEditText.setText("nobody by this name");
        binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Answer.await(() -> noResults.isShown() && seenAt(root, noResults) == noResults);
    }
}
