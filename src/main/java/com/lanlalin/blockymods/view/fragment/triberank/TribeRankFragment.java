/*
 * Hosts the tribe ranking screen and binds its layout to a TribeRankTabsViewModel. Building that
 * model logs a Firebase event. Resume and pause report to the Umeng and TalkingData analytics
 * SDKs.
 */
package com.lanlalin.blockymods.view.fragment.triberank;

import android.databinding.ViewDataBinding;

import com.lanlalin.adsoversea.FireBaseUtil;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeRankFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class TribeRankFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindData((TribeRankFragmentBinding)binding, (TribeRankTabsViewModel)viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_rank;
    }

    protected TribeRankTabsViewModel createViewModel(){
        // Logged on every call, so the event fires each time a new tabs model is built, not each
        // time the screen resumes.
        FireBaseUtil.logEvent(context, "enter_clan_ranking");
        return new TribeRankTabsViewModel(context);
    }

    protected void bindData(TribeRankFragmentBinding binding, TribeRankTabsViewModel viewModel){
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session timing, paired with the pause call in onPause.
        MobclickAgent.onResume(context);
        // The TalkingData event is sent on every resume, so returning to this screen counts again.
        TCAgent.onEvent(context, "clan_enter_rank");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
