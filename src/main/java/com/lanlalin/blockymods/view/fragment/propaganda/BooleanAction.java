/*
 * Stateless singleton Action1 that casts its argument to Boolean and passes it to the static
 * PropagandaViewModel.onResult. A non-Boolean argument throws ClassCastException.
 */
package com.lanlalin.blockymods.view.fragment.propaganda;

import rx.functions.Action1;

final class BooleanAction implements Action1 {
    private static final BooleanAction INSTANCE = new BooleanAction();

    private BooleanAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        PropagandaViewModel.onResult((Boolean) o);
    }
}
