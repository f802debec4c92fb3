/*
 * Adapts a one-argument callback to TribeShopDressController.applyClothes by casting each value to
 * String. The controller's loadResources sends every stored resource id through it.
 */
package com.lanlalin.blockymods.view.activity.tribeshop;

import rx.functions.Action1;

final class ApplyClothesAction implements Action1 {
    private final TribeShopDressController controller;

    private ApplyClothesAction(TribeShopDressController controller) {
        this.controller = controller;
    }

    public static Action1 create(TribeShopDressController controller) {
        return new ApplyClothesAction(controller);
    }

    @Override
    public void call(Object value) {
        controller.applyClothes((String) value);
    }
}
