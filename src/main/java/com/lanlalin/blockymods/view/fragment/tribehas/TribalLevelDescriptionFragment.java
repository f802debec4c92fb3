/*
 * Fragment for the tribe level description page. getLayoutId names the layout and getViewModel
 * supplies the view model. bindViewModel then casts both to the generated binding and to
 * TribalLevelDescriptionViewModel before attaching them.
 */
package com.lanlalin.blockymods.view.fragment.tribehas;

import android.databinding.ViewDataBinding;

import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentTribalLevelDescriptionBinding;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;

/**
 * 族人等级详情页
 */
public class TribalLevelDescriptionFragment extends TemplateFragment {


    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindLevelDescription((FragmentTribalLevelDescriptionBinding) binding, (TribalLevelDescriptionViewModel) viewModel);
    }


    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tribal_level_description;
    }


    /**
     * An override can supply another view model, but it must still be a
     * TribalLevelDescriptionViewModel, or the cast in bindViewModel fails.
     */
    protected TribalLevelDescriptionViewModel createViewModel() {
        return new TribalLevelDescriptionViewModel();
    }

    protected void bindLevelDescription(FragmentTribalLevelDescriptionBinding binding, TribalLevelDescriptionViewModel viewModel) {
        // Attaching the view model is the whole binding step here.
        binding.setViewModel(viewModel);

    }

}
