/*
 * Adapts StartGameViewModel to OnViewClickListener so each click calls startEnterDelay; the
 * private constructor leaves create as the only factory.
 */
package com.lanlalin.blockymods.view.activity.startgame;

import com.lanlalin.blockymods.interfaces.OnViewClickListener;

final class ToggleAction implements OnViewClickListener {

    private final StartGameViewModel target;

    private ToggleAction(StartGameViewModel target) {
        this.target = target;
    }

    public static OnViewClickListener create(StartGameViewModel target) {
        return new ToggleAction(target);
    }

    @Override
    public void onClick() {
        target.startEnterDelay();
    }
}
