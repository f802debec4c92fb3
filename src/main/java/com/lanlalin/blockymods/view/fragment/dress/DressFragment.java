/*
 * Hosts the dress screen. It inflates fragment_dress, creates a DressViewModel with the fragment's
 * context and binds it, plays the main-tab animation on enter and exit, and reports resume and
 * pause to Umeng analytics.
 */
package com.lanlalin.blockymods.view.fragment.dress;

import android.databinding.ViewDataBinding;
import android.view.animation.Animation;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.anim.MainTabAnimation;
import com.lanlalin.blockymods.databinding.FragmentDressBinding;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class DressFragment extends BaseFragment {

    @Override
    protected void bindViewModel(ViewDataBinding viewDataBinding, ViewModel model) {
        // These casts hold only while createViewModel returns a DressViewModel and the layout
        // yields a FragmentDressBinding. A subclass that changes either must keep the two in step.
        bindBinding((FragmentDressBinding) viewDataBinding, (DressViewModel) model);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dress;
    }

    protected DressViewModel createViewModel() {
        return new DressViewModel(context);
    }

    protected void bindBinding(FragmentDressBinding binding, DressViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return new MainTabAnimation(enter, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the MobclickAgent.onPause call in onPause so analytics can time the page.
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
