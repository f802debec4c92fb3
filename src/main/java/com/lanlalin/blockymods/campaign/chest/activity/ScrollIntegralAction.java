/*
 * Shared by scrollCommand and the scroll Messenger token: it pairs the model with the view binding
 * so an Integer position scrolls the reward list sideways by 50dp per step.
 */
package com.lanlalin.blockymods.campaign.chest.activity;

import com.lanlalin.blockymods.databinding.ActivityChestBinding;

import rx.functions.Action1;

final class ScrollIntegralAction implements Action1 {
    private final ChestViewModel viewModel;
    private final ActivityChestBinding binding;

    private ScrollIntegralAction(ChestViewModel viewModel, ActivityChestBinding binding) {
        this.viewModel = viewModel;
        this.binding = binding;
    }

    public static Action1 create(ChestViewModel viewModel, ActivityChestBinding binding) {
        return new ScrollIntegralAction(viewModel, binding);
    }

    @Override
    public void call(Object object) {
        // The cast expects an Integer, as the Messenger registration declares.
        viewModel.scrollIntegralReward(binding, (Integer) object);
    }
}
