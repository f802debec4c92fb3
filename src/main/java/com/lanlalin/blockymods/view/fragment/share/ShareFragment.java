package com.lanlalin.blockymods.view.fragment.share;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentShareBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * Share for rewards: the share button and the list of rewards, opened with
 * TemplateUtils.startTemplate from the main screen, the more page and banners.
 */
public class ShareFragment extends TemplateFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected ViewModel getViewModel() {
        return new ShareViewModel(context);
    }

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        ((FragmentShareBinding) binding).setViewModel((ShareViewModel) viewModel);
    }
}
