package com.lanlalin.blockymods.view.activity.searchfriend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;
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

import static org.robolectric.Shadows.shadowOf;

/**
 * The add friend screen as the main screen's add-friend button opens it: recommended players
 * show, and a search by name lists the match.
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

        ActivitySearchFriendBinding binding = android.databinding.DataBindingUtil.getBinding(((ViewGroup) root).getChildAt(0));
        binding.searchEditText.setText("quin");
        binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PageRecyclerView results = Friends.find(root, PageRecyclerView.class);
        Answer.await(() -> Friends.shows(results, "Quinn"));
    }
}
