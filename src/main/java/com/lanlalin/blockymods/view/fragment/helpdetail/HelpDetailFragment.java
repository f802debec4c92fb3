/*
 * Shows one help section as a list: it reads the JSON string that HelpViewModel put in the
 * fragment arguments, turns it back into HelpDetailInfo objects, and hands them to a
 * HelpDetailViewModel, which it sets on the fragment_help_detail binding.
 */
package com.lanlalin.blockymods.view.fragment.helpdetail;

import android.databinding.ViewDataBinding;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentHelpDetailBinding;
import com.lanlalin.blockymods.entity.HelpDetailInfo;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HelpDetailFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding viewDataBinding, ViewModel viewModel) {
        bindHelpDetailViewModel((FragmentHelpDetailBinding) viewDataBinding, (HelpDetailViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_detail;
    }

    /**
     * With no arguments the view model gets an empty list rather than null, so in that case the
     * list model starts with a real list object.
     */
    protected HelpDetailViewModel createViewModel() {
        HelpDetailViewModel viewModel;
        if (getArguments() != null) {
            String json = getArguments().getString("help.detail.info.des");
            // An anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson builds HelpDetailInfo objects instead of generic maps.
            Type listToType = new TypeToken<List<HelpDetailInfo>>(){}.getType();
            List<HelpDetailInfo> detailInfos = new Gson().fromJson(json, listToType);
            viewModel = new HelpDetailViewModel(context, detailInfos);
        } else {
            viewModel = new HelpDetailViewModel(context, new ArrayList<>());
        }
        return viewModel;
    }

    protected void bindHelpDetailViewModel(FragmentHelpDetailBinding detailBinding, HelpDetailViewModel viewModel) {
        detailBinding.setViewModel(viewModel);
    }

}
