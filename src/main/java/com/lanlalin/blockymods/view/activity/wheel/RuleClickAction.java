/*
 * Action0 for the rule command; each call opens a new description dialog built on activityDesc,
 * which the gold info load fills.
 */
package com.lanlalin.blockymods.view.activity.wheel;

import rx.functions.Action0;

final class RuleClickAction implements Action0 {
    private final WheelScreenViewModel viewModel;

    private RuleClickAction(WheelScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static Action0 create(WheelScreenViewModel viewModel) {
        return new RuleClickAction(viewModel);
    }

    @Override
    public void call() {
        this.viewModel.showRuleDialog();
    }
}
