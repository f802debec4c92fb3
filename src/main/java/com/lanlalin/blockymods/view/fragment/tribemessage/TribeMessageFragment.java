/*
 * Hosts the tribe message list screen in the template fragment framework, binds a
 * TribeMessageViewModel to its layout and reports page time to MobclickAgent on resume and pause.
 * Both the title bar's left button and the back key go through onBackPressed. After the base
 * handling, onBackPressed starts MainActivity in a new task when CommonUtils finds none running.
 */
package com.lanlalin.blockymods.view.fragment.tribemessage;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.TribeMessageBinding;
import com.lanlalin.blockymods.utils.CommonUtils;
import com.lanlalin.blockymods.view.activity.main.MainActivity;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class TribeMessageFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindData((TribeMessageBinding) binding, (TribeMessageViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribe_message;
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

    protected TribeMessageViewModel createViewModel() {
        return new TribeMessageViewModel(context);
    }

    protected void bindData(TribeMessageBinding binding, TribeMessageViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onLeftButtonClick(View v) {
        super.onLeftButtonClick(v);
        // Routes the title bar button through the same path as the back key, so both get the
        // MainActivity check.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The extra gives MainActivity a select type value to read, and FLAG_ACTIVITY_NEW_TASK
        // lets the start work even when context is not an activity.
        if (!CommonUtils.isTaskRunning(context, "MainActivity")) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("rongcloud.push.select.type", "rongcloud.push.select.agree.join.clan");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
