/*
 * Adapts WheelView to the VoidCallback interface: execute calls WheelView._lambda$null$4 on the
 * view captured by create.
 */
package com.lanlalin.blockymods.view.widget;

import com.lanlalin.blockymods.interfaces.VoidCallback;

final class WheelFinishAdapter implements VoidCallback {
    private final WheelView wheelView;

    private WheelFinishAdapter(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public static VoidCallback create(WheelView wheelView) {
        return new WheelFinishAdapter(wheelView);
    }

    @Override
    public void execute() {
        this.wheelView._lambda$null$4();
    }
}
