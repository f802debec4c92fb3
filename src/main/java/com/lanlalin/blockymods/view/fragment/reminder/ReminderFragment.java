/*
 * Hosts the reminder settings screen on the shared template fragment. It supplies the
 * fragment_reminder layout, builds a ReminderViewModel from the fragment's context and hands that
 * model to the generated binding. It also reports resume and pause to the Umeng analytics agent.
 */
package com.lanlalin.blockymods.view.fragment.reminder;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentReminderBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

public class ReminderFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // These casts hold only while getLayoutId and createViewModel return the reminder layout
        // and model, so a subclass that changes one must change the other.
        bindReminderModel((FragmentReminderBinding) binding, (ReminderViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reminder;
    }

    protected ReminderViewModel createViewModel() {
        return new ReminderViewModel(context);
    }

    protected void bindReminderModel(FragmentReminderBinding binding, ReminderViewModel viewModel) {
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
