/*
 * Hosts the account screen. It builds an AccountViewModel from the launching intent's extras and
 * binds it to the activity_account layout. It reports analytics on resume and pause, and forwards
 * results from other activities to SdkManager for third-party login, with itself as the callback.
 */
package com.lanlalin.blockymods.view.activity.account;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.util.Log;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.SdkManager;
import com.lanlalin.blockymods.databinding.ActivityAccountBinding;
import com.lanlalin.blockymods.interfaces.ThirdPartLoginCallback;
import com.lanlalin.blockymods.utils.TipToastUtils;
import com.lanlalin.common.base.app.BaseActivity;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class AccountActivity extends BaseActivity<ViewDataBinding, AccountViewModel> implements ThirdPartLoginCallback {
    @Override
    protected void bindViewModel(ViewDataBinding viewDataBinding, AccountViewModel viewModel) {
        // The cast holds because getLayoutId returns activity_account, whose generated binding
        // class is ActivityAccountBinding.
        applyBinding((ActivityAccountBinding) viewDataBinding, viewModel);
    }

    @Override
    protected AccountViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    protected AccountViewModel createViewModel() {
        // A missing "more.login.type" extra yields null, which the view model treats as the login
        // tab, and the reward extra defaults to 0. The view model's constructor commits a fragment
        // into this activity right away.
        return new AccountViewModel(this, getIntent().getStringExtra("more.login.type"), getIntent().getIntExtra("visitor.register.reward", 0));
    }

    protected void applyBinding(ActivityAccountBinding binding, AccountViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics session spans the time this
        // screen is in the foreground.
        MobclickAgent.onResume(this);
        TCAgent.onEvent(this, "enter_loginpage");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every result reaches SdkManager's generic handler first. Only request codes 9002 and
            // 8001 get the extra intent or result handling, each given this activity as both
            // context and ThirdPartLoginCallback.
            SdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
            if (requestCode == 9002) {
                SdkManager.getInstance().onHandleIntent(data, this, this);
            } else if (requestCode == 8001) {
                SdkManager.getInstance().onHandleResult(data, this, this);
            }

        } catch (Exception e) {
            // A failure during third-party result handling is logged and shown; the activity stays
            // open.
            Log.e("ThirdPart", "third part login failed", e);
            TipToastUtils.showNegativeTip(this, R.string.failed);
        }
    }

}
