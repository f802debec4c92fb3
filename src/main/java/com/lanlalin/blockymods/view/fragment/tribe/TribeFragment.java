/*
 * Hosts the tribe screen. The base fragment gets a new TribeViewModel from getViewModel and
 * inflates fragment_tribe. It then hands both to bindViewModel, which casts them and sets the
 * binding's tribeViewModel variable. The fragment also supplies its tab transition animation and
 * reports resume and pause to the Umeng analytics agent.
 */
package com.lanlalin.blockymods.view.fragment.tribe;

import android.databinding.ViewDataBinding;
import android.view.animation.Animation;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.anim.MainTabAnimation;
import com.lanlalin.blockymods.databinding.TribeFragmentBinding;
import com.lanlalin.common.base.app.BaseFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

@Deprecated
public class TribeFragment extends BaseFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // Both casts hold only while createViewModel and the layout's generated binding class stay
        // as shown; otherwise ClassCastException.
        bindTribeViewModel((TribeFragmentBinding) binding, (TribeViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe;
    }

    protected TribeViewModel createViewModel() {
        return new TribeViewModel(context, this);
    }

    protected void bindTribeViewModel(TribeFragmentBinding binding, TribeViewModel viewModel) {
        binding.setTribeViewModel(viewModel);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Every transition gets the same fixed argument 2; transit and nextAnim are ignored, and
        // only enter varies.
        return new MainTabAnimation(enter, 2);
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
