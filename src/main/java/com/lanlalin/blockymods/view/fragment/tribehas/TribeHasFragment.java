/*
 * Tribe home screen. It binds a TribeHasViewModel, built with this screen, to the tribe-has
 * layout, and it reports to two analytics agents as the screen resumes and pauses.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentTribeHasBinding;
import com.lanlalin.common.base.app.BaseActivity;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class TribeHasFragment extends BaseActivity {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindTribeHas((FragmentTribeHasBinding) binding, (TribeHasViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_has;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs on every resume, not only the first open, so each return to the screen logs the
        // clan homepage event again.
        TCAgent.onEvent(this, "clan_homepage");
    }

    protected TribeHasViewModel createViewModel() {
        return new TribeHasViewModel(this);
    }

    protected void bindTribeHas(FragmentTribeHasBinding binding, TribeHasViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onResume call so the analytics session for this screen is closed.
        MobclickAgent.onPause(this);
    }
}
