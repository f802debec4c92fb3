/*
 * Adapts a ChestRuleDialog to an Rx Action0 so that its ReplyCommand can call the package-private
 * onClose method when the command fires.
 */
package com.lanlalin.blockymods.campaign.chest.dialog;

import rx.functions.Action0;

final class ChestRuleDismissAction implements Action0 {
    private final ChestRuleDialog target;

    private ChestRuleDismissAction(ChestRuleDialog target) {
        this.target = target;
    }

    public static Action0 create(ChestRuleDialog target) {
        return new ChestRuleDismissAction(target);
    }

    @Override
    public void call() {
        this.target.onClose();
    }
}
