/*
 * Supplies the update-check screen to TemplateFragment: the fragment_refresh_data layout, a new
 * CheckUpdateViewModel built from the fragment's context, and the binding of that view model into
 * the layout. Resume and pause are reported to analytics, and each resume also logs an
 * enter_update_page event.
 */
package com.lanlalin.blockymods.view.fragment.checkupdate;

import android.app.Activity;
import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.RefreshDataFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class CheckUpdateFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The casts assume the binding is a RefreshDataFragmentBinding and the view model came
        // from createViewModel; other types throw ClassCastException.
        setupBinding((RefreshDataFragmentBinding) binding, (CheckUpdateViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        // Each call builds a new view model, whose constructor starts a resource check at once.
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refresh_data;
    }

    protected CheckUpdateViewModel createViewModel() {
        // context must be an Activity; the view model later casts it to an
        // ActivityLifecycleProvider and finishes it.
        return new CheckUpdateViewModel((Activity) context);
    }

    protected void setupBinding(RefreshDataFragmentBinding binding, CheckUpdateViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(context);
        TCAgent.onEvent(context, "enter_update_page");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(context);
    }
}
