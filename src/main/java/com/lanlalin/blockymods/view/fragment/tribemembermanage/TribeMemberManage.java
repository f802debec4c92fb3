/*
 * Hosts the tribe member management screen in the template fragment framework and binds a
 * TribeMemberManageViewModel to its layout. Resume and pause report page time to MobclickAgent,
 * and each resume also logs a TCAgent event. The title bar's right button opens TribeInviteFriend
 * as a new template screen and tells it not to finish after an invite, so that screen stays open
 * after sending.
 */
package com.lanlalin.blockymods.view.fragment.tribemembermanage;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeMemberManageBinding;
import com.lanlalin.blockymods.view.fragment.tribeinvite.TribeInviteFriend;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.utils.TemplateUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class TribeMemberManage extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindData((TribeMemberManageBinding) binding, (TribeMemberManageViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_member_manage;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
        // Logged on every resume, not only on the first display.
        TCAgent.onEvent(context, "clan_more_member_click");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }

    protected TribeMemberManageViewModel createViewModel() {
        return new TribeMemberManageViewModel(context);
    }

    protected void bindData(TribeMemberManageBinding binding, TribeMemberManageViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        Bundle bundle = new Bundle();
        // The key must match the one TribeInviteFriend reads, and false keeps the invite screen
        // open after a successful invite.
        bundle.putBoolean("tribe.is.finish.invite", false);
        TemplateUtils.startTemplate(activity, TribeInviteFriend.class, activity.getString(R.string.tribe_invite_friend), bundle);
        TCAgent.onEvent(context, "clan_more_add_member_click");
    }
}
