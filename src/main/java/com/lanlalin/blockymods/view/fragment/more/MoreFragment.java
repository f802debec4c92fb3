/*
 * Backs the "more" tab screen by supplying the fragment_more layout id and a MoreViewModel built
 * over the inherited binding, then attaching that model to the binding. It also gives every
 * transition of this fragment a MainTabAnimation and reports resume and pause to Umeng analytics.
 */
package com.lanlalin.blockymods.view.fragment.more;

import android.databinding.ViewDataBinding;
import android.view.animation.Animation;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.anim.MainTabAnimation;
import com.lanlalin.blockymods.databinding.FragmentMoreBinding;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class MoreFragment extends BaseFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        MoreViewModel moreViewModel = (MoreViewModel) viewModel;
        // Both casts assume the base class passes the binding inflated from fragment_more and the
        // model returned by getViewModel; any other types throw ClassCastException.
        bindFragmentModel((FragmentMoreBinding) binding, moreViewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    protected MoreViewModel createViewModel() {
        // Reads the inherited binding field, and the MoreViewModel constructor dereferences it in
        // initViews, so that field must already hold a FragmentMoreBinding when this runs.
        return new MoreViewModel(context, (FragmentMoreBinding) binding);
    }

    protected void bindFragmentModel(FragmentMoreBinding binding, MoreViewModel moreViewModel) {
        binding.setViewModel(moreViewModel);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Ignores transit and nextAnim; the enter flag is passed through with a fixed argument of
        // 4.
        return new MainTabAnimation(enter, 4);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after super so the base fragment finishes resuming before the analytics session
        // starts, matching the onPause call below.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
