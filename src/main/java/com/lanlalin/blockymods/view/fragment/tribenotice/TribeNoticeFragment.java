/*
 * Shows the tribe notice editor: the layout is bound to a TribeNoticeViewModel, and the host's
 * right button sends the edited text to the server through that model. Entering and leaving the
 * screen are reported to the Umeng and TalkingData analytics SDKs.
 */
package com.lanlalin.blockymods.view.fragment.tribenotice;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeNoticeBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class TribeNoticeFragment extends TemplateFragment {

    /**
     * Set only inside createViewModel, so it stays null until getViewModel has run;
     * onRightButtonClick depends on it.
     */
    private TribeNoticeViewModel viewModel;


    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindData((TribeNoticeBinding)binding, (TribeNoticeViewModel)viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_notice;
    }

    /**
     * Keeps the instance it creates so the right-button handler can reach the same model that the
     * layout is bound to.
     */
    protected TribeNoticeViewModel createViewModel(){
        viewModel = new TribeNoticeViewModel(getActivity());
        return viewModel;
    }

    protected void bindData(TribeNoticeBinding binding, TribeNoticeViewModel viewModel){
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session timing, paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(context);
        TCAgent.onEvent(context, "clan_enter_notice");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }



    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        // Saving happens after the base class has handled the click.
        viewModel.saveNotice();
    }

}
