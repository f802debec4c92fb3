/*
 * Gives BaseActivity the tribe-search layout, a new TribeSearchViewModel made from this activity,
 * and the step that sets that model on the layout's generated binding.
 */
package com.lanlalin.blockymods.view.activity.tribesearch;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.ActivityTribeSearchBinding;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * Search tribes by name or id and ask to join one; started by ActivityNavigator.startTribeSearch.
 */
public class TribeSearchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tribe_search;
    }

    @Override
    protected ViewModel getViewModel() {
        return new TribeSearchViewModel(this);
    }

    /**
     * The casts hold only while getViewModel returns a TribeSearchViewModel and the layout yields
     * ActivityTribeSearchBinding; otherwise this throws ClassCastException.
     */
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        ((ActivityTribeSearchBinding) binding).setViewModel((TribeSearchViewModel) viewModel);
    }
}
