/*
 * Hosts the party-creation screen on the TemplateFragment base, which takes the layout id and view
 * model and then calls bindViewModel to set the model on the generated binding. The view model is
 * built from a JSON list of game id records passed in the fragment arguments and parsed with Gson.
 * Page visits are reported to the analytics SDK in onResume and onPause.
 */
package com.lanlalin.blockymods.view.fragment.partycreate;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlalin.blockymods.R;
import com.lanlalin.blockymods.databinding.FragmentCreatePartyBinding;
import com.lanlalin.blockymods.entity.AllGameIdInfo;
import com.lanlalin.common.base.app.TemplateFragment;
import com.lanlalin.common.base.viewmodel.ViewModel;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;


public class PartyCreateFragment extends TemplateFragment {

    @Override
    protected void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        bindPartyCreateViewModel((FragmentCreatePartyBinding) binding, (PartyCreateViewModel) viewModel);
    }

    @Override
    protected ViewModel getViewModel() {
        return createViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_party;
    }

    protected PartyCreateViewModel createViewModel() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the generic element type, so Gson builds AllGameIdInfo
            // objects rather than untyped maps.
            Type type = new TypeToken<List<AllGameIdInfo>>() {
            }.getType();
            // If arguments exist but lack this key, getString gives null and Gson returns null for
            // it, so the view model receives null instead of an empty list.
            List<AllGameIdInfo> allGameIdInfos = gson.fromJson(bundle.getString("party.create.all.game.id.info"), type);
            return new PartyCreateViewModel(context, (FragmentCreatePartyBinding) binding, allGameIdInfos);
        } else {
            // With no arguments at all, the view model starts with an empty list.
            return new PartyCreateViewModel(context, (FragmentCreatePartyBinding) binding, new ArrayList<AllGameIdInfo>());
        }
    }

    protected void bindPartyCreateViewModel(FragmentCreatePartyBinding binding, PartyCreateViewModel viewModel) {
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
