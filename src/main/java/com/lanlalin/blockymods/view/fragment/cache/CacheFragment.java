/*
 * Supplies the layout and view model a TemplateFragment needs for the cache-clearing screen. The
 * view model receives the generated binding so it can read the check boxes directly. On resume it
 * reports the page to Umeng and logs an entry event to TalkingData; on pause it closes the Umeng
 * page.
 */
package com.lanlalin.blockymods.view.fragment.cache;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.CacheFragmentBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

/**
 * 清除缓存界面Fragment
 */
public class CacheFragment extends TemplateFragment {
    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        attachViewModel((CacheFragmentBinding)binding, (CacheViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cache;
    }

    protected CacheViewModel createViewModel() {
        // Depends on the inherited binding field already being assigned when this runs, because
        // the view model reads its check boxes.
        return new CacheViewModel(context, (CacheFragmentBinding)binding);
    }

    protected void attachViewModel(CacheFragmentBinding binding, CacheViewModel viewModel) {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(context);                 //在友盟记录该log
        // Fires on every resume, including a return from the background, not only the first entry.
        TCAgent.onEvent(context, "enter_cleancache_page");          //在talkingdata记录该log
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(context);                 //在友盟记录该log
    }
}
