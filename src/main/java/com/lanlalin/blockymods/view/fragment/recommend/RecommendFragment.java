/*
 * Hosts the recommendation screen on BaseFragment. getViewModel creates a RecommendViewModel from
 * the context and this fragment, and bindViewModel sets it on the generated binding. Resume and
 * pause are reported to Umeng analytics.
 */
package com.lanlalin.blockymods.view.fragment.recommend;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.RecommendFragmentBinding;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class RecommendFragment extends BaseFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts rely on the layout generating RecommendFragmentBinding and on getViewModel
        // returning a RecommendViewModel.
        bindRecommendBinding((RecommendFragmentBinding)binding, (RecommendViewModel)viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createRecommendModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    protected RecommendViewModel createRecommendModel() {
        // The view model receives this fragment as well as the context, so it holds a reference to
        // the fragment.
        return new RecommendViewModel(context, this);
    }

    protected void bindRecommendBinding(RecommendFragmentBinding binding, RecommendViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
