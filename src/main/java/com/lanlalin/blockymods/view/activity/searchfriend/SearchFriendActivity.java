/*
 * Supplies BaseActivity with the search-friend layout, a new SearchFriendViewModel made from this
 * activity, and the step that sets that model on the layout's generated binding.
 */
package com.lanlalin.blockymods.view.activity.searchfriend;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivitySearchFriendBinding;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * Search users by id or nickname, with recommended friends below; started by
 * ActivityNavigator.startSearchFriend.
 */
public class SearchFriendActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_friend;
    }

    @Override
    protected ViewModel getViewModel() {
        return new SearchFriendViewModel(this);
    }

    /**
     * Both casts assume getViewModel returns a SearchFriendViewModel and the layout produces
     * ActivitySearchFriendBinding; if either changes, this throws ClassCastException.
     */
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        ((ActivitySearchFriendBinding) binding).setViewModel((SearchFriendViewModel) viewModel);
    }
}
