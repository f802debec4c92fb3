/*
 * Hosts the tribe invite screen in the template fragment framework. The base class takes the
 * layout from getLayoutId and a new TribeInviteViewModel from getViewModel, then attaches the
 * model through bindViewModel. The resume and pause hooks report page time to MobclickAgent.
 */
package com.lanlalin.blockymods.view.fragment.tribeinvite;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeInviteFriendBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class TribeInviteFriend extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindData((TribeInviteFriendBinding) binding, (TribeInviteViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_invite_friend;
    }


    protected TribeInviteViewModel createViewModel() {
        // The "tribe.is.finish.invite" argument decides whether the hosting activity closes after
        // a successful invite; TribeMemberManage passes false.
        return new TribeInviteViewModel(getActivity(), getArguments().getBoolean("tribe.is.finish.invite"));
    }

    protected void bindData(TribeInviteFriendBinding binding, TribeInviteViewModel viewModel) {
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
